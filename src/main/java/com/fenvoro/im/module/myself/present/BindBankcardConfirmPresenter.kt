/*
 * Submits a bank card binding, made of an order id, card number, holder name and SMS code, to the
 * user info service and reports the outcome to the view as a single boolean.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.BindBankcardConfirmContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class BindBankcardConfirmPresenter : BasePresenter<BindBankcardConfirmContract.MvpView>(),
    BindBankcardConfirmContract.Presenter {
    override fun doRequestBindBankcard(orderId: String, cardNo: String, holderName: String, smsCode: String) {
        // Because of the safe calls, a null factory or service hands null to single as the task
        // source instead of throwing on this line.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()?.userInfoService?.bindBankCard(orderId, cardNo, holderName, smsCode))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseBindBankcardConfirm(true)
                }

                // super.onError runs first so the base listener's error handling still happens,
                // and then the view gets false. Success maps to true whatever the response holds.
                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    mRootView.onResponseBindBankcardConfirm(false)
                }
            })
    }
}
