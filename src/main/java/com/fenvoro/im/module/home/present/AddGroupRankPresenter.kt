/*
 * Presenter for the group ranking screen: it loads ranked pages, searches groups by account, joins
 * a group and removes secret-room entries. Each method wraps one service call in
 * ControllerTaskFactory.single, tied to mvpView, and answers through a matching callback on
 * mRootView. Join and delete calls carry the list position so the view can update that one row.
 */
package com.fenvoro.im.module.home.present

import com.fenvoro.im.module.home.contract.AddGroupRankContract
import com.fenvoro.im.module.home.model.GroupRankItem
import com.fenvoro.im.module.home.model.GroupRankModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper

class AddGroupRankPresenter : BasePresenter<AddGroupRankContract.MvpView>(), AddGroupRankContract.Presenter{

    /**
     * Only the list from the response goes to the view; the model's count is dropped here.
     */
    override fun doRequestGroupRank(page: Int) {
        ControllerTaskFactory
            .single(mvpView, ServiceFactory.getInstance()!!.userInfoService.doGroupRank(page))
            .execute(object : OnSimpleTaskListener<GroupRankModel, Throwable>() {
                override fun onNext(groupRankModel: GroupRankModel) {
                    mRootView.onResponseGroupRank(groupRankModel.list)
                }
            })
    }

    /**
     * On success the row's status becomes 1 and on failure 2. For example, a failed join at
     * position 5 ends with onResponseAccept(5, 2) after the listener's default error handling.
     */
    override fun doRequestJoinGroup(groupId: String, position: Int) {
        ControllerTaskFactory
            .single(mvpView, ServiceIMFactory.getInstance()!!.imService.doAddGroup(groupId))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseAccept(position, 1)
                    TipHelper.showToast("加入成功")
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    // super.onError runs first, so the shared error handling still happens before
                    // the row is marked.
                    mRootView.onResponseAccept(position,2)
                }
            })
    }

    /**
     * Search results come back as a bare list of GroupRankItem and are passed to the view
     * unchanged.
     */
    override fun doRequestSearchGroup(account: String) {
        ControllerTaskFactory
            .single(mvpView, ServiceFactory.getInstance()!!.userInfoService.doSearchGroup(account))
            .execute(object : OnSimpleTaskListener<List<GroupRankItem>, Throwable>() {
                override fun onNext(data: List<GroupRankItem>) {
                   mRootView.onResponseSearchGroup(data)
                }
            })
    }

    /**
     * Type 3 takes the room-password deletion call. Any other type removes the group through
     * doDeleteSecretRoom. Both paths echo the same type, groupId and position back to the view,
     * and only after success.
     */
    override fun doRequestDeleteSecretRoom(type: Int, groupId: String, position: Int) {
        if (type == 3) {
            ControllerTaskFactory
                .single(mvpView, ServiceIMFactory.getInstance()!!.imService.doDeleteRoomPwd(groupId))
                .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                    override fun onNext(data: Any) {
                        mRootView.onResponseDeleteSecretRoom(type, groupId, position)
                    }
                })
        } else {
            // doDeleteSecretRoom takes a list, so the single groupId is wrapped in a one-element
            // list and sent with type 2.
            val account: ArrayList<String> = arrayListOf()
            account.add(groupId)
            ControllerTaskFactory
                .single(mvpView, ServiceFactory.getInstance()!!.userInfoService.doDeleteSecretRoom(account,2))
                .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                    override fun onNext(data: Any) {
                        mRootView.onResponseDeleteSecretRoom(type, groupId, position)
                    }
                })
        }
    }
}
