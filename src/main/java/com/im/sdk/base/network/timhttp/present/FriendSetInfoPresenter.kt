/*
 * Drives the friend settings screen: most public methods send one server request and, on success,
 * notify the view or show a toast. Server calls are built on the IM service from ServiceIMFactory,
 * wrapped by ControllerTaskFactory.single, and handled by an OnSimpleTaskListener whose onNext
 * reacts to the reply. Blacklist changes take two steps: the Tencent IM SDK list is updated first,
 * and only its success callback triggers the matching server call in a private helper. No state is
 * kept between calls.
 */
package com.im.sdk.base.network.timhttp.present

import com.im.sdk.base.common.basemodel.RoomInfoModel
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.contract.FriendSetInfoContract
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 好友设置页
 */
class FriendSetInfoPresenter : BasePresenter<FriendSetInfoContract.MvpView>(),
    FriendSetInfoContract.Presenter {
    /**
     * Loads the friend's RoomInfoModel and passes it unchanged to the view's onResponseFriendInfo;
     * errors go to OnSimpleTaskListener's default onError.
     */
    override fun doRequestGetFriendInfo(userId: String) {
        ControllerTaskFactory.single(
            mRootView,
            ServiceIMFactory.getInstance()!!.getIMService().doUserInfoRoom(userId)
        )
            .execute(object : OnSimpleTaskListener<RoomInfoModel, Throwable>() {
                override fun onNext(roomInfoModel: RoomInfoModel) {
                    mvpView.onResponseFriendInfo(roomInfoModel)
                }
            })
    }

    /**
     * doCreateRoom takes the password first and the user id second, the reverse of this method's
     * parameters; the view gets onResponseCreateRoom with nothing from the reply.
     */
    override fun doRequestCreateUserRoom(userId: String, password: String) {
        ControllerTaskFactory.single(
            mRootView,
            ServiceIMFactory.getInstance()!!.getIMService()
                .doCreateRoom(password, userId, 1)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(result: Any) {
                    mvpView.onResponseCreateRoom()
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                }
            })
    }

    /**
     * Success is reported only by a toast; the view is not called here.
     */
    override fun doRequestChangeUserPwd(pwd: String, tencent: String) {
        ControllerTaskFactory.single(
            mRootView,
            ServiceIMFactory.getInstance()!!.getIMService()
                .doChangeRoomPwd(pwd, tencent, 1)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(result: Any) {
                    TipHelper.showToast("修改成功。")
                }
            })
    }

    /**
     * On success the view's onResponseDeleteRoomPwd is called; the reply body is ignored.
     */
    override fun doRequestDeleteUserPwd(tencent: String) {
        ControllerTaskFactory.single(
            mRootView,
            ServiceIMFactory.getInstance()!!.getIMService().doDeleteRoomPwd(tencent)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(result: Any) {
                    mvpView.onResponseDeleteRoomPwd()
                }
            })
    }

    /**
     * First step of blacklisting: the SDK call takes a list of user ids, so the single id is
     * wrapped in a one-element list.
     */
    override fun doRequestAddBlackList(userId: String) {
        val v2TIMUserFullInfoList: MutableList<String> = ArrayList()
        v2TIMUserFullInfoList.add(userId)
        V2TIMManager.getFriendshipManager().addToBlackList(
            v2TIMUserFullInfoList,
            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
                    // The server call runs only after the SDK reports success; the per-user
                    // operation results are not inspected, so any success callback proceeds to the
                    // server step.
                    doRequestAddMyBlackList(userId)
                }

                // An SDK failure ends the flow here: there is no server call, no view callback and
                // no toast.
                override fun onError(code: Int, desc: String) {
                }
            })
    }

    /**
     * Second step, reached only from the SDK success callback above; its reply is ignored and the
     * view is not told.
     */
    private fun doRequestAddMyBlackList(userId: String) {
        ControllerTaskFactory.single(
            mRootView, ServiceIMFactory.getInstance()!!.getIMService().doAddBlack(userId)
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(result: Any) {
            }
        })
    }

    /**
     * Mirrors doRequestAddBlackList: removal from the SDK blacklist comes first, then the server
     * removal on success.
     */
    override fun doRequestRemoveBlackList(userId: String) {
        val v2TIMUserFullInfoList: MutableList<String> = ArrayList()
        v2TIMUserFullInfoList.add(userId)
        V2TIMManager.getFriendshipManager().deleteFromBlackList(
            v2TIMUserFullInfoList,
            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
                    doRequestRemoveMyBlackList(userId)
                }

                // As with adding, an SDK failure stops the flow with nothing reported.
                override fun onError(code: Int, desc: String) {
                }
            })
    }

    /**
     * Called only after the SDK removal succeeds; nothing is reported to the view.
     */
    private fun doRequestRemoveMyBlackList(userId: String) {
        ControllerTaskFactory.single(
            mRootView, ServiceIMFactory.getInstance()!!.getIMService().doDeleteBlack(userId)
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(result: Any) {
            }
        })
    }

    /**
     * isSecret is forwarded as is, and the third argument is always the literal "0"; on success
     * the view's onResponseDeleteFriend is called.
     */
    override fun doRequestDeleteFriend(userId: String, isSecret: Int) {
        ControllerTaskFactory.single(
            mRootView,
            ServiceIMFactory.getInstance()!!.getIMService().doDeleteFriend(userId, isSecret, "0")
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(result: Any) {
                mvpView.onResponseDeleteFriend()
            }
        })
    }
}
