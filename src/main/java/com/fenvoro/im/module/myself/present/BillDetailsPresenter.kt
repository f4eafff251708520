/*
 * Fetches the details of one bill and sends a bill ID to doCollection, reporting either the detail
 * model or a success flag to the view.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.BillDetailsContract
import com.fenvoro.im.module.myself.model.BillInfoModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class BillDetailsPresenter : BasePresenter<BillDetailsContract.MvpView>(), BillDetailsContract.Presenter {
    override fun doRequestBillDetails(billId: String) {
        // Unlike the other presenters, this uses !!, which throws a NullPointerException if
        // ServiceFactory.getInstance() returns null, before any request is built.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.userInfoService.getBillDetail(billId))
                .execute(object : OnSimpleTaskListener<BillInfoModel, Throwable>() {
                    override fun onNext(billInfoModel: BillInfoModel) {
                        mRootView.onResponseBillDetails(billInfoModel)
                    }
                })
    }

    override fun doRequestCollection(billId: String) {
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.userInfoService.doCollection(billId))
                .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                    // The collection response body is ignored: any success reports true, and any
                    // error reports false after the base onError has run.
                    override fun onNext(any: Any) {
                        mRootView.onResponseCollection(true)
                    }

                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        mRootView.onResponseCollection(false)
                    }
                })
    }
}
