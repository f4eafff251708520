/*
 * Declares the view and presenter sides of the recharge and withdrawal screens: each doRequest
 * call on the Presenter has a matching onResponse callback on the MvpView. The withdrawal steps
 * pass a face-check order id and picture URL, and the recharge steps pass an SMS code for the
 * order that doRequestRecharge opened.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.BankCardListModel
import com.fenvoro.im.module.myself.model.DealMoneyFaceModel
import com.fenvoro.im.module.myself.model.RechargeModel
import com.im.sdk.base.mvp.IMvpView
import com.im.sdk.base.network.http.CommonResponseBodyDTO

interface DealMoneyContract {

    interface MvpView : IMvpView {
        fun onResponseBankList(bankCardList: ArrayList<BankCardListModel>)
        fun onResponseWithDrawFace(dealMoneyFaceModel: DealMoneyFaceModel)
        fun onResponseWithDraw(result: Boolean)
        /**
         * The only nullable answer in the contract, so the view has to cope with a recharge that
         * comes back without an order.
         */
        fun onResponseRecharge(rechargeModel: RechargeModel?)
        fun onResponseRechargeSure(commonResponseBodyDTO: CommonResponseBodyDTO, orderId: String)
        fun onResponseCheckRecharge(commonResponseBodyDTO: CommonResponseBodyDTO)
    }

    interface Presenter {
        fun doRequestBankList(type: Int)
        fun doRequestWithDrawFace(payPassWord: String, applyMoney: String, bindCardAgrNo: String, bankCardId: String, metaInfo: String)
        fun doRequestWithDrawMoney(orderId: String, picUrl: String)
        fun doRequestRecharge(amount: String, bindCardAgrNo: String)
        /**
         * Takes both order ids of RechargeModel plus the SMS code the user typed.
         */
        fun doRequestRechargeSure(orderId: String, merOrderId: String, smsCode: String)
        fun doRequestCheckRecharge(orderID: String)
    }
}
