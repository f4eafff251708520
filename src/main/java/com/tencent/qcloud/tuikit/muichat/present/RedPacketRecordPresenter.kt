/*
 * Loads a page of red packet records through the service singleton and passes the result to the
 * view together with the time filter the caller asked for.
 */
package com.tencent.qcloud.tuikit.muichat.present

import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.http.model.RedPacketRecordModel
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.tencent.qcloud.tuikit.muichat.contract.RedPacketRecordContract

class RedPacketRecordPresenter : BasePresenter<RedPacketRecordContract.MvpView>(),
    RedPacketRecordContract.Presenter {
    override fun doRequestRedPacketRecord(pageIndex: Int, type: String, time: String) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.iMService.getRedPackRecordInfo(pageIndex, type, time)
        ).execute(object : OnSimpleTaskListener<RedPacketRecordModel, Throwable>() {
            override fun onNext(redPacketRecordModel: RedPacketRecordModel) {
                // The time passed on is the request argument captured by this listener, not a
                // value read from the response model.
                mRootView.onResponseRecord(redPacketRecordModel, time)

            }
        })
    }
}
