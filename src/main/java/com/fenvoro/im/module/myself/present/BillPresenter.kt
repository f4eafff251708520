/*
 * Fetches one page of the user's bill list through the user info service and hands the resulting
 * list, paired with its page index, to the bound view.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.BillContract
import com.fenvoro.im.module.myself.model.BillModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import java.util.ArrayList

class BillPresenter : BasePresenter<BillContract.MvpView>(), BillContract.Presenter {


    /**
     * Only success is forwarded to the view, and errors go to the base listener's onError.
     * pageIndex is passed back unchanged so the view can match the list to the page it requested.
     * getInstance()!! throws at once if the factory returns null.
     */
    override fun doRequestBillList(pageIndex: Int) {
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.userInfoService.getBillList(pageIndex))
            .execute(object : OnSimpleTaskListener<ArrayList<BillModel>, Throwable>() {
                override fun onNext(billList: ArrayList<BillModel>) {
                    mRootView.onRequestBillList(pageIndex, billList)
                }
            })
    }
}
