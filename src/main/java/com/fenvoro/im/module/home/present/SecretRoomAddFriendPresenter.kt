/*
 * Adds the chosen accounts to a secret room in one service call and reports success to the view.
 * Errors use the listener's default handling.
 */
package com.fenvoro.im.module.home.present

import com.fenvoro.im.module.home.contract.SecretRoomAddFriendContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class SecretRoomAddFriendPresenter : BasePresenter<SecretRoomAddFriendContract.MvpView>(), SecretRoomAddFriendContract.Presenter {
    /**
     * choseItem and type pass straight to doAddSecretRoom. The response content is ignored, and
     * onResponseSuccess fires only on success.
     */
    override fun doRequestAddFriend(choseItem: java.util.ArrayList<String>, type: Int) {
        ControllerTaskFactory
            .single(mvpView, ServiceFactory.getInstance()!!.userInfoService.doAddSecretRoom(choseItem, type))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseSuccess()
                }
            })
    }
}
