/*
 * Saves and reads the user's four verification settings through userInfoService and passes the
 * results to the MVP view. Both requests run as ControllerTaskFactory.single tasks bound to
 * mvpView, and only onNext is handled here.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.SecurityContract
import com.fenvoro.im.module.myself.model.SecurityModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class SecurityPresenter : BasePresenter<SecurityContract.MvpView>(), SecurityContract.Presenter {

    /**
     * An argument of -1 is still sent to setSecurity, but after success it produces no view
     * callback, so a caller can change one switch and get back exactly one update.
     */
    override fun doRequestSecurity(
        phoneVerify: Int,
        stSearchVerify: Int,
        friVerify: Int,
        groupVerify: Int
    ) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()?.userInfoService?.setSecurity(
                phoneVerify,
                stSearchVerify,
                friVerify,
                groupVerify
            )
        )
            .execute(object : OnSimpleTaskListener<SecurityModel, Throwable>() {
                // The returned SecurityModel is ignored; the view hears back the values the caller
                // sent, not values read from the reply.
                override fun onNext(securityModel: SecurityModel) {
                    // For example, doRequestSecurity(1, -1, -1, -1) yields only
                    // onResponseSecurity("phoneVerify", 1); each key string names the argument it
                    // reports.
                    if (phoneVerify != -1) {
                        mRootView.onResponseSecurity("phoneVerify", phoneVerify)
                    }
                    if (stSearchVerify != -1) {
                        mRootView.onResponseSecurity("stSearchVerify", stSearchVerify)
                    }
                    if (friVerify != -1) {
                        mRootView.onResponseSecurity("friVerify", friVerify)
                    }
                    if (groupVerify != -1) {
                        mRootView.onResponseSecurity("groupVerify", groupVerify)
                    }
                }
            })
    }

    override fun doRequestGetSecurity() {
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()?.userInfoService?.getSecurity()
        )
            .execute(object : OnSimpleTaskListener<SecurityModel, Throwable>() {
                override fun onNext(securityModel: SecurityModel) {
                    // The whole model goes to the view in one call, unlike the per-field callbacks
                    // of doRequestSecurity.
                    mRootView.onResponseGetSecurity(securityModel)
                }
            })
    }

}
