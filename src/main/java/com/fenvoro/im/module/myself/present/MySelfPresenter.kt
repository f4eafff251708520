/*
 * Sends profile-screen requests to the user info service and turns each outcome into a call on the
 * bound view. Every request passes the presenter's mvpView and the service call to
 * ControllerTaskFactory.single. An anonymous OnSimpleTaskListener then routes the result to
 * mRootView.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.MyselfContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.common.basemodel.UserInfoModel
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class MySelfPresenter:BasePresenter<MyselfContract.MvpView>(),MyselfContract.Presenter {

    /**
     * On error the view still hears back, with null instead of a UserInfoModel, so it must handle
     * a missing profile.
     */
    override fun doRequestGetUserInfo(userId: String) {

        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.getUserInfo(userId))
            .execute(object : OnSimpleTaskListener<UserInfoModel, Throwable>() {
                override fun onNext(userInfoModel: UserInfoModel) {
                    mRootView.onResponseUserInfo(userInfoModel)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    mRootView.onResponseUserInfo(null)
                }
            })

    }

    /**
     * The response body is ignored. Success reports true and any error reports false, each paired
     * with the caller's type so the view can tell which check answered.
     */
    override fun doRequestCheckStatus(type: Int) {
        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.checkWalletStatus())
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseCheck(true,type)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    mRootView.onResponseCheck(false,type)
                }
            })

    }

    /**
     * Only success reaches the view, which gets the submitted account back. Errors go no further
     * than OnSimpleTaskListener's own onError.
     */
    override fun doRequestSetSAAccount(saAccount: String) {
        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.setSAAccount(saAccount))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseChangeSAAccount(saAccount)
                }
            })
    }
}
