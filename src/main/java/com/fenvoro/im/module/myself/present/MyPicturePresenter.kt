/*
 * Manages the user's picture gallery: it loads the list, deletes a picture and uploads a new one.
 * An upload has two steps. The local file goes to Aliyun OSS under a fresh key. Then doUpPic
 * registers the public URL with the user-info service, and the returned id goes to the view with
 * the local path and type. The progress dialog opened at the start of an upload stays up across
 * both steps.
 */
package com.fenvoro.im.module.myself.present

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.fenvoro.im.module.myself.contract.MyPictureContract
import com.fenvoro.im.module.myself.model.AddPictureModel
import com.fenvoro.im.module.myself.model.MyPictureModel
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

class MyPicturePresenter:BasePresenter<MyPictureContract.MvpView>(),MyPictureContract.Presenter {
    override fun doRequestPictureList() {
        ControllerTaskFactory
            .single(
                mvpView,
                ServiceFactory.getInstance()?.getUserInfoService()?.doGetPictureList()
            )
            .execute(object : OnSimpleTaskListener<MyPictureModel, Throwable>() {
                // Closes the progress dialog before handing the list to the view. Failures are
                // left to the inherited onError.
                override fun onNext(myPictureModel: MyPictureModel) {
                    TipHelper.dismissProgressDialog()
                    mRootView.onResponsePictureList(myPictureModel)
                }
            })
    }

    /**
     * Only pictureId is sent to the server. type is returned to the view unchanged, together with
     * the id, on success.
     */
    override fun doRequestDeletePicture(pictureId: String, type: Int) {
        ControllerTaskFactory
            .single(
                mvpView,
                ServiceFactory.getInstance()?.getUserInfoService()?.doDelPicture(pictureId)
            )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    TipHelper.dismissProgressDialog()
                    mRootView.onResponseDeletePicture(pictureId,type)
                }
            })
    }

    /**
     * avatar is a local file path. It is checked before any upload and later returned to the view
     * next to the id the server assigns.
     */
    override fun doRequestUploadPicture(avatar:String, type: Int) {
        TipHelper.showProgressDialog("上传中...", false)
        // Seconds, not milliseconds, followed by a random UUID so each upload gets its own key:
        // "photo/1700000000_<uuid>.jpg".
        val timestamp = "${System.currentTimeMillis() / 1000}_${UUID.randomUUID()}"

        val file = File(avatar)
        // A missing file stops the upload here: the dialog just opened is closed, an error toast
        // is shown, and no OSS request is made.
        if (!file.exists()){
            TipHelper.dismissProgressDialog()
            TipHelper.showToast("图片地址错误")
            return
        }
        // Builds the OSS helper from the current activity, and the cast needs that activity to be
        // non-null. The object key and the URL built on success share the same timestamp value, so
        // both refer to one object.
        AliYunOSSOPerUtils.newInstance(MyActivityManager.getCurrentActivity() as Context)
                .putObjectMethod("photo/$timestamp.jpg", file.toString(), object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, putObjectResult: PutObjectResult?) {
                        //表示上传成功
                        GlobalScope.launch(Dispatchers.Main) {
                            // The callback's result objects are ignored. The public URL is rebuilt
                            // from the fixed host and the key, and the follow-up request is
                            // launched on the main dispatcher.
                            val img = "https://oss-bucket.example/photo/$timestamp.jpg"
                            doUpPic(avatar, img, type)
                        }
                    }

                    // OSS passes only one of the two exceptions, the other is null
                    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?,
                                           serviceException: ServiceException?) {
                        // Either kind of failure ends the upload here, so doUpPic is never reached
                        // and the view gets no callback.
                        TipHelper.dismissProgressDialog()
                        TipHelper.showToast("头像上传失败")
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
     * Registers the uploaded URL with the server. Both success and error close the dialog opened
     * in doRequestUploadPicture. Only success notifies the view, with the local path, the
     * server-assigned id and the type.
     */
    private fun doUpPic(imgPath: String, imageUrl: String, type: Int) {
        ControllerTaskFactory
            .single(
                    mvpView,
                    ServiceFactory.getInstance()?.getUserInfoService()?.doUpPicture(imageUrl)
            )
            .execute(object : OnSimpleTaskListener<AddPictureModel, Throwable>() {

                override fun onNext(addPictureModel: AddPictureModel) {
                    TipHelper.dismissProgressDialog()
                    mRootView.onResponsePicture(imgPath, addPictureModel.id,type)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    TipHelper.dismissProgressDialog()
                }
            })
    }
}
