/*
 * Pairs the card-binding confirmation view with its presenter: order id, card number, holder name
 * and SMS code go out, and a success flag comes back.
 */
package com.fenvoro.im.module.myself.contract

import com.im.sdk.base.mvp.IMvpView

interface BindBankcardConfirmContract {

    interface MvpView : IMvpView {
        fun onResponseBindBankcardConfirm(isSuccess: Boolean)
    }

    interface Presenter {
        fun doRequestBindBankcard(orderId: String, cardNo: String, holderName: String, smsCode: String)
    }
}
