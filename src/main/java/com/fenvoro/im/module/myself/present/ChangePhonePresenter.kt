/*
 * Handles the phone-number change steps: sending an SMS code to a number in a given region,
 * verifying that code, and submitting the change with a verification token. Each call passes the
 * caller's region code straight through with no default, and results go to the view.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.module.myself.contract.ChangePhoneContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class ChangePhonePresenter : BasePresenter<ChangePhoneContract.MvpView>(), ChangePhoneContract.Presenter {


    override fun doRequestSendCode(phoneNumber: String, regionCode: String) {
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.userInfoService.sendSmsCode(phoneNumber,regionCode))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(value: Any) {
                    mRootView.onResponseSendCode(true)
                }

                // Base error handling runs first, and then the view learns that the send failed.
                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    mRootView.onResponseSendCode(false)
                }
            })
    }

    override fun doRequestCheckCode(phone: String, code: String, regionCode: String) {
        // The verification result reaches the view as is, and failures get only the base
        // listener's handling.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.userInfoService.checkRegisCode(phone, code, regionCode ))
            .execute(object : OnSimpleTaskListener<VerifyModel, Throwable>() {
                override fun onNext(verifyModel: VerifyModel) {
                    mRootView.onResponseVerifyCode(verifyModel)
                }
            })
    }

    override fun doRequestChangePhone(oldPhone: String, newPhone: String, code: String,  regionCode: String, verificationToken: String) {
        // doChangePhone receives newPhone before oldPhone, the reverse of this method's parameter
        // order. Success notifies the view with no data, and errors are left to the base listener.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.userInfoService.doChangePhone(newPhone,oldPhone,code,regionCode,verificationToken))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseChangePhone()
                }
            })
    }


}
