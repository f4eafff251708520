/*
 * Declares the view and presenter pair for changing a phone number. Sending and checking a code
 * carry a region code, and the change request takes both numbers plus a verification token.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.longin.model.VerifyModel
import com.im.sdk.base.mvp.IMvpView

interface ChangePhoneContract {

    interface MvpView : IMvpView {
        fun onResponseSendCode(isSuc: Boolean)
        fun onResponseVerifyCode(verifyModel: VerifyModel)
        fun onResponseChangePhone()
    }

    interface Presenter {
        fun doRequestSendCode(phoneNumber: String,regionCode: String)
        fun doRequestCheckCode(phone: String, code: String, regionCode: String)
        fun doRequestChangePhone(oldPhone: String, newPhone: String, code: String, regionCode:String,verificationToken:String)
    }
}
