/*
 * Drives the feed screen: loading pages of posts, commenting, deleting comments and posts,
 * toggling likes, fetching the new-message tag and changing the background picture. Most actions
 * send one request through ControllerTaskFactory.single and forward the result to the view; some
 * also call the view on error with a null or false value. Changing the background is a two-step
 * chain: doRequestChangeBG uploads the local file to object storage and, on success, doUpHeardBG
 * submits the resulting address to the service. The progress dialog opened at the start of that
 * chain is dismissed on the missing-file, upload-failure and final-request paths.
 */
package com.fenvoro.im.module.dynamic.present

import android.util.Log

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.fenvoro.im.module.dynamic.contract.DynamicContract
import com.fenvoro.im.module.dynamic.model.DynamicModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgTagModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.MyActivityManager
import com.im.sdk.base.common.AliYunOSSOPerUtils
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper

import java.io.File
import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DynamicPresent  : BasePresenter<DynamicContract.MvpView>() ,DynamicContract.Presenter {

    override fun doRequestDynamic(pageIndex: Int) {
        ControllerTaskFactory.single(getMvpView(), ServiceFactory.instance!!.dynamicService.getDynamicList(pageIndex))
            .execute(object : OnSimpleTaskListener<DynamicModel, Throwable>() {
                override fun onNext(dynamicModel: DynamicModel) {
                    // The header callback always runs before the list callback for the same
                    // response.
                    mRootView.onResponseHeardInfo(dynamicModel.userInfo)
                    // isRefresh is true only when pageIndex is 1; isSuccess is true here.
                    mRootView.onResponseDynamic(
                        dynamicModel.community,
                        pageIndex == 1,
                        true
                    )
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    // On failure the view still gets a call with null data and isSuccess false, with
                    // the same first-page flag as success.
                    mRootView.onResponseDynamic(null, pageIndex == 1, false)
                }
            })
    }

    override fun doRequestComment(
        pos: Int,
        content: String,
        communityId: String?,
        communityCommentId: String?
    ) {
        // pos is only carried through so the view can locate the item; on failure it receives the
        // same pos with a null comment.
        ControllerTaskFactory.single(getMvpView(), ServiceFactory.instance!!.dynamicService.sendDynamicComment(
            content,
            communityId,
            communityCommentId
        )).execute(object :
            OnSimpleTaskListener<DynamicModel.Comment, Throwable>() {
            override fun onNext(comment: DynamicModel.Comment) {
                mRootView.onResponseComment(pos, comment)
            }

            override fun onError(exception: Throwable) {
                super.onError(exception)
                mRootView.onResponseComment(pos, null)
            }
        })
    }

    override fun doRequestDeleteComment(pos: Int, comment: DynamicModel.Comment) {
        // communityCommentId!! throws before any request when the id is null; on success the
        // original comment object, not a server copy, is passed back.
        ControllerTaskFactory.single(getMvpView(), ServiceFactory.instance!!.dynamicService.deleteDynamicComment(comment.communityCommentId!!))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseDeleteComment(pos, comment)
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    mRootView.onResponseDeleteComment(pos, null)
                }
            })
    }

    override fun doRequestChangeBG(backgroundPicture: String) {
        TipHelper.showProgressDialog("上传中...", false)
        // Whole seconds followed by random digits name the uploaded object, so two uploads in the
        // same second get different keys. For example, 1700000000123 ms gives
        // "photo/1700000000<random digits>.jpg".
        val TimeStamp = (System.currentTimeMillis() / 1000).toString() + Random.nextLong(Long.MAX_VALUE)
        val file = File(backgroundPicture)
        // A missing file ends the chain before any upload, closing the dialog opened above.
        if (!file.exists()) {
            TipHelper.dismissProgressDialog()
            TipHelper.showToast("图片地址错误")
            return
        }

        // The object key and the later address share the same TimeStamp, so the address built on
        // success names the file just uploaded.
        AliYunOSSOPerUtils.newInstance(MyActivityManager.getCurrentActivity()).putObjectMethod(
            "photo/$TimeStamp.jpg", file.toString(),
            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    //获取上传后的文件url
                    GlobalScope.launch(Dispatchers.Main) {
                        val uploadPath =
                            "https://oss-bucket.example/photo/$TimeStamp.jpg"
                        doUpHeardBG(uploadPath)
                    }
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    TipHelper.dismissProgressDialog()
                    TipHelper.showToast("头像上传失败")
                    // Client errors are logged only by message; service errors log code, request
                    // id, host id and raw message separately.
                    clientExcepion?.message?.let { Log.d(TAG, it) }
                    if (serviceException != null) {
                        Log.e("ErrorCode", serviceException.errorCode)
                        Log.e("RequestId", serviceException.requestId)
                        Log.e("HostId", serviceException.hostId)
                        Log.e("RawMessage", serviceException.rawMessage)
                    }
                }
            })
    }

    override fun doRequestChangeLike(
        pos: Int,
        communityModel: DynamicModel.CommunityModel
    ) {
        // communityId!! must be non-null. On success the view gets back the same model and pos.
        // There is no error override here, so a failure only gets the listener's default handling.
        ControllerTaskFactory.single(getMvpView(), ServiceFactory.instance!!.dynamicService.changeCommentLike(communityModel.communityId!!))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    TipHelper.dismissProgressDialog()
                    mRootView.onResponseChangeLike(pos, communityModel)
                }
            })
    }

    override fun doRequestDeleteDynamic(communityModel: DynamicModel.CommunityModel) {
        ControllerTaskFactory.single(getMvpView(), ServiceFactory.instance!!.dynamicService.deleteDynamic(communityModel.communityId!!))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    // Dismisses a progress dialog only on success; this method does not open one
                    // itself.
                    TipHelper.dismissProgressDialog()
                    mRootView.onResponseDeleteDynamic(communityModel)
                }
            })
    }

    override fun doRequestNewMsg() {
        ControllerTaskFactory.single(getMvpView(), ServiceFactory.instance!!.dynamicService.getDynamicNewMsg())
            .execute(object : OnSimpleTaskListener<DynamicNewMsgTagModel, Throwable>() {
                override fun onNext(dynamicNewMsgTagModel: DynamicNewMsgTagModel) {
                    // Only the tag model is forwarded; errors get no view callback.
                    mRootView.onResponseNewMsg(dynamicNewMsgTagModel)
                }
            })
    }

    /**
     * Second step of the background change, called after a successful upload with the stored
     * picture's address.
     */
    internal fun doUpHeardBG(pictureUrl: String) {
        ControllerTaskFactory.single(getMvpView(), ServiceFactory.instance!!.dynamicService.changeDynamicBG(pictureUrl))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    TipHelper.dismissProgressDialog()
                    // The view receives the address that was submitted, not a value from the
                    // response.
                    mRootView.onResponseChangeBG(pictureUrl);
                }

                override fun onError(exception: Throwable) {
                    super.onError(exception)
                    // On failure the dialog is closed but the view gets no callback.
                    TipHelper.dismissProgressDialog()
                }
            })
    }
}
