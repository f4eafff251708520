/*
 * Loads the bank cards of a given type and the pay-password status from the user-info service, and
 * passes each successful result to the view unchanged.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.BankListContract
import com.fenvoro.im.module.myself.model.BankCardListModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

import java.util.ArrayList

class BankListPresenter : BasePresenter<BankListContract.MvpView>(), BankListContract.Presenter {
    override fun doRequestBankList(type: Int) {
        var bankCardList = ArrayList<BankCardListModel>()
        // The type value goes straight to getBankCardList; for either request, errors receive only
        // the listener's default onError.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()?.userInfoService?.getBankCardList(type))
                .execute(object : OnSimpleTaskListener<ArrayList<BankCardListModel>, Throwable>() {
                    override fun onNext(bankCardList: ArrayList<BankCardListModel>) {
                        mRootView.onResponseBankList(bankCardList)
                    }
                })
    }

    override fun doRequestPayStatus() {
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()?.userInfoService?.getPayPassWordStatus())
                .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                    // The status payload is untyped Any and passed on as is, so the view has to
                    // interpret it.
                    override fun onNext(any: Any) {
                        mRootView.onResponsePayStatus(any)
                    }
                })
    }
}
