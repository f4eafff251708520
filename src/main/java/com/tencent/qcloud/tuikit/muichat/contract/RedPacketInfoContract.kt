/*
 * Pairs a presenter that requests one page of a red packet's details by gift id with a view that
 * receives the resulting model.
 */
package com.tencent.qcloud.tuikit.muichat.contract

import com.im.sdk.base.mvp.IMvpView
import com.im.sdk.base.network.timhttp.http.model.RedPacketInfoModel

interface RedPacketInfoContract {

    interface Presenter {
        fun doRequestRedPacketInfo(pageIndex: Int, giftId: String)
    }
    interface MvpView : IMvpView {
        fun onResponseInfo(redPacketInfoModel: RedPacketInfoModel)
    }
}
