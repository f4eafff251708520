/*
 * Drives login: a normal login, a confirmation login that takes an SMS code, and code sending and
 * checking through the user-info service. It also fetches the agreement. Every request is wrapped
 * by ControllerTaskFactory.single with the view and started with execute, and replies arrive in
 * OnSimpleTaskListener callbacks that pass them to the view. Error code 208 from the normal login
 * is the one branch that hands control to the view's abnormal-login handling. The contract's code
 * and confirmation requests serve that path.
 */
package com.fenvoro.im.module.longin.present

import com.fenvoro.im.module.longin.contract.LoginContract
import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.LoginModel
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.http.exception.HttpResponseException
import com.im.sdk.base.network.timhttp.http.model.MyAgreementModel
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper

class LoginPresenter : BasePresenter<LoginContract.MvpView>(),
    LoginContract.Presenter {
    override fun doRequestLogin(phone: String, password: String, region: String) {
        // Success reports isSuccess true and isAbnormalLogin false. Error 208 calls
        // onResponseAbnormalLogin and returns before super.onError, so that error gets none of the
        // default handling.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.getLoginService().doLogin(phone, password, region))
            .execute(object : OnSimpleTaskListener<LoginModel, Throwable>() {

                override fun onNext(loginModel: LoginModel) {
                    mRootView!!.onResponseLogin(loginModel, true, false)
                }

                override fun onError(exception: Throwable) {
                    if (exception is HttpResponseException && exception.code() == 208) {
                        mRootView!!.onResponseAbnormalLogin()
                        return
                    }
                    super.onError(exception)
                }
            })
    }

    /**
     * 确认异常登录
     *
     */
    override fun doRequestCheckAbnormalLogin(phone: String, password: String, code: String, region: String) {

        // Only onNext is overridden, so failures take the listener's default handling. Success
        // passes isAbnormalLogin true, which lets the view tell this login apart from a normal
        // one.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.getLoginService().doAbnormalLogin(phone, password, code, region))
            .execute(object : OnSimpleTaskListener<LoginModel, Throwable>() {

                override fun onNext(loginModel: LoginModel) {
                    mRootView!!.onResponseLogin(loginModel, true, true)
                }
            })

    }

    override fun doRequestSendCode(phone: String, region: String) {
        // Success only shows a toast and gives the view no callback. Errors use the default
        // handling.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.getUserInfoService().sendSmsCode(phone, region))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {

                override fun onNext(any: Any) {
                    TipHelper.showToast("验证码已发送")
                }
            })
    }

    override fun doRequestCheckCode(phone: String, code: String, region: String) {
        // Passes the VerifyModel straight to the view on success. Unlike the registration and
        // reset versions, this check shows no progress dialog.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.getUserInfoService().checkRegisCode(phone, code, region))
            .execute(object : OnSimpleTaskListener<VerifyModel, Throwable>() {

                override fun onNext(verifyModel: VerifyModel) {
                    mRootView.onResponseVerifyCode(verifyModel)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                }
            })
    }

    fun doRequestGetAgreement() {
        // Not declared in LoginContract.Presenter, so callers need the concrete class. A fetched
        // MyAgreementModel is saved through MyLocalUserRepository, and the view is never told of
        // either outcome.
        ControllerTaskFactory.single<MyAgreementModel>(mvpView, ServiceFactory.getInstance()!!.getLoginService().doGetAgreement())
            .execute(object : OnSimpleTaskListener<MyAgreementModel, Throwable>() {

                override fun onNext(agreementModel: MyAgreementModel) {
                    MyLocalUserRepository.getInstance().saveAgreementModel(agreementModel)
                }

                override fun onError(exception: Throwable) {
                    // Failures are silently ignored
                }
            })
    }
}
