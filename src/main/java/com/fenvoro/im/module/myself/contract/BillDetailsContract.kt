/*
 * Pairs the bill-detail view with its presenter: one bill id serves both to load the details and
 * to request collection, which answers with a success flag.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.BillInfoModel
import com.im.sdk.base.mvp.IMvpView

interface BillDetailsContract {

    interface MvpView : IMvpView {
        fun onResponseBillDetails(billInfoModel: BillInfoModel)
        fun onResponseCollection(isSuccess: Boolean)
    }

    interface Presenter {
        fun doRequestBillDetails(billId: String)
        fun doRequestCollection(billId: String)
    }
}
