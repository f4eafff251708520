/*
 * Fetches the list of new feed messages and deletes them, forwarding each outcome to the view.
 */
package com.fenvoro.im.module.dynamic.present

import com.fenvoro.im.module.dynamic.contract.DynamicNewMsgContract
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

/**
 * @类描述： 动态未读消息
 */
class DynamicNewMsgPresent  : BasePresenter<DynamicNewMsgContract.MvpView>() ,DynamicNewMsgContract.Presenter {

    override fun doRequestNewMsg() {
        // Only success reaches the view; on error the listener's default handling runs and the
        // view gets no callback.
        ControllerTaskFactory.single(getMvpView(), ServiceFactory.instance!!.dynamicService.getDynamicNewMsgList())
                .execute(object : OnSimpleTaskListener<ArrayList<DynamicNewMsgModel>, Throwable>() {
                    override fun onNext(dynamicNewMsgModel: ArrayList<DynamicNewMsgModel>) {
                        mRootView.onResponseNewMsg(dynamicNewMsgModel)
                    }
                })
    }

    override fun doRequestDelete() {
        // The response body is ignored. The view learns only success (true) or failure (false),
        // and failure is reported after the listener's default error handling in super.onError.
        ControllerTaskFactory.single(getMvpView(), ServiceFactory.instance!!.dynamicService.doDeleteNewMsg())
                .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                    override fun onNext(any: Any) {
                        mRootView.onResponseDeleteMsg(true)
                    }

                    override fun onError(exception: Throwable) {
                        super.onError(exception)
                        mRootView.onResponseDeleteMsg(false)
                    }
                })
    }
}
