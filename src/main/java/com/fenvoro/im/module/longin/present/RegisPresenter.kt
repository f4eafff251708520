/*
 * Runs the sign-up requests against the user-info service: sending the SMS code, checking it for a
 * VerifyModel, and registering with a verification token. Each call is wrapped by
 * ControllerTaskFactory.single with the view and started with execute. The reply comes back
 * through an OnSimpleTaskListener that forwards the result to one MvpView callback.
 */
package com.fenvoro.im.module.longin.present

import com.fenvoro.im.module.longin.contract.RegisContract
import com.fenvoro.im.module.longin.model.RegisModel
import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper

class RegisPresenter : BasePresenter<RegisContract.MvpView>(),
    RegisContract.Presenter {

    override fun doRequestRegis(nickName: String, passWord: String, verificationToken: String, gender: String) {
        // The progress dialog opened here is closed in both onNext and onError. Dropping either
        // close would leave the dialog up after that outcome.
        TipHelper.showProgressDialog("注册中...", false)

        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.getUserInfoService().register(nickName, passWord, verificationToken, gender))
            .execute(object : OnSimpleTaskListener<RegisModel, Throwable>() {

                override fun onNext(regisModel: RegisModel) {
                    mRootView.onResponseRegis(regisModel)
                    TipHelper.dismissProgressDialog()
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    TipHelper.dismissProgressDialog()
                }
            })
    }

    override fun doRequestSendCode(phone: String, regionCode: String) {
        // Success calls onResponseCode without the reply value. Errors take the listener's default
        // handling, and the view hears nothing.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.getUserInfoService().sendSmsCode(phone, regionCode))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseCode()
                }
            })
    }

    override fun doRequestCheckCode(phone: String, code: String, regionCode: String) {
        // Shows the same progress dialog as registration and closes it on either outcome. On
        // success it passes the VerifyModel to the view.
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


}
