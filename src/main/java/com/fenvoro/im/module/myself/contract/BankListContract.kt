/*
 * Pairs the bank-list view with its presenter: a typed list request answers with the cards, and
 * the pay-status request answers with an untyped result.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.BankCardListModel
import com.im.sdk.base.mvp.IMvpView

interface BankListContract {

    interface MvpView : IMvpView {
        fun onResponseBankList(bankCardList: ArrayList<BankCardListModel>)
        fun onResponsePayStatus(any: Any)
    }

    interface Presenter {
        fun doRequestBankList(type: Int)
        fun doRequestPayStatus()
    }
}
