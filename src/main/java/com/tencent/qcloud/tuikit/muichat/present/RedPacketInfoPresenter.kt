/*
 * Loads red packet details for the view: the request is built from the service singleton, handed
 * with the view to ControllerTaskFactory, and a successful model is forwarded unchanged.
 */
package com.tencent.qcloud.tuikit.muichat.present

import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.http.model.RedPacketInfoModel
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.tencent.qcloud.tuikit.muichat.contract.RedPacketInfoContract

class RedPacketInfoPresenter : BasePresenter<RedPacketInfoContract.MvpView>(),
    RedPacketInfoContract.Presenter {
    override fun doRequestRedPacketInfo(pageIndex: Int, giftId: String) {
        // Because of the !!, a null ServiceIMFactory instance throws NullPointerException before
        // any task is created.
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.iMService.getRedPackInfo(pageIndex, giftId)
        ).execute(object : OnSimpleTaskListener<RedPacketInfoModel, Throwable>() {
            override fun onNext(redPacketInfoModel: RedPacketInfoModel) {
                mRootView.onResponseInfo(redPacketInfoModel)

            }
        })
    }
}
