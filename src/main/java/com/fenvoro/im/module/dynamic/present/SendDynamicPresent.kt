/*
 * Publishes a dynamic post with optional photos. When photos are given, it shows a progress dialog
 * and uploads them to OSS under "photo/" with a ".png" suffix. It then turns the returned keys
 * into one comma-separated URL string and sends the post. Without photos it sends straight away
 * with an empty photo string. The view only ever learns a success or failure flag through
 * onResponseDynamic.
 */
package com.fenvoro.im.module.dynamic.present

import com.fenvoro.im.module.dynamic.contract.SendDynamicContract
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.MyActivityManager
import com.im.sdk.base.common.AliYunOSSOPerUtils
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SendDynamicPresent : BasePresenter<SendDynamicContract.MvpView>(), SendDynamicContract.Presenter {
    override fun doRequestSendDynamic(content: String, photo: MutableList<String>, address: String, dynamicType: Int) {
        // An empty list skips both the dialog and the upload.
        if (photo.isNotEmpty()) {
            TipHelper.showProgressDialog("上传中...", false)
            AliYunOSSOPerUtils.newInstance(MyActivityManager.getCurrentActivity())
                    .upLoad2Oss(photo, "photo/", ".png") { code, result ->
                        TipHelper.dismissProgressDialog()
                        if (code) {
                            // Uploaded object keys become full URLs, joined by commas
                            val sb = StringBuffer()
                            // Example: keys ["a.png","b.png"] become
                            // "<prefix>a.png,<prefix>b.png", because the comma is only added
                            // before the second and later entries.
                            for (i in 0 until result!!.size) {
                                if (sb.isNotEmpty()) sb.append(",")
                                sb.append("https://dynamic-oss.example/" + result[i])
                            }

                            // Dispatchers.Main makes the send start on the UI thread, whichever
                            // thread delivers the upload callback.
                            GlobalScope.launch(Dispatchers.Main) {
                                doSendDynamic(content, sb.toString(), address, dynamicType)
                            }
                        } else {
                            // On upload failure the view's onResponseDynamic is not called; the
                            // user sees only this toast.
                            TipHelper.showToast("上传失败")
                        }
                    }
        } else {
            doSendDynamic(content, "", address, dynamicType)
        }
    }

    /**
     * Any emitted item counts as success and any error counts as failure. The error itself is not
     * passed to the view.
     */
    fun doSendDynamic(content: String, photo: String, address: String, dynamicType: Int) {
        ControllerTaskFactory.single(mvpView, ServiceFactory.instance!!.dynamicService.sendDynamic(content, photo, address, dynamicType))
                .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                    override fun onNext(any: Any) {
                        mvpView.onResponseDynamic(true)
                    }

                    override fun onError(exception: Throwable) {
                        mvpView.onResponseDynamic(false)
                    }
                })
    }


}
