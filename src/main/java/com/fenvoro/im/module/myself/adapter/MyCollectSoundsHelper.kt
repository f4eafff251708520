/*
 * Binds voice rows of the collection list into the voice row layout; MyCollectAdapter routes model
 * type 4 items here under view type 4.
 */
package com.fenvoro.im.module.myself.adapter

import android.content.Context
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.MyCollectModel
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class MyCollectSoundsHelper {

    companion object {

        private val mDrawableTransitionOptions: DrawableTransitionOptions =
            DrawableTransitionOptions.withCrossFade()

        const val TYPE_COLLECT_CONTENT_SOUNDS = 4 //语音

        fun collectContentSoundsInit(
            context: Context,
            holder: SmartViewHolder,
            model: MyCollectModel,
            position: Int
        ) {
            // Only the size text is set; the row shows no other field of the model.
            holder.text(R.id.tv_sounds_size, model.fileSize)
        }

        fun getContentViewId(): Int {
            return R.layout.item_mycollect_sounds
        }
    }

}
