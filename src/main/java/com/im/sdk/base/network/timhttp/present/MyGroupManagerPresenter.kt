/*
 * Sends group administration requests (ownership transfer, adding and removing managers,
 * whole-group mute and per-member mute) to the IM service and reports each success to the view.
 * Every method follows one pattern: it builds the call on the service from ServiceIMFactory, wraps
 * it with ControllerTaskFactory.single using mvpView, and in onNext calls a view method, echoing a
 * request argument where the view needs one. Failures are left to OnSimpleTaskListener's default
 * onError. No state is held.
 */
package com.im.sdk.base.network.timhttp.present

import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.contract.GroupManagerContract
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class MyGroupManagerPresenter : BasePresenter<GroupManagerContract.MvpView>(),
    GroupManagerContract.Presenter {
    /**
     * The view receives transferId rather than the reply, so it learns who now owns the group
     * straight from the request.
     */
    override fun doRequestTransferGroup(groupId: String, transferId: String, encodedUserId: String) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.getIMService()
                .doTransferGroup(groupId, transferId, encodedUserId)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseTransferRoom(transferId)
                }
            })
    }

    /**
     * managerList is passed through whole, and the success callback carries no data.
     */
    override fun doRequestSetGroupManager(groupId: String, managerList: MutableList<String>) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.getIMService().doSetGroupManagers(groupId, managerList)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseSetGroupManager()
                }
            })
    }

    /**
     * Same shape as doRequestSetGroupManager, but it reports through onResponseCancelGroupManager.
     */
    override fun doRequestCleanGroupManager(groupId: String, managerList: MutableList<String>) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.getIMService().doCleanGroupManagers(groupId, managerList)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseCancelGroupManager()
                }
            })
    }

    /**
     * muteStatus is echoed back to onResponseChangeAllMuteState on success, so the view gets the
     * state it asked for.
     */
    override fun doRequestChangeAllMuteState(groupId: String, muteStatus: Int) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.getIMService()
                .doChangeGroupMuteState(groupId, muteStatus)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseChangeAllMuteState(muteStatus)
                }
            })
    }

    /**
     * Every member in memberIds gets the same muteTime, which is passed back to the view on
     * success.
     */
    override fun doRequestChangeMuteState(groupId: String, memberIds: MutableList<String>, muteTime: Long) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceIMFactory.getInstance()!!.getIMService()
                .doChangeGroupMuteMemberState(groupId, memberIds, muteTime)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseChangeMuteState(muteTime)
                }
            })
    }
}
