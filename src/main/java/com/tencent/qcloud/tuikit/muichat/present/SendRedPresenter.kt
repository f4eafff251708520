/*
 * Drives the send screen's network calls: wallet info, pay password status, sending a red packet
 * and sending a transfer. Each method builds a request from the service singleton, runs it through
 * ControllerTaskFactory bound to the view, and maps the reply onto one view callback. The class
 * keeps no fields, so the methods share no state and can be called in any order.
 */
package com.tencent.qcloud.tuikit.muichat.present

import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.http.model.TransferOrRedModel
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.tencent.qcloud.tuikit.muichat.contract.SendRedContract

class SendRedPresenter : BasePresenter<SendRedContract.MvpView>(), SendRedContract.Presenter {

    override fun doRequestWalletInfo() {
        // Uses !! so a missing service instance throws here, unlike the other three methods, which
        // use ?. and hand a possibly null request to the factory.
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.iMService.getWalletInfo()
        ).execute(object : OnSimpleTaskListener<WalletInfoModel, Throwable>() {
            override fun onNext(any: WalletInfoModel) {
                mRootView.onResponseWalletInfo(any)

            }
        })
    }

    /**
     * The status comes only from whether the call finishes without error: any payload counts as
     * true and any error as false.
     */
    override fun doRequestPayStatus() {
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()?.iMService?.getPayPassWordStatus()
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(any: Any) {
                mRootView.onResponsePayStatus(true)
            }

            override fun onError(exception: Throwable) {
                mRootView.onResponsePayStatus(false)
            }
        })
    }

    override fun doRequestSendRed(
        type: String,
        quantity: String,
        title: String,
        money: String,
        payPassword: String,
        targetId: String
    ) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()?.iMService?.sendRed(
                type,
                quantity,
                title,
                money,
                payPassword,
                targetId
            )
        ).execute(object : OnSimpleTaskListener<TransferOrRedModel, Throwable>() {
            override fun onNext(transferModel: TransferOrRedModel) {
                mRootView.onResponseSendRed(true, transferModel.giftId.toString())

            }

            // On failure only the base handling runs, so this presenter never calls
            // onResponseSendRed with false.
            override fun onError(exception: Throwable) {
                super.onError(exception)

            }
        })
    }

    override fun doRequestSendTransfer(
        targetId: String,
        money: String,
        des: String,
        payPassword: String
    ) {
        ControllerTaskFactory.single(
            mvpView,
             ServiceIMFactory.getInstance()?.iMService?.sendTransfer(targetId, money, des, payPassword)
        ).execute(object : OnSimpleTaskListener<TransferOrRedModel, Throwable>() {
            override fun onNext(transferModel: TransferOrRedModel) {
                mRootView.onResponseTransfer(true, transferModel.accountId)

            }

            // As with sending a red packet, failure calls only the base handler and never reaches
            // onResponseTransfer with false.
            override fun onError(exception: Throwable) {
                super.onError(exception)

            }
        })
    }
}
