/*
 * Binds file rows of the collection list, writing the file name and size into the file row layout;
 * MyCollectAdapter routes model type 5 items here under view type 2.
 */
package com.fenvoro.im.module.myself.adapter

import android.content.Context
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.MyCollectModel
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class MyCollectFileHelper {

    companion object {

        private val mDrawableTransitionOptions: DrawableTransitionOptions =
            DrawableTransitionOptions.withCrossFade()
        /**
         * Must stay different from the image (3), voice (4) and text (1) view types, because the
         * adapter switches on these values.
         */
        const val TYPE_COLLECT_CONTENT_FILE = 2 //文件

        fun collectContentFileInit(
            context: Context,
            holder: SmartViewHolder,
            model: MyCollectModel,
            position: Int
        ) {
            holder.text(R.id.tv_collect_filename, model.fileName)
            holder.text(R.id.tv_collect_filesize, model.fileSize)
        }

        fun getContentViewId(): Int {
            return R.layout.item_mycollect_file
        }
    }

}
