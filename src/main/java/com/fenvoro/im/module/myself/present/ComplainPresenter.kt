/*
 * Sends user complaints and feedback to the app server, and can also put the reported user on a
 * blacklist. Both submit paths first upload the local images with AliYunOSSOPerUtils. They then
 * join the returned names into one comma-separated URL string and call the server from a
 * Dispatchers.Main coroutine through ControllerTaskFactory. A complaint can go on to blacklist the
 * user, first in the Tencent IM SDK and then on the app server. The view hears every outcome
 * through onResponseComplain: true comes only from the feedback path, and false comes from the
 * complaint and blacklist paths.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.ComplainContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.MyActivityManager
import com.im.sdk.base.common.AliYunOSSOPerUtils
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ComplainPresenter : BasePresenter<ComplainContract.MvpView>(), ComplainContract.Presenter {
    override fun doRequestSubmit(
        typeName: String,
        content: String,
        photo: List<String>,
        reportedId: String,
        type: Int,
        isBlack: Boolean
    ) {
        // The progress dialog covers only the image upload. The upload callback dismisses it
        // first, whether or not the upload succeeded.
        TipHelper.showProgressDialog("举报中...", false)
        val manager =
            AliYunOSSOPerUtils.newInstance(MyActivityManager.getCurrentActivity())
        // Each local image goes up under the "photo/" prefix with a ".png" suffix. The callback
        // receives a success flag and the list of stored names.
        manager.upLoad2Oss(
            photo,
            "photo/",
            ".png"
        ) { isSuccess: Boolean, names: ArrayList<String>? ->
            TipHelper.dismissProgressDialog()
            if (isSuccess) {
                // Comma-separated list of the uploaded image URLs
                val imgBuffer = StringBuffer()
                for (i in names!!.indices) {
                    // A comma goes in only when something has already been written, so there is a
                    // separator between entries but none at the start or end.
                    if (imgBuffer.isNotEmpty()) {
                        imgBuffer.append(",")
                    }
                    imgBuffer.append("https://oss-bucket.example/" + names[i])
                }
                // Whatever thread the upload callback runs on, the server request and the later
                // view callbacks are started from the main thread.
                GlobalScope.launch(Dispatchers.Main) {
                    doSubmit(
                        typeName,
                        imgBuffer.toString(),
                        content,
                        reportedId,
                        type,
                        isBlack
                    )
                }
            } else {
                // On upload failure, only a toast is shown: no complaint is sent and the view's
                // onResponseComplain is not called.
                TipHelper.showToast("上传失败")
            }
        }
    }

    /**
     * The user is blacklisted in the IM SDK first, and only after that succeeds is the app server
     * told; the server step then reports to the view, and an IM SDK failure reports to it directly.
     */
    override fun doRequestAddBlackList(userId: String) {
        val res: MutableList<String> = mutableListOf()
        res.add(userId)
        V2TIMManager.getFriendshipManager().addToBlackList(
            res,
            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                // The per-user operation results are not inspected, so any onSuccess moves on to
                // the server step.
                override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
                    doRequestAddMyBlackList(userId)
                }

                override fun onError(code: Int, desc: String) {
                    mvpView.onResponseComplain(false)
                }
            })
    }

    override fun doRequestFeedBack(
        images: List<String>,
        content: String,
        typeName: String,
        phone: String
    ) {
        TipHelper.showProgressDialog("反馈中...", false)
        val manager =
            AliYunOSSOPerUtils.newInstance(MyActivityManager.getCurrentActivity())
        manager.upLoad2Oss(
            images,
            "photo/",
            ".png"
        ) { isSuccess: Boolean, names: ArrayList<String>? ->
            TipHelper.dismissProgressDialog()
            if (isSuccess) {
                // Comma-separated list of the uploaded image URLs
                val imgBuffer = StringBuffer()
                for (i in names!!.indices) {
                    if (imgBuffer.isNotEmpty()) {
                        imgBuffer.append(",")
                    }
                    imgBuffer.append("https://oss-bucket.example/" + names[i])
                }
                GlobalScope.launch(Dispatchers.Main) {
                    doSubmitFeedBack(imgBuffer.toString(), content, typeName, phone)
                }
            } else {
                TipHelper.showToast("上传失败")
            }
        }
    }

    /**
     * Only onNext reports to the view here. This listener has no onError, so a server failure does
     * not reach onResponseComplain from this class.
     */
    private fun doRequestAddMyBlackList(userId: String) {
        ControllerTaskFactory.single(
            mRootView,
            ServiceIMFactory.getInstance()!!.imService.doAddBlack(userId)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(obj: Any) {
                    mvpView.onResponseComplain(false)
                }
            })
    }

    /**
     * This is reached only after a successful image upload, with images already joined into one
     * URL string.
     */
    private fun doSubmitFeedBack(
        images: String,
        content: String,
        typeName: String,
        phone: String
    ) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()!!.userInfoService
                .doFeedback(typeName, images, content, phone)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    // Feedback is the only path that reports true to onResponseComplain.
                    mvpView.onResponseComplain(true)
                }
            })
    }

    private fun doSubmit(
        typeName: String,
        images: String,
        content: String,
        reportedId: String,
        type: Int,
        isBlack: Boolean
    ) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()!!.userInfoService
                .doComplain(typeName, images, content, reportedId, type)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                // Both branches end in onResponseComplain(false): either right away, or after the
                // blacklist steps in the IM SDK and on the server.
                override fun onNext(any: Any) {
                    // A reported user (type 1) is also blacklisted when requested
                    if (isBlack && type == 1) {
                        doRequestAddBlackList(reportedId)
                    } else {
                        mvpView.onResponseComplain(false)
                    }
                }
            })
    }
}
