/*
 * Sends group and room management requests to the IM service and reports each success either to
 * the view from BasePresenter or to a listener the caller passes in. Almost every request method
 * follows the same path: inside an apply on the view, it wraps one service call in
 * ControllerTaskFactory.single with the view as the first argument, then runs it with an
 * OnSimpleTaskListener. Only doRequestSetSaveTime also overrides onError, and that override just
 * calls super, so failures go to the listener's default handling. The avatar upload works
 * differently: it checks the local file, stores it in Aliyun OSS under a generated name, and gives
 * the view a URL built from that same name on the main thread.
 */
package com.im.sdk.base.network.timhttp.present

import android.util.Log

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.im.sdk.base.MyActivityManager
import com.im.sdk.base.common.AliYunOSSOPerUtils
import com.im.sdk.base.common.basemodel.AddFriendToGroupModel
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.contract.GroupOperationContract
import com.im.sdk.base.network.timhttp.http.model.MyGroupInfoModel
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.utils.DateUtil
import com.im.sdk.base.utils.DeleteSaveMessageUtils
import com.im.sdk.base.widget.utils.TipHelper

import java.io.File
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Description : 额外接口请求
 */
class GroupOperationPresenter : BasePresenter<GroupOperationContract.MvpView>(),
    GroupOperationContract.Presenter {

    /**
     * Callback for doRequestChangeGroupAvatar; it receives the URL the caller sent, not a value
     * read from the server reply.
     */
    interface ChangeGroupAvatarListener {
        fun onChangeGroupAvatarSuccess(myAvatarUrl: String)
    }

    /**
     * The reply is typed as Any and ignored, so on success the listener gets back the avatarUrl
     * argument unchanged; the listener is not called when the request fails.
     */
    fun doRequestChangeGroupAvatar(
        groupId: String,
        avatarUrl: String,
        changeGroupAvatarListener: ChangeGroupAvatarListener
    ) {
        // The apply makes the view the receiver, so the this passed to
        // ControllerTaskFactory.single is the view, not the presenter.
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doChangeGroupAvatar(groupId, avatarUrl)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    changeGroupAvatarListener.onChangeGroupAvatarSuccess(avatarUrl)
                }
            })
        }
    }

    /**
     * Sets how many days of messages are kept; on success it also prunes local messages for the
     * conversation key formed by prefixing the id with group_, so an id of 42 becomes group_42.
     */
    fun doRequestSetSaveTime(userId: String, saveDay: Int) {
        // Unlike the other request methods, this one reads the view through mRootView rather than
        // mvpView.
        mRootView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doSetSaveGroupTime(userId, saveDay)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    // The start time comes from DateUtil.getSaveMsgStartTime with the same saveDay
                    // that was sent to the server, so the local cut-off matches the new server
                    // setting.
                    DeleteSaveMessageUtils.deleteMessage(saveDay, DateUtil.getSaveMsgStartTime(saveDay), "group_$userId", null)
                    TipHelper.showToast("设置成功")
                }

                // This override only delegates to super, so failure handling is the same as in
                // every other request here.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                }
            })
        }
    }

    /**
     * Callback for doRequestChangeGroupName; it receives the name the caller sent.
     */
    interface ChangeGroupNameListener {
        fun onChangeGroupNameSuccess(groupName: String)
    }

    /**
     * As with the avatar change, the server reply is ignored and the listener is only told about
     * the name that was passed in, and only on success.
     */
    fun doRequestChangeGroupName(
        groupId: String,
        groupName: String,
        changeGroupNameListener: ChangeGroupNameListener
    ) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doChangeGroupName(groupId, groupName)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    changeGroupNameListener.onChangeGroupNameSuccess(groupName)
                }
            })
        }
    }

    /**
     * The reply carries an optional close list of users who refused direct adding, plus an open
     * value that is forwarded to the view.
     */
    override fun doRequestAddGroupMember(
        groupId: String,
        memberList: MutableList<String>
    ) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doAddGroupMembers(groupId, memberList)
            ).execute(object :
                OnSimpleTaskListener<AddFriendToGroupModel, Throwable>() {
                override fun onNext(addFriendToGroupModel: AddFriendToGroupModel) {
                    addFriendToGroupModel.run {
                        // The safe call skips a null close list, and the size check skips an empty
                        // one, so the toast appears only when at least one user refused.
                        close?.run {
                            if (close.size > 0) {
                                //已关闭允许被直接拉入群聊的用户昵称
                                var closeStr = ""
                                // Joins the nicknames with commas and no leading comma: for
                                // nicknames A and B, the first pass gives A and the second gives
                                // A,B.
                                close.forEach {
                                    closeStr = if (closeStr.isEmpty()) {
                                        it.nickName
                                    } else {
                                        "$closeStr,${it.nickName}"
                                    }
                                }
                                TipHelper.showToast("用户：\"$closeStr\"已关闭允许被直接添加至群聊")
                            }
                        }

                    }
                    // This runs whether or not some users refused; the !! means a reply without
                    // open throws a NullPointerException inside onNext instead of reaching the
                    // view.
                    mvpView.onResponseAddGroupMember(addFriendToGroupModel.open!!)
                }
            })
        }
    }

    /**
     * On success the view receives the same memberList object that was sent, so any change the
     * caller makes to that list before the reply arrives is what the view sees.
     */
    override fun doRequestDeleteGroupMember(
        groupId: String,
        memberList: MutableList<String>
    ) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doDeleteGroupMembers(groupId, memberList)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseDeleteGroupMember(memberList)
                }
            })
        }
    }
    /**
     * The view is told only the transferId; encodedUserId is sent to the server but not reported
     * back.
     */
    override fun doRequestTransferGroup(
        groupId: String,
        transferId: String,
        encodedUserId: String
    ) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doTransferGroup(groupId, transferId, encodedUserId)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseTransferRoom(transferId)
                }
            })
        }
    }


    /**
     * This overload sends the group info to the view, while the three-argument overload below
     * sends it to a listener instead.
     */
    override fun doRequestGetGroupInfo(groupId: String, memberId: String) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .getMyGroupInfo(groupId, memberId)
            ).execute(object : OnSimpleTaskListener<MyGroupInfoModel, Throwable>() {
                override fun onNext(myGroupInfoModel: MyGroupInfoModel) {
                    mvpView.onResponseGroupInfo(myGroupInfoModel)
                }
            })
        }
    }

     /**
      * The parameter is nullable, but the overload below only ever passes the model that onNext
      * received.
      */
     interface DoGetGroupInfoListener {
        fun onGetGroupInfo(myGroupInfoModel: MyGroupInfoModel?)
    }

    /**
     * Performs the same getMyGroupInfo request as the two-argument overload, but sends the result
     * to the given listener and leaves the view untouched.
     */
    fun doRequestGetGroupInfo(groupId: String, memberId: String, doGetGroupInfoListener: DoGetGroupInfoListener) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .getMyGroupInfo(groupId, memberId)
            ).execute(object : OnSimpleTaskListener<MyGroupInfoModel, Throwable>() {
                override fun onNext(myGroupInfoModel: MyGroupInfoModel) {
                    doGetGroupInfoListener.onGetGroupInfo(myGroupInfoModel)
                }
            })
        }
    }

    /**
     * The view is sent back the protectState that was requested, not a value read from the reply.
     */
    override fun doRequestChangeGroupProtectState(groupId: String, protectState: Int) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doChangeGroupProtectState(groupId, protectState)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseChangeGroupProtectState(protectState)
                }
            })
        }
    }

    /**
     * Calls a different service endpoint from doRequestChangeGroupProtectState but follows the
     * same pattern of sending the requested state back to the view.
     */
    override fun doRequestChangeAddGroupProtectState(groupId: String, protectState: Int) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doChangeAddGroupProtectState(groupId, protectState)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseChangeAddGroupProtectState(protectState)
                }
            })
        }
    }

    /**
     * Opens the progress dialog before anything else, so every exit must close it: the
     * missing-file return, onSuccess and onFailure each call dismissProgressDialog.
     */
    override fun doRequestUploadAvatar(avatar: String) {
        TipHelper.showProgressDialog("上传中...",false)
        // The name is whole seconds since the epoch plus a random UUID, so 1234567 ms becomes
        // "1234_<uuid>" and the object key "photo/1234_<uuid>.jpg". The URL handed to the view is
        // built from the same fileName, so the key and the URL must change together.
        val fileName = (System.currentTimeMillis() / 1000).toString() + "_" + UUID.randomUUID()
        // The path is only checked for existence; if nothing is there, a toast is shown and no
        // upload starts.
        val file = File(avatar)
        if (!file.exists()) {
            TipHelper.showToast("图片地址错误")
            TipHelper.dismissProgressDialog()
            return
        }
        // The current activity from MyActivityManager is the context passed to
        // AliYunOSSOPerUtils.newInstance.
        AliYunOSSOPerUtils.newInstance(MyActivityManager.getCurrentActivity())
            .putObjectMethod("photo/$fileName.jpg", file.toString(), object :
                OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                    // Moves to the main thread before calling the view and closing the dialog,
                    // because the OSS SDK delivers its callbacks on a background thread.
                    GlobalScope.launch(Dispatchers.Main) {
                        (mRootView as GroupOperationContract.MvpView).onResponseAvatar("https://oss-bucket.example/photo/$fileName.jpg")
                        TipHelper.dismissProgressDialog()
                    }
                }

                // A failure leaves the view unchanged; the user only gets the toast and the log
                // lines.
                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    TipHelper.dismissProgressDialog()
                    TipHelper.showToast("头像上传失败")
                    // 本地异常与服务端异常通常只有一个不为空
                    clientException?.message?.let { Log.d(TAG, it) }
                    // Each ServiceException field is logged under its own tag so that the
                    // server-side details can be found in logcat.
                    serviceException?.let {
                        Log.e(
                            "ErrorCode",
                            it.errorCode
                        )
                        Log.e("RequestId", it.requestId)
                        Log.e("HostId", it.hostId)
                        Log.e(
                            "RawMessage",
                            it.rawMessage
                        )
                    }
                }
            })
    }

    /**
     * Sends a fixed 2 as the third argument, the same value that doRequestChangeRoomPwd sends.
     */
    override fun doRequestCreateRoom(pwd: String, tencent: String) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doCreateRoom(pwd, tencent, 2)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseCreateRoom()
                }
            })
        }
    }

    /**
     * On success this only shows a toast; the view gets no callback, unlike room creation and
     * password deletion.
     */
    override fun doRequestChangeRoomPwd(pwd: String, tencent: String) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doChangeRoomPwd(pwd, tencent, 2)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    TipHelper.showToast("修改成功。")
                }
            })
        }
    }

    /**
     * When the password is removed, the view is notified through onResponseDeleteRoom.
     */
    override fun doRequestDeleteRoomPwd(tencent: String) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doDeleteRoomPwd(tencent)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseDeleteRoom()
                }
            })
        }
    }

    /**
     * Leaving a group and deleting one (below) both end in onResponseDeleteGroup, so the view
     * cannot tell from the callback which of the two requests finished.
     */
    override fun doRequestQuitGroup(groupId: String, tencentId: String,isSecret:Int) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doQuitGroup(groupId, tencentId,isSecret)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseDeleteGroup()
                }
            })
        }
    }

    override fun doRequestDeleteGroup(groupId: String) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doDeleteGroup(groupId)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseDeleteGroup()
                }
            })
        }
    }

    /**
     * The view is sent back the exposure value that was requested, as with the protect-state
     * requests.
     */
    override fun doRequestSetExposure(groupId: String, exposure:Int) {
        mvpView.apply {
            ControllerTaskFactory.single(
                this,
                ServiceIMFactory.instance!!.getIMService()
                    .doChangeGroupExposureState(groupId, exposure)
            ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mvpView.onResponseChangeExposureState(exposure)
                }

            })
        }
    }
}
