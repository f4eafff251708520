/*
 * Drives an account cancellation flow against the user info service: sending an SMS code, checking
 * that code, checking the phone number and finally submitting the cancellation. The send, code
 * check and phone check fill in the phone region from the cached login info and default to "86".
 * The cancellation itself takes the phone and a verification token from the caller. Each request
 * runs through ControllerTaskFactory.single with mvpView and reports its result to mRootView.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.module.myself.contract.CancellationContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class CancellationPresent: BasePresenter<CancellationContract.MvpView>(), CancellationContract.Presenter {
    override fun doRequestCancellation(phone: String, verifyToken: String, type: Int) {

        // type 0 selects doCancellation, and any other value, such as 1 or -1, selects
        // doCancellationDay. Both branches report success the same way with no payload, and
        // neither overrides onError.
        if (type != 0) {
            ControllerTaskFactory.single<Any>(mvpView, ServiceFactory.getInstance()!!.userInfoService.doCancellationDay(phone, verifyToken))
                .execute(object : OnSimpleTaskListener<Any, Throwable>()
                {
                    override fun onNext(value: Any) {
                        mRootView!!.onResponseCancellation()
                    }
                })
        } else {
            ControllerTaskFactory.single<Any>(mvpView, ServiceFactory.getInstance()!!.userInfoService.doCancellation(phone, verifyToken))
                .execute(object : OnSimpleTaskListener<Any, Throwable>()
                {
                    override fun onNext(value: Any) {
                        mRootView!!.onResponseCancellation()
                    }
                })
        }

    }

    override fun doRequestCheckPhone(phone: String) {
        // The region falls back to "86" when no login info is cached or its info or region is
        // null. A cached region of "852", for example, would be sent instead. doRequestCheckCode
        // and doRequestSendCode repeat the same lookup.
        var region = "86"
        val loginInfo = MyLocalUserRepository.getInstance().loginInfo
        if (null != loginInfo) {
            val userRegion = loginInfo.info?.region
            if (userRegion != null) {
                region = userRegion
            }
        }
        // The result is inverted: a successful check reports false to the view, while any error
        // reports true. This onError does not call super, so the base listener's error handling is
        // skipped for this request only.
        ControllerTaskFactory.single<Boolean>(mvpView, ServiceFactory.getInstance()!!.userInfoService.checkPhoneIsAlready(phone, region))
            .execute(object : OnSimpleTaskListener<Boolean, Throwable>() {
                override fun onNext(isRegis: Boolean) {
                    mRootView!!.onResponseCheckPhone(false)
                }

                override fun onError(exception: Throwable) {
                    //这时就可以进行下一步操作
                    mRootView!!.onResponseCheckPhone(true)
                }
            })
    }

    override fun doRequestCheckCode(phone: String, code: String) {
        var region = "86"
        val loginInfo = MyLocalUserRepository.getInstance().loginInfo
        if (null != loginInfo) {
            val userRegion = loginInfo.info?.region
            if (userRegion != null) {
                region = userRegion
            }
        }
        // The VerifyModel goes to the view unchanged, and errors are left to the base listener.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.userInfoService.checkRegisCode(phone, code, region))
            .execute(object : OnSimpleTaskListener<VerifyModel, Throwable>() {
                override fun onNext(verifyModel: VerifyModel) {
                    mRootView.onResponseVerifyCode(verifyModel)
                }
            })
    }

    override fun doRequestSendCode(phoneNumber: String) {
        var region = "86"
        val loginInfo = MyLocalUserRepository.getInstance().loginInfo
        if (null != loginInfo) {
            val userRegion = loginInfo.info?.region
            if (userRegion != null) {
                region = userRegion
            }
        }
        ControllerTaskFactory.single<Any>(mvpView, ServiceFactory.getInstance()!!.userInfoService.sendSmsCode(phoneNumber,region))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(value: Any) {
                    mRootView.onResponseSendCode(true)
                }

                // Unlike doRequestCheckPhone, the base error handling runs here before the view is
                // told the send failed.
                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    mRootView.onResponseSendCode(false)
                }
            })
    }
}
