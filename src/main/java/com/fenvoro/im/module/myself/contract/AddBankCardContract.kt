/*
 * Pairs the add-card view with its presenter: a request with phone, card number and metaInfo is
 * answered through onResponseAddBankCard.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.AddBankCardModel
import com.im.sdk.base.mvp.IMvpView

interface AddBankCardContract {

    interface MvpView : IMvpView {
        fun onResponseAddBankCard(addBankCardModel: AddBankCardModel)
    }

    interface Presenter {
        fun doRequestAddBankCard(mobile: String, cardNo: String, metaInfo: String)
    }
}
