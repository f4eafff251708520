/*
 * Presenter that turns view requests about a friend or group member into IM HTTP service calls and
 * hands the results back to the view. Most requests follow one path. ControllerTaskFactory.single
 * wraps a service call with a view, and execute runs it. onNext then forwards the model to the
 * matching MvpView callback, while onError defers to OnSimpleTaskListener. Two helpers skip the
 * service: isInBlackList asks the Tencent IM friendship manager for the blacklist, and savePicture
 * writes a bitmap through RxUtils.io.
 */
package com.im.sdk.base.network.timhttp.present

import android.graphics.Bitmap
import android.text.TextUtils

import com.im.sdk.base.common.basemodel.RoomInfoModel
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.contract.FriendInfoContract
import com.im.sdk.base.network.timhttp.http.model.FriendKeyModel
import com.im.sdk.base.network.timhttp.http.model.InviteModel
import com.im.sdk.base.network.timhttp.http.model.MyGroupInfoModel
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.RxUtils
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.utils.FileUtils
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.util.ToastUtil

class FriendInfoPresenter : BasePresenter<FriendInfoContract.MvpView?>(),
    FriendInfoContract.Presenter {
    override fun doRequestGetFriendInfo(userId: String) {
        ControllerTaskFactory.single<RoomInfoModel>(
            mRootView,
            ServiceIMFactory
                .getInstance()!!
                .imService
                .doUserInfoRoom(userId)
        )
            .execute(object :
                OnSimpleTaskListener<RoomInfoModel, Throwable>() {
                override fun onNext(roomInfoModel: RoomInfoModel) {
                    mvpView!!.onResponseFriendInfo(roomInfoModel)
                }

                // Failures go only to the base listener, so the view receives no callback for a
                // failed lookup.
                override fun onError(exception: Throwable) {
                    super.onError(exception)
                }
            })
    }

    override fun doRequestGetUserInfo(userId: String, groupId: String) {
        // The service takes groupId first and userId second, the reverse of this method's
        // parameters.
        ControllerTaskFactory.single<MyGroupInfoModel>(
            this.mvpView, ServiceIMFactory
                .getInstance()!!
                .imService
                .getMyGroupInfo(groupId, userId)
        ).execute(
            object : OnSimpleTaskListener<MyGroupInfoModel, Throwable>() {

                override fun onNext(myGroupInfoModel: MyGroupInfoModel) {
                    mvpView!!.onResponseUserInfo(myGroupInfoModel)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                }
            }
        )
    }

    override fun doRequestAddFriend(
        userId: String,
        friendKey: String,
        addWorking: String,
        remark: String
    ) {
        // An empty key ends the call with a toast; no request is sent and onResponseAddFriend is
        // not called.
        if (TextUtils.isEmpty(friendKey)) {
            TipHelper.showToast("请求参数错误，请稍后再试。")
            return
        }
        ControllerTaskFactory.single<InviteModel>(
            mRootView,
            ServiceIMFactory.getInstance()!!.imService
                .doAddFriends(userId, addWorking, remark, friendKey, 0)
        ).execute(object : OnSimpleTaskListener<InviteModel, Throwable>() {
            override fun onNext(inviteModel: InviteModel) {
                // Only the first result item is read; a null or empty list produces neither a
                // toast nor a view callback.
                if (inviteModel.resultItem != null && inviteModel.resultItem!!.size > 0) {
                    val item = inviteModel.resultItem!![0]
                    val message: String
                    // Each result code maps to a message. For example, 30001 with resultInfo
                    // "Err_SNS_FriendAdd_Friend_Exist" reports that the user is already a friend,
                    // while 30001 with any other info yields an empty message. Unlisted codes fall
                    // to the else message about the other side's friend limit.
                    when (item.resultCode) {
                        0 -> message = "已添加到好友列表"
                        30001 -> message = if (TextUtils.equals(item.resultInfo, "Err_SNS_FriendAdd_Friend_Exist")
                        ) "对方已是您的好友" else ""

                        30010 -> message = "您的好友数已达系统上限"

                        30525 -> message = "您已被被对方设置为黑名单"

                        30539 -> message = "等待好友审核同意"

                        30515 -> message = "被加好友在自己的黑名单中"

                        30516 -> message = "对方已禁止加好友"

                        else -> message = "对方的好友数已达系统上限"
                    }
                    // The view is notified for every result code, failure codes included, before
                    // the toast is shown.
                    mvpView!!.onResponseAddFriend()
                    ToastUtil.toastShortMessage(message)

                }
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                // The literal "Internal Server Error" is replaced with a server-busy text; any
                // other exception message is shown unchanged.
                TipHelper.showToast(if (exception.message == "Internal Server Error") "服务器繁忙，请稍后再试。" else exception.message)
            }
        })
    }

    /**
     * The service method name getFriendKye is used as it stands; only info.friendKey reaches the
     * view.
     */
    override fun doRequestGetFriendKey(userId: String, groupId: String) {
        ControllerTaskFactory.single<FriendKeyModel>(
            mvpView, ServiceIMFactory.getInstance()!!.imService
                .getFriendKye(userId, groupId)
        ).execute(object : OnSimpleTaskListener<FriendKeyModel, Throwable>() {
            override fun onNext(model: FriendKeyModel) {
                mvpView!!.onResponseFriendKey(model.info.friendKey)
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
            }
        })
    }

    /**
     * The response body is ignored; on success the view gets back the signature this method sent.
     */
    override fun doRequestSetSignature(signature: String) {
        ControllerTaskFactory.single<Any>(
            mvpView,
            ServiceIMFactory.getInstance()?.imService?.doSetSignature(signature)
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(any: Any) {
                (mRootView as FriendInfoContract.MvpView).onResponseSetSignature(signature)
            }
        })
    }

    /**
     * isSecret and isDel are passed to the service unchanged; there is no onError override, so
     * failures go only to the base listener.
     */
    override fun doRequestDeleteFriend(userId: String, isSecret: Int, isDel: String) {
        ControllerTaskFactory.single<Any>(
            mRootView,
            ServiceIMFactory.getInstance()!!.imService.doDeleteFriend(userId, isSecret, isDel)
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(any: Any) {
                mvpView!!.onResponseDeleteSuc()
            }
        })
    }

    /**
     * Answers asynchronously through blackListCallback rather than returning a value.
     */
    fun isInBlackList(userId: String, blackListCallback: BlackListCallback) {
        V2TIMManager.getFriendshipManager()
            .getBlackList(object : V2TIMValueCallback<List<V2TIMFriendInfo>> {
                override fun onSuccess(infoList: List<V2TIMFriendInfo>?) {
                    // A null or empty blacklist means the user is not blocked.
                    if (infoList == null || infoList.isEmpty()) {
                        blackListCallback.onSuccess(false)
                        return
                    }
                    // Linear scan; the first matching userID reports true and stops.
                    for (info in infoList) {
                        if (TextUtils.equals(info.userID, userId)) {
                            blackListCallback.onSuccess(true)
                            return
                        }
                    }
                    blackListCallback.onSuccess(false)
                }

                // An SDK error is reported as "not blacklisted," so callers cannot tell a failure
                // from a real absence.
                override fun onError(code: Int, desc: String) {
                    blackListCallback.onSuccess(false)
                }
            })
    }

    fun savePicture(bitmap: Bitmap) {
        RxUtils.io(object : RxUtils.RxSimpleTask<String>() {
            override fun doInBackground(vararg objects: Any?): String {
                // The name is the current time in milliseconds plus ".png", so two saves within
                // the same millisecond get the same name.
                val fileName = System.currentTimeMillis().toString() + ".png"
                return FileUtils.saveBitmapToPublicPictures(bitmap, fileName)
            }

            override fun onNext(returnData: String) {
                super.onNext(returnData)
                // Forwards the string returned by FileUtils to the view's QR-code callback.
                mvpView!!.onResponseSaveQRCode(returnData)
            }
        })
    }

    /**
     * Has only a result method; isInBlackList maps errors to false instead of reporting them.
     */
    interface BlackListCallback {
        fun onSuccess(isInBlackList: Boolean)
    }

    /**
     * Keyed by tencentId alone, and it feeds the same onResponseFriendKey as
     * doRequestGetFriendKey, so the view cannot tell which request answered.
     */
    override fun doRequestGetSingFriendKey(tencentId: String) {
        ControllerTaskFactory.single<FriendKeyModel>(
            mvpView, ServiceIMFactory.getInstance()!!.imService
                .doGetSingFriendKey(tencentId)
        ).execute(object : OnSimpleTaskListener<FriendKeyModel, Throwable>() {
            override fun onNext(friendKeyModel: FriendKeyModel) {
                mvpView!!.onResponseFriendKey(friendKeyModel.info.friendKey)
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
            }
        })
    }

    override fun doRequestDeleteSecretFriend(chooseItem: java.util.ArrayList<String>, type: Int) {
        ControllerTaskFactory.single<Any>(
            mvpView, ServiceIMFactory.getInstance()!!.imService.doDeleteSecretRoom(chooseItem,type)
        ).execute(object : OnSimpleTaskListener<Any, Throwable>() {
            override fun onNext(any: Any) {
                (mRootView as FriendInfoContract.MvpView).onResponseDeleteSecretSuccess(chooseItem,type);
            }
        })
    }
}
