/*
 * Binds grid cells for image and video messages. Each cell loads a thumbnail from getLocationData,
 * and video cells also show a duration overlay. A tap wraps the message in an ImageMessageBean or
 * VideoMessageBean, together with the same path and element. It then starts ImageVideoScanActivity
 * from the application context, passing the bean under "open_message_scan" with forward mode off.
 * getLocationData chooses between the local file, the downloaded cache and the remote URL for each
 * message, and the cell and the viewer both depend on that choice.
 */
package com.fenvoro.im.module.myself.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.fenvoro.im.R
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuicore.util.ImageUtil
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity
import java.io.File

class ChatMediaAdapter(content: Context, data: List<V2TIMMessage>) : BaseRecyclerAdapter<V2TIMMessage>(data) {

    private var mContent: Context = content

    override fun onBindViewHolder(holder: SmartViewHolder, model: V2TIMMessage, position: Int) {
        val ivIcon = holder.getView(R.id.rv_picture) as RoundedImageView

        GlideUtils.loadImgByRv(
            ivIcon,
            getLocationData(model),
            R.mipmap.bg_my_picture_add,
            R.mipmap.bg_my_picture_add,
            5
        )

        val rlVideoInfo = holder.getView<View>(R.id.ll_video_info)

        var timeInfo = holder.getView(R.id.tv_video_time) as TextView

        // Any element type other than image is handled as a video here and in the click handler.
        if (model.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            rlVideoInfo.visibility = View.GONE
            timeInfo.setText("")
        } else {
            rlVideoInfo.visibility = View.VISIBLE
            // Formats the video element's duration with DateTimeUtil.formatSecondsTo00.
            timeInfo.setText(getVideoDuration(model))
        }
        holder.itemView.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View?) {
                if (model.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    val bean1 = ImageMessageBean()
                    bean1.setDataPath(getLocationData(model))
                    bean1.setImageElem(model.getImageElem())
                    bean1.setV2TIMMessage(model)
                    val intent = Intent(TUIChatService.getAppContext(), ImageVideoScanActivity::class.java)
                    // The activity is started from the application context rather than an
                    // Activity, so Android requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("open_message_scan", bean1)
                    val forwardMode = false
                    intent.putExtra("forward_mode", forwardMode)
                    TUIChatService.getAppContext().startActivity(intent)
                } else {
                    val bean1 = VideoMessageBean()
                    bean1.setDataPath(getLocationData(model))
                    bean1.setVideoElem(model.getVideoElem())
                    bean1.setV2TIMMessage(model)
                    val intent = Intent(TUIChatService.getAppContext(), ImageVideoScanActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("open_message_scan", bean1)
                    val forwardMode = false
                    intent.putExtra("forward_mode", forwardMode)
                    TUIChatService.getAppContext().startActivity(intent)
                }
            }
        })

    }

    /**
     * Reads getVideoElem without a null check, so it is only called for non-image messages.
     */
    private fun getVideoDuration(bean: V2TIMMessage): String {
        val videoElem = bean.getVideoElem()
        return DateTimeUtil.formatSecondsTo00(videoElem.getDuration())
    }

    /**
     * For images, our own message uses its local file if that file exists. Otherwise every
     * image-list entry of type 1 gives a generated cache path, and the last one wins. If no path
     * is found, the URL of the first list entry is used. For videos, our own message with a
     * snapshot path uses that path. Otherwise the path starts as the video download path, and the
     * downloaded snapshot replaces it if that file exists. Any other type returns "".
     */
    fun getLocationData(datum: V2TIMMessage): String {
        var path = ""
        when (datum.getElemType()) {
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> {
                val imageElem = datum.getImageElem()
                val localPath = imageElem.getPath()
                if (datum.isSelf() && !TextUtils.isEmpty(localPath) && File(localPath).exists()) {
                    path = localPath
                } else {
                    for (m in imageElem.getImageList()) {
                        if (m.getType() == 1) {
                            path = ImageUtil.generateImagePath(m.getUUID(), 1)
                        }
                    }
                }
                if (TextUtils.isEmpty(path)) {
                    path = datum.getImageElem().getImageList()[0].getUrl()
                }
            }
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> {
                val videoElem = datum.getVideoElem()
                if (datum.isSelf() && !TextUtils.isEmpty(videoElem.getSnapshotPath())) {
                    ImageUtil.getImageSize(videoElem.getSnapshotPath())
                    path = videoElem.getSnapshotPath()
                } else {
                    // Uri.parse(...).path keeps only the path part of the joined string, and the
                    // !! throws if parsing finds no path.
                    path = Uri.parse(TUIConfig.getVideoDownloadDir() + videoElem.getVideoUUID()).path!!
                    val snapPath = TUIConfig.getImageDownloadDir() + videoElem.getSnapshotUUID()
                    if (File(snapPath).exists()) {
                        path = snapPath
                    }
                }
                // Falls back to the element's own snapshot path, which may itself be empty.
                if (TextUtils.isEmpty(path)) {
                    path = datum.getVideoElem().getSnapshotPath()
                }
            }
            else -> {

            }
        }

        return path
    }

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_my_user_media
    }

}
