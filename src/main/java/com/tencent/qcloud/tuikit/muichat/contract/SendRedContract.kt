/*
 * Declares the send flow: the presenter sends red packets or transfers, checks pay password status
 * and loads wallet data, and each request has a matching view callback.
 */
package com.tencent.qcloud.tuikit.muichat.contract

import com.im.sdk.base.mvp.IMvpView
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel

interface SendRedContract {
    interface Presenter {
        fun doRequestSendRed(
            type: String,
            quantity: String,
            title: String,
            money: String,
            payPassword: String,
            targetId: String
        )

        fun doRequestSendTransfer(targetId: String, money: String, des: String, payPassword: String)
        fun doRequestPayStatus()

        //查询用户钱包数据
        fun doRequestWalletInfo()
    }

    interface MvpView : IMvpView {
        fun onResponseSendRed(isSuc: Boolean, giftId: String)

        fun onResponseTransfer(isSuc: Boolean, transferId: String)
        /**
         * SendRedPresenter passes true when the pay password status request succeeds and false
         * when it fails.
         */
        fun onResponsePayStatus(status: Boolean)

        fun onResponseWalletInfo(walletInfoModel: WalletInfoModel)
    }
}
