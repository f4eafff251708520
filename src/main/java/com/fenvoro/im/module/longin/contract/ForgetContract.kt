/*
 * Declares the reset-password screen's view callbacks and the presenter requests that feed them.
 * ForgetPresenter implements each request with one server call and answers through the matching
 * onResponse callback on the view.
 */
package com.fenvoro.im.module.longin.contract

import com.fenvoro.im.module.longin.model.VerifyModel
import com.im.sdk.base.mvp.IMvpView

/**
 * Forget Contract
 */
interface ForgetContract {
    interface MvpView : IMvpView {
        fun onResponseCheckPhone(isRegis: Boolean)
        fun onResponseVerifyCode(verifyModel: VerifyModel)
        fun onResponseSendCode(isSuc: Boolean)
        fun onResponseRestPassword()
    }

    interface Presenter {
        fun doRequestCheckPhone(phone: String, regionCode: String)
        fun doRequestCheckCode(phone: String, code: String, regionCode: String)
        fun doRequestSendCode(phoneNumber: String, regionCode: String)
        fun doRequestRestPassword(password: String, verifyToken: String)
    }
}
