/*
 * Runs the reset-password requests against the user-info service. Each request is built with
 * ControllerTaskFactory.single around the view and started with execute, so replies arrive later
 * in an OnSimpleTaskListener. Each listener turns the reply into one MvpView callback, and most
 * errors pass to the listener's default handling through super.onError. A progress dialog shown
 * before a request is dismissed in both the success and the error branch.
 */
package com.fenvoro.im.module.longin.present

import com.fenvoro.im.module.longin.contract.ForgetContract
import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.http.exception.HttpResponseException
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper

class ForgetPresenter : BasePresenter<ForgetContract.MvpView>(),
    ForgetContract.Presenter {
    override fun doRequestCheckPhone(phone: String, regionCode: String) {
        // A successful response reports false to the view. Any error reports true, except code
        // 179, which only toasts the server message, returns early and leaves the view uncalled.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.getUserInfoService().checkPhoneIsAlready(phone, regionCode))
            .execute(object : OnSimpleTaskListener<Boolean, Throwable>() {

                override fun onNext(isRegis: Boolean) {
                    mRootView!!.onResponseCheckPhone(false)
                }

                override fun onError(exception: Throwable) {
                    if (exception is HttpResponseException && exception.code() == 179) {
                        TipHelper.showToast(exception.message)
                        return
                    }
                    mRootView!!.onResponseCheckPhone(true)

                }
            })
    }

    override fun doRequestCheckCode(phone: String, code: String, regionCode: String) {
        // The dialog shown here is dismissed in both onNext and onError, so a failed check does
        // not leave it on screen.
        TipHelper.showProgressDialog("注册中...", false)

        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.getUserInfoService().checkRegisCode(phone, code, regionCode))
            .execute(object : OnSimpleTaskListener<VerifyModel, Throwable>() {

                override fun onNext(verifyModel: VerifyModel) {
                    mRootView.onResponseVerifyCode(verifyModel)
                    TipHelper.dismissProgressDialog()
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    TipHelper.dismissProgressDialog()
                }

            })
    }

    override fun doRequestSendCode(phoneNumber: String, regionCode: String) {
        // Unlike the other requests, the view hears about failure here too. onError toasts the
        // message, or empty text when the message is null, and then reports false.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.getUserInfoService().sendSmsCode(phoneNumber, regionCode))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(value: Any) {
                    mRootView.onResponseSendCode(true)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    TipHelper.showToast(exception.message ?: "")
                    mRootView.onResponseSendCode(false)
                }
            })

    }

    override fun doRequestRestPassword(password: String, verifyToken: String) {
        // Only success reaches the view. An error goes to the default handling and dismisses any
        // progress dialog still showing.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.getUserInfoService().resetPassword(password, verifyToken))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(value: Any) {
                    mRootView!!.onResponseRestPassword()
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    TipHelper.dismissProgressDialog()
                }

            })
    }


}
