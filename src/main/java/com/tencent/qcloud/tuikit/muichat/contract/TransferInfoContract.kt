/*
 * Pairs a presenter that loads a transfer by account id and claims it with a view that receives
 * the details and a success flag.
 */
package com.tencent.qcloud.tuikit.muichat.contract

import com.im.sdk.base.mvp.IMvpView
import com.im.sdk.base.network.timhttp.http.model.TransferInfoModel

interface TransferInfoContract {
    interface Presenter {
        fun doRequestTransferInfo(accountId: String)
        fun doRequestReceive(accountId: String)
    }

    interface MvpView : IMvpView {
        fun onResponseTransferInfo(data: TransferInfoModel)
        fun onResponseReceive(isSuc: Boolean)
    }
}
