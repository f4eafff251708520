/*
 * Runs the money screens' server requests: bank card lists, withdrawals and recharges. Each method
 * passes one userInfoService call to ControllerTaskFactory.single, bound to mvpView. On success,
 * it casts mRootView to DealMoneyContract.MvpView and forwards the result to the matching view
 * callback. Only the withdrawal and recharge requests override onError, so those two report
 * failures to the view as well. The other methods report only success.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.DealMoneyContract
import com.fenvoro.im.module.myself.model.BankCardListModel
import com.fenvoro.im.module.myself.model.DealMoneyFaceModel
import com.fenvoro.im.module.myself.model.RechargeModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.http.CommonResponseBodyDTO
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class DealMoneyPresenter : BasePresenter<DealMoneyContract.MvpView>(),
    DealMoneyContract.Presenter {

    /**
     * The card list for the given type is forwarded to the view unchanged. Failures do not reach
     * onResponseBankList.
     */
    override fun doRequestBankList(type: Int) {
        val res = ArrayList<BankCardListModel>()
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()?.userInfoService?.getBankCardList(type)
        )
            .execute(object : OnSimpleTaskListener<ArrayList<BankCardListModel>, Throwable>() {
                override fun onNext(t: ArrayList<BankCardListModel>) {
                    (mRootView as DealMoneyContract.MvpView).onResponseBankList(t)
                }

            })
    }

    /**
     * The five strings are passed positionally to withMoneyFace. The returned DealMoneyFaceModel
     * goes to onResponseWithDrawFace.
     */
    override fun doRequestWithDrawFace(payPassWord:String,
                                       applyMoney:String,
                                       bindCardAgrNo:String,
                                       bankCardId:String,
                                       metaInfo:String){
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()?.userInfoService?.withMoneyFace(payPassWord,applyMoney,bindCardAgrNo,bankCardId,metaInfo)
        )
            .execute(object : OnSimpleTaskListener<DealMoneyFaceModel, Throwable>() {
                override fun onNext(t: DealMoneyFaceModel) {
                    (mRootView as DealMoneyContract.MvpView).onResponseWithDrawFace(t)
                }

            })
    }

    /**
     * The view always gets a boolean here: true on success and false on error.
     */
    override fun doRequestWithDrawMoney(orderId: String, picUrl: String) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()?.userInfoService?.withDrawMoney(orderId,picUrl)
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(t: Any) {
                (mRootView as DealMoneyContract.MvpView).onResponseWithDraw(true)
            }

            override fun onError(error: Throwable) {
                // super.onError runs the listener's own error handling before the view is told, so
                // that handling is kept.
                super.onError(error)
                (mRootView as DealMoneyContract.MvpView).onResponseWithDraw(false)
            }
        })
    }

    /**
     * Success passes the RechargeModel to onResponseRecharge.
     */
    override fun doRequestRecharge(amount: String, bindCardAgrNo: String) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()?.userInfoService?.rechargeMoney(amount,bindCardAgrNo)
        ).execute(object : OnSimpleTaskListener<RechargeModel, Throwable>() {
            override fun onNext(t: RechargeModel) {
                (mRootView as DealMoneyContract.MvpView).onResponseRecharge(t)
            }

            override fun onError(error: Throwable) {
                super.onError(error)
                (mRootView as DealMoneyContract.MvpView).onResponseRecharge(null)
            }

        })
    }

    override fun doRequestRechargeSure(orderId: String, merOrderId: String, smsCode: String) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()?.userInfoService?.rechargeMoneySure(orderId,merOrderId,smsCode)
        )
            .execute(object : OnSimpleTaskListener<CommonResponseBodyDTO, Throwable>() {
                // The orderId this request was made with goes to the view together with the
                // response.
                override fun onNext(t: CommonResponseBodyDTO) {
                    (mRootView as DealMoneyContract.MvpView).onResponseRechargeSure(t,orderId)
                }

            })
    }

    override fun doRequestCheckRecharge(orderID: String) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()?.userInfoService?.checkRecharge(orderID)
        )
            .execute(object : OnSimpleTaskListener<CommonResponseBodyDTO, Throwable>() {
                // Only a successful check is forwarded. onResponseCheckRecharge is not called on
                // error.
                override fun onNext(t: CommonResponseBodyDTO) {
                    (mRootView as DealMoneyContract.MvpView).onResponseCheckRecharge(t)
                }

            })
    }

}
