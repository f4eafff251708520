/*
 * Declares the view and presenter pair for editing profile fields. Each field is a String sent by
 * one presenter call and returned through the view callback for the same field. Only avatar upload
 * takes an extra flag, isSysAvatar.
 */
package com.fenvoro.im.module.myself.contract

import com.im.sdk.base.mvp.IMvpView

interface MySetContract {

    interface MvpView : IMvpView {
        fun onResponseAvatar(avatar: String)
        fun onResponseChangeGender(gender: String)
        fun onResponseChangeNickName(nickName: String)
        fun onResponseSetBirthday(birthday: String)
        fun onResponseSetSignature(signature: String)
        fun onResponseChangeSAAccount(saAccount: String)
    }

    interface Presenter {
        fun doRequestUploadAvatar(avatar: String,isSysAvatar:Boolean)
        fun doRequestChangeGender(gender: String)
        fun doRequestChangeNickName(nickName: String)
        fun doRequestSetBirthday(birthday: String)
        fun doRequestSetSignature(signature: String)
        fun doRequestSetSAAccount(saAccount: String)
    }
}
