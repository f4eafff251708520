/*
 * Handles the collected-items list. One call loads a page of collected items for a type. The other
 * deletes an item on the server and then tells the view which list position to drop. Both go
 * through ControllerTaskFactory.single with the presenter's view and override only onNext.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.MyCollectContract
import com.fenvoro.im.module.myself.model.MyCollectModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class MyCollectPresenter:BasePresenter<MyCollectContract.MvpView>(),MyCollectContract.Presenter {
    override fun doRequestGetCollectList(page:Int,type: Int) {
        ControllerTaskFactory
            .single(
                mvpView,
                ServiceFactory.getInstance()?.getUserInfoService()?.doGetCollectData(page,type)
            )
            .execute(object :OnSimpleTaskListener<List<MyCollectModel>, Throwable>(){
                override fun onNext(collectList: List<MyCollectModel>) {
                    mRootView.onResponseCollectData(collectList)
                }
            })
    }

    /**
     * position is never sent to the server. The closure holds it and hands it back unchanged once
     * the delete succeeds, so the view can remove the matching row.
     */
    override fun doRequestDeleteCollect(id:String,position: Int) {
        ControllerTaskFactory
            .single(
                mvpView,
                ServiceFactory.getInstance()?.getUserInfoService()?.doDeleteCollectData(id)
            )
            .execute(object :OnSimpleTaskListener<Any, Throwable>(){
                override fun onNext(any: Any) {
                    mvpView.onResponseDeleteCollect(position)
                }
            })
    }
}
