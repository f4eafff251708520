/*
 * Uploads one user-chosen image and records it with the user-info service. The local file is first
 * put to Aliyun OSS under a unique key. On success, doUpPic sends the public URL to
 * doUpMySelfPicture, and the view receives the original local path. The progress dialog opened at
 * the start stays open until the file check fails, OSS fails, or the server call ends either way.
 */
package com.fenvoro.im.module.myself.present

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.fenvoro.im.module.myself.contract.MySelfBackContract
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

class MySelfBackPresenter:BasePresenter<MySelfBackContract.MvpView>(),MySelfBackContract.Presenter {
    /**
     * avatar is the local file path. Unlike the gallery upload there is no type, and the view uses
     * nothing from the server's reply.
     */
    override fun doRequestUploadPicture(avatar: String) {
        TipHelper.showProgressDialog("上传中...", false)
        // Seconds since epoch plus a random UUID, so the key is "photo/<seconds>_<uuid>.jpg" and
        // the URL below reuses the same value.
        val timestamp = (System.currentTimeMillis() / 1000).toString() + "_" + UUID.randomUUID().toString()
        val file = File(avatar)
        if (!file.exists()){
            TipHelper.dismissProgressDialog()
            TipHelper.showToast("图片地址错误")
            return
        }
        // The cast requires a non-null current activity. The key and the URL built later share the
        // timestamp value, so they name the same object.
        AliYunOSSOPerUtils.newInstance(MyActivityManager.getCurrentActivity() as Context)
                .putObjectMethod("photo/$timestamp.jpg", file.toString(), object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, putObjectResult: PutObjectResult?) {
                        //表示上传成功
                        GlobalScope.launch(Dispatchers.Main) {
                            val img = "https://oss-bucket.example/photo/$timestamp.jpg"
                            doUpPic(avatar, img)
                        }
                    }

                    // OSS passes only one of the two exceptions, the other is null
                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?,
                                           serviceException: ServiceException?) {
                        // Either kind of failure ends the flow here: the dialog closes, a toast is
                        // shown, and doUpPic is never reached.
                        TipHelper.dismissProgressDialog()
                        TipHelper.showToast("图片上传失败")
                        clientException?.message?.let { Log.d(TAG, it) }
                        // 服务异常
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
     * Sends the uploaded URL to the server and ignores the reply body. Success and error both
     * close the dialog, and only success notifies the view, passing back the local path.
     */
    private fun doUpPic(imgPath: String, imageUrl: String) {
        ControllerTaskFactory
            .single(
                    mvpView,
                    ServiceFactory.getInstance()?.getUserInfoService()?.doUpMySelfPicture(imageUrl)
            )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {

                override fun onNext(any: Any) {
                    TipHelper.dismissProgressDialog()
                    mRootView.onResponsePicture(imgPath)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    TipHelper.dismissProgressDialog()
                }
            })
    }
}
