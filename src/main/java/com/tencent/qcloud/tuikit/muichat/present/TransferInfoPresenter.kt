/*
 * Loads a transfer's details by account id behind a progress dialog and claims the transfer,
 * reporting a success flag. Both requests go through the service singleton and
 * ControllerTaskFactory bound to the view, and only the detail lookup shows a dialog.
 */
package com.tencent.qcloud.tuikit.muichat.present

import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.http.model.TransferInfoModel
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuikit.muichat.contract.TransferInfoContract

class TransferInfoPresenter : BasePresenter<TransferInfoContract.MvpView>(),
    TransferInfoContract.Presenter {

    override fun doRequestTransferInfo(accountId: String) {
        // The dialog opens before the request and is closed in both onNext and onError, so it
        // stays up until either result arrives.
        TipHelper.showProgressDialog("查询中", false)
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.iMService.getTransferInfo(accountId)
        ).execute(object : OnSimpleTaskListener<TransferInfoModel, Throwable>() {
            override fun onNext(transferInfoModel: TransferInfoModel) {
                mRootView.onResponseTransferInfo(transferInfoModel)
                TipHelper.dismissProgressDialog()

            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                TipHelper.dismissProgressDialog()
            }
        })
    }

    override fun doRequestReceive(accountId: String) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.iMService.doTransferReceive(accountId)
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(any: Any) {
                mRootView.onResponseReceive(true)


            }

            // Failure runs the base handling first and then tells the view false, so unlike the
            // send flows the view hears about both outcomes.
            override fun onError(exception: Throwable) {
                super.onError(exception)
                mRootView.onResponseReceive(false)
            }
        })
    }

}
