/*
 * Declares the sign-up screen's view callbacks and presenter requests. They cover sending an SMS
 * code, checking it for a VerifyModel, and registering with nickname, password, gender and a
 * verification token.
 */
package com.fenvoro.im.module.longin.contract

import com.fenvoro.im.module.longin.model.RegisModel
import com.fenvoro.im.module.longin.model.VerifyModel
import com.im.sdk.base.mvp.IMvpView

/**
 * Regis Contract
 */
interface RegisContract {
    interface MvpView : IMvpView {
        fun onResponseRegis(regisModel: RegisModel)
        fun onResponseCode()
        fun onResponseVerifyCode(verifyModel: VerifyModel)
    }

    interface Presenter {
        fun doRequestRegis(nickName: String, passWord: String, verificationToken: String, gender: String)
        fun doRequestSendCode(phone: String, regionCode: String)
        fun doRequestCheckCode(phone: String, code: String, regionCode: String)
    }
}
