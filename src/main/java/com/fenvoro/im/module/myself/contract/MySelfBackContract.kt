/*
 * Declares a view and presenter pair that uploads one picture and gets a picture string back.
 */
package com.fenvoro.im.module.myself.contract

import com.im.sdk.base.mvp.IMvpView

interface MySelfBackContract {

    interface MvpView : IMvpView {
        fun onResponsePicture(picture: String)
    }

    interface Presenter {
        fun doRequestUploadPicture(avatar: String)
    }
}
