/*
 * Serves the real-name screen with two independent requests to the user-info service: one sends
 * name, ID card number and meta info and returns an AuthRealNameModel, and the other checks wallet
 * status and reduces the outcome to a boolean for the view.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.AuthRealNameContract
import com.fenvoro.im.module.myself.model.AuthRealNameModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper

class AuthRealNamePresenter : BasePresenter<AuthRealNameContract.MvpView>(), AuthRealNameContract.Presenter {
    /**
     * Nothing here orders the two requests, so the view decides when each one runs.
     */
    override fun doRequestAuthRealName(name: String, idCard: String, metaInfo: String) {
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()?.userInfoService?.getAuthRealNameId(name, idCard, metaInfo))
                .execute(object : OnSimpleTaskListener<AuthRealNameModel, Throwable>() {
                    override fun onNext(authRealNameModel: AuthRealNameModel) {
                        mRootView.onResponseAuthRealName(authRealNameModel)
                    }

                    // The base error handling runs first and then a fixed toast is shown; the view
                    // gets no callback for this failure.
                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        TipHelper.showToast("获取人脸识别id失败")
                    }
                })
    }

    override fun doRequestCheckStatus() {
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()?.userInfoService?.checkWalletStatus())
                        .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                            // Any successful emission counts as passing, whatever its payload; any
                            // error reports false after the base handler has run.
                            override fun onNext(any: Any) {
                                mRootView.onResponseCheck(true)
                            }

                            override fun onError(exception: Throwable) {
                                super.onError(exception)
                                mRootView.onResponseCheck(false)
                            }
                        })
    }
}
