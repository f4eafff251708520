/*
 * Supplies view type 3 and the layout resource for a video community entry, so an adapter can pick
 * and inflate that row.
 */
package com.fenvoro.im.module.dynamic.adapter

import com.fenvoro.im.R
import com.fenvoro.im.module.dynamic.model.DynamicModel
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class DynamicContentVideoHelper {
    companion object {
        const val TYPE_DYNAMIC_CONTENT_VIDEO = 3

        val contentViewId: Int
            get() = R.layout.item_dynamic_content_video

        fun dynamicContentVideoInit(holder: SmartViewHolder?, model: DynamicModel.CommunityModel?, position: Int) {

        }
    }
}
