/*
 * Pairs the bill view with its presenter; each answer carries back the page index it was asked
 * for, together with that page's bills.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.BillModel
import com.im.sdk.base.mvp.IMvpView

interface BillContract {

    interface MvpView : IMvpView {
        fun onRequestBillList(pageIndex: Int, billList: ArrayList<BillModel>)
    }

    interface Presenter {
        fun doRequestBillList(pageIndex: Int)
    }
}
