/*
 * Binds image and video rows of the collection list into one shared layout, loading a preview into
 * the image view through GlideUtils.
 */
package com.fenvoro.im.module.myself.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.MyCollectModel
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class MyCollectImageHelper {

    companion object {

        private val mDrawableTransitionOptions: DrawableTransitionOptions =
            DrawableTransitionOptions.withCrossFade()

        /**
         * Used for both model types 2 and 3, so the binder reads model.type again to tell them
         * apart.
         */
        const val TYPE_COLLECT_CONTENT_IMAGE = 3 //图片

        fun collectContentImageInit(
            context: Context,
            holder: SmartViewHolder,
            model: MyCollectModel,
            position: Int
        ) {
            val ivCollectImg = holder.getView(R.id.iv_collect_img) as ImageView
            val ivVideoPlay = holder.getView<View>(R.id.iv_video_play)
            // Model type 2 hides the play icon and loads imgUrl; any other type reaching here,
            // which from MyCollectAdapter can only be type 3, shows the play icon and loads the
            // preview from videoUrl.
            if (model.type == 2) {//图片
                ivVideoPlay.visibility = View.GONE
                GlideUtils.loadImgByRv(
                    ivCollectImg, model.imgUrl,
                    1
                )
            } else { //视频
                ivVideoPlay.visibility = View.VISIBLE
                GlideUtils.loadImgByRv(
                    ivCollectImg, model.videoUrl,
                    1
                )
            }
        }

        fun getContentViewId(): Int {
            return R.layout.item_mycollect_image
        }
    }

}
