/*
 * Removes selected entries from a secret room with one service call and, on success, hands the
 * same selection back to the view.
 */
package com.fenvoro.im.module.home.present

import com.fenvoro.im.module.home.contract.SecretRoomManageContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class SecretRoomManagePresenter: BasePresenter<SecretRoomManageContract.MvpView>(), SecretRoomManageContract.Presenter {
    /**
     * The view gets back the same chooseItem list and type it asked to delete, so it can drop
     * exactly those entries. Nothing is sent to the view on failure.
     */
    override fun doRequestDeleteFriend(chooseItem: java.util.ArrayList<String>,  type: Int) {
        ControllerTaskFactory
            .single(mvpView, ServiceFactory.getInstance()!!.userInfoService.doDeleteSecretRoom(chooseItem, type))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseSuccess(chooseItem,type)
                }
            })
    }
}
