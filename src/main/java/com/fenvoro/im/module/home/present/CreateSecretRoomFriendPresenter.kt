/*
 * Creates a secret room protected by the given password and tells the view once the server accepts
 * it. Failures use the listener's default handling.
 */
package com.fenvoro.im.module.home.present

import com.fenvoro.im.module.home.contract.CreateSecretRoomFriendContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class CreateSecretRoomFriendPresenter : BasePresenter<CreateSecretRoomFriendContract.MvpView>(), CreateSecretRoomFriendContract.Presenter {
    /**
     * The response body is ignored; only success matters, and it triggers onResponseSecretRoom
     * with no arguments.
     */
    override fun doRequestCreateSecretRoom(password: String) {
        ControllerTaskFactory
            .single(mvpView, ServiceFactory.getInstance()!!.userInfoService.doCreateSecretRoom(password))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseSecretRoom()
                }
            })
    }
}
