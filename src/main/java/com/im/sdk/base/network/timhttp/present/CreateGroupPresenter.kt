/*
 * Sends the two group requests through the shared IM service and passes each result to the view.
 * Each request is a Single run by ControllerTaskFactory, with the view as its lifecycle owner, so
 * it is dropped when that screen is destroyed. Only success is overridden; failures take
 * OnSimpleTaskListener's default handling.
 */
package com.im.sdk.base.network.timhttp.present

import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.contract.CreateGroupContract
import com.im.sdk.base.network.timhttp.http.model.CreateGroupModel
import com.im.sdk.base.network.timhttp.http.model.FriendKeyModel
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

/**
 * 建群与获取名片的好友密钥
 */
class CreateGroupPresenter : BasePresenter<CreateGroupContract.MvpView>(), CreateGroupContract.Presenter {
    override fun doRequestGetFriendKey(tencentId: String) {
        // The request runs on io and onNext arrives on the main thread, so the view can be updated
        // directly.
        ControllerTaskFactory.single(mvpView, ServiceIMFactory.getInstance().getIMService().doGetSingFriendKey(tencentId))
            .execute(object : OnSimpleTaskListener<FriendKeyModel, Throwable>() {
                override fun onNext(model: FriendKeyModel) {
                    // A missing friendKey is passed on as "", so the view never gets null.
                    mvpView.onResponseFriendKey(model.info.friendKey ?: "")
                }
            })
    }

    override fun doRequestCreateGroup(userTencentId: String, name: String, memberIds: MutableList<String>) {
        ControllerTaskFactory.single(mvpView, ServiceIMFactory.getInstance().getIMService().doCreateGroup(userTencentId, name, memberIds))
            .execute(object : OnSimpleTaskListener<CreateGroupModel, Throwable>() {
                override fun onNext(model: CreateGroupModel) {
                    // The whole response model goes to the view unchanged.
                    mvpView.onResponseCreateGroupSuccess(model)
                }
            })
    }
}
