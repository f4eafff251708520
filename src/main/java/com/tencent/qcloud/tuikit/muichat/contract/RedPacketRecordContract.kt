/*
 * Pairs a presenter that requests a page of red packet records by type and time with a view that
 * receives the records along with that time.
 */
package com.tencent.qcloud.tuikit.muichat.contract

import com.im.sdk.base.mvp.IMvpView
import com.im.sdk.base.network.timhttp.http.model.RedPacketRecordModel

interface RedPacketRecordContract {
    interface Presenter {
        fun doRequestRedPacketRecord(pageIndex: Int, type: String, time: String)
    }
    interface MvpView : IMvpView {
        fun onResponseRecord(redPacketRecordModel: RedPacketRecordModel, time: String)
    }
}
