/*
 * Loads wallet data and checks pay password status through the user info service. Wallet info goes
 * to the bound view. The status check answers through a PayPassWordStatus callback supplied by the
 * caller.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.MyWalletContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class MyWalletPresenter : BasePresenter<MyWalletContract.MvpView>(), MyWalletContract.Presenter {

    /**
     * The !! makes a null ServiceFactory instance throw NullPointerException here, instead of
     * passing null onward.
     */
    override fun doRequestWalletInfo() {
        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()!!.userInfoService.getWalletInfo())
            .execute(object : OnSimpleTaskListener<WalletInfoModel, Throwable>() {
                override fun onNext(any: WalletInfoModel) {
                    mRootView.onResponseWalletInfo(any)
                }


            })
    }

    /**
     * The response body is ignored. Success means true and any error means false, and the result
     * goes to passWordStatus rather than to the view.
     */
    override fun doRequestPayStatus(passWordStatus: PayPassWordStatus) {
        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.getPayPassWordStatus())
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    passWordStatus.onResponsePayStatus(true)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    passWordStatus.onResponsePayStatus(false)
                }
            })
    }

    /**
     * Callback for doRequestPayStatus, so a caller can receive the boolean result without being
     * the presenter's view.
     */
    interface PayPassWordStatus {
        fun onResponsePayStatus(status: Boolean)
    }


}
