/*
 * Edits the current user's profile fields through the user info service, and each request gives
 * the submitted value back to the view once the service succeeds. Avatar changes take two steps. A
 * local image is first uploaded to Alibaba Cloud OSS under a time-and-UUID key, then doUpAvatar
 * saves the resulting URL. A preset avatar string skips the upload. The progress dialog opened at
 * the start of doRequestUploadAvatar is closed on every path shown: a missing file, an OSS
 * failure, or doUpAvatar's success or error.
 */
package com.fenvoro.im.module.myself.present

import android.content.Context
import android.util.Log

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.fenvoro.im.module.myself.contract.MySetContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.MyActivityManager
import com.im.sdk.base.common.AliYunOSSOPerUtils
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper

import java.io.File
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MySetPresenter: BasePresenter<MySetContract.MvpView>(), MySetContract.Presenter {

    override fun doRequestChangeNickName(nickName: String) {

        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.changeNickName(nickName))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseChangeNickName(nickName)
                }
            })
    }

    /**
     * avatar is a local file path, or, when isSysAvatar is true, a value saved directly as the
     * avatar URL.
     */
    override fun doRequestUploadAvatar(avatar: String, isSysAvatar: Boolean) {
        TipHelper.showProgressDialog("上传中...", false)
        // Preset avatars need no upload, so the dialog just opened is left for doUpAvatar to
        // close.
        if (isSysAvatar){
            doUpAvatar(avatar)
            return
        }
        // Seconds since the epoch plus a random UUID name the object. For example, 1700000000123 ms
        // gives "1700000000_<uuid>" and the key "photo/1700000000_<uuid>.jpg". Two uploads in the
        // same second get different keys.
        val currentTime = (System.currentTimeMillis() / 1000).toString() + "_" + UUID.randomUUID().toString()
        val file = File(avatar)
        // The dialog has to be dismissed here, because no upload or save callback will run to
        // close it.
        if (!file.exists()){
            TipHelper.dismissProgressDialog()
            TipHelper.showToast("图片地址错误")
            return
        }
        // Upload the local image to OSS first, then save its public URL as the avatar
        AliYunOSSOPerUtils.newInstance(MyActivityManager.getCurrentActivity() as Context).putObjectMethod(
            "photo/$currentTime.jpg",
            file.toString(),
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    putObjectResult: PutObjectResult?
                ) {
                    // Switches to the main dispatcher before starting the save request. doUpAvatar
                    // and the view callbacks it triggers then start on the UI thread, whatever
                    // thread the OSS callback arrives on.
                    GlobalScope.launch(Dispatchers.Main) {
                        // Reuses currentTime from the enclosing call, so the saved address matches
                        // the key the file was uploaded under in photo/.
                        var url =
                            "https://avatar-storage.example/photo/$currentTime.jpg"

                        doUpAvatar(url)
                    }
                }

                // Either exception may be null, so each is logged only when present. doUpAvatar is
                // never reached on this path, so the avatar stays unchanged.
                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?,
                    serviceException: ServiceException?
                ) {
                    TipHelper.dismissProgressDialog()
                    TipHelper.showToast("头像上传失败")

                    clientException?.message?.let { Log.d(TAG, it) }
                    if (serviceException != null) {
                        Log.e("ErrorCode", serviceException.errorCode)
                        Log.e("RequestId", serviceException.requestId)
                        Log.e("HostId", serviceException.hostId)
                        Log.e("RawMessage", serviceException.rawMessage)
                    }
                }
            })
    }

    /**
     * Same request as MySelfPresenter's doRequestSetSAAccount, and only success reaches the view.
     */
    override fun doRequestSetSAAccount(saAccount: String) {
        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.setSAAccount(saAccount))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseChangeSAAccount(saAccount)
                }
            })
    }

    /**
     * Like the other field setters here, this gives the view the submitted value back only on
     * success. Failures stop at OnSimpleTaskListener's own onError.
     */
    override fun doRequestChangeGender(gender: String) {
        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.changeGender(gender))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseChangeGender(gender)
                }
            })
    }

    override fun doRequestSetSignature(signature: String) {
        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.doSetSignature(signature))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseSetSignature(signature)
                }
            })
    }

    override fun doRequestSetBirthday(birthday: String) {
        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.doSetBirthDay(birthday))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseSetBirthday(birthday)
                }
            })
    }

    /**
     * Only doRequestUploadAvatar calls this. It closes that method's progress dialog on both
     * success and error, and only success passes the new URL to the view.
     */
    private fun  doUpAvatar(imageUrl:String) {
        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.changeUserHeard(imageUrl))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    TipHelper.dismissProgressDialog()
                    mRootView.onResponseAvatar(imageUrl)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    TipHelper.dismissProgressDialog()
                }
            })
    }
}
