/*
 * Sends the mobile number, card number and meta info to the user-info service's checkBankCard
 * request and hands the resulting AddBankCardModel to the view.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.AddBankCardContract
import com.fenvoro.im.module.myself.model.AddBankCardModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class AddBankCardPresenter : BasePresenter<AddBankCardContract.MvpView>(), AddBankCardContract.Presenter {
    override fun doRequestAddBankCard(mobile: String, cardNo: String, metaInfo: String) {
        // Only a successful result reaches the view, because no onError is overridden and errors
        // get just the listener's default handling; if ServiceFactory has no instance or service,
        // the ?. chain passes null to single.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()?.userInfoService?.checkBankCard(mobile, cardNo, metaInfo))
                .execute(object : OnSimpleTaskListener<AddBankCardModel, Throwable>() {
                    override fun onNext(addBankCardModel: AddBankCardModel) {
                        mRootView.onResponseAddBankCard(addBankCardModel)
                    }
                })
    }
}
