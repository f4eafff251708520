/*
 * Loads a group's join requests and sends the answer to one of them, each through the shared IM
 * service. Requests run via ControllerTaskFactory with the view as lifecycle owner. Only success
 * is handled here; errors fall to the listener's defaults.
 */
package com.im.sdk.base.network.timhttp.present

import com.im.sdk.base.common.basemodel.GroupAcceptModel
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.contract.GroupAcceptContract
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

/**
 * 入群申请列表与同意/拒绝
 */
class GroupAcceptPresent : BasePresenter<GroupAcceptContract.MvpView>(), GroupAcceptContract.Presenter {
    override fun doRequestGroupAccept(groupId: String) {
        ControllerTaskFactory.single(mvpView, ServiceIMFactory.getInstance().getIMService().doGroupAccept(groupId))
            .execute(object : OnSimpleTaskListener<ArrayList<GroupAcceptModel>, Throwable>() {
                override fun onNext(data: ArrayList<GroupAcceptModel>) {
                    mvpView.onResponseGroupAccept(data)
                }
            })
    }

    override fun doRequestAgreeGroupAccept(model: GroupAcceptModel, status: Int) {
        ControllerTaskFactory.single(
            mvpView, ServiceIMFactory.getInstance().getIMService()
                .doGroupAcceptAgreeOrRefuse(model.groupId ?: "", model.userInfo?.tencentId ?: "", status)
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(t: Any) {
                // The view gets back the request it answered and the status sent, so it can update
                // that row.
                mvpView.onResponseGroupAcceptSuc(model, status)
            }
        })
    }
}
