/*
 * Declares the view and presenter pair for the cancellation flow, whose requests map by name onto
 * view callbacks. Code checking yields a VerifyModel, and cancellation takes a verify token and an
 * integer type.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.longin.model.VerifyModel
import com.im.sdk.base.mvp.IMvpView

interface CancellationContract {

    interface MvpView : IMvpView {
        fun onResponseSendCode(isSuc: Boolean)
        fun onResponseCheckPhone(isRegis: Boolean)
        fun onResponseVerifyCode(verifyModel: VerifyModel)
        fun onResponseCancellation()
    }

    interface Presenter {
        fun doRequestSendCode(phoneNumber: String)
        fun doRequestCheckPhone(phone: String)
        fun doRequestCheckCode(phone: String, code: String)
        fun doRequestCancellation(phone: String, verifyToken: String,type:Int)
    }
}
