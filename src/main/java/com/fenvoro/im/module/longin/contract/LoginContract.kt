/*
 * Declares the login screen's view callbacks and presenter requests. A plain login answers through
 * onResponseLogin, or through onResponseAbnormalLogin in the server's abnormal-login case. That
 * case is then confirmed with an SMS code through doRequestCheckAbnormalLogin.
 */
package com.fenvoro.im.module.longin.contract

import com.fenvoro.im.module.longin.model.VerifyModel
import com.im.sdk.base.common.basemodel.LoginModel
import com.im.sdk.base.mvp.IMvpView

/**
 * Login Contract
 */
interface LoginContract {
    interface MvpView : IMvpView {
        /**
         * isAbnormalLogin is true only when the result comes from the abnormal-login confirmation,
         * and false for a plain login.
         */
        fun onResponseLogin(loginModel: LoginModel, isSuccess: Boolean, isAbnormalLogin: Boolean)

        /**
         * 异常登录
         */
        fun onResponseAbnormalLogin()
        fun onResponseVerifyCode(verifyModel: VerifyModel)
    }

    interface Presenter {
        fun doRequestLogin(phone: String, password: String, region: String)

        /**
         * 异常登录
         */
        fun doRequestCheckAbnormalLogin(phone: String, password: String, code: String, region: String)
        fun doRequestSendCode(phone: String, region: String)
        fun doRequestCheckCode(phone: String, code: String, region: String)
    }
}
