/*
 * Binds a text-only community entry: the companion gives view type 1 and its layout id, and
 * dynamicContentInit fills the nickname and the expandable content text into views taken from the
 * holder.
 */
package com.fenvoro.im.module.dynamic.adapter

import android.view.View
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.dynamic.model.DynamicModel
import com.im.sdk.base.widget.ExpandableTextView
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class DynamicContentTxHelper {
    companion object {
        const val TYPE_DYNAMIC_CONTENT_TEXT = 1

        val contentViewId: Int
            get() = R.layout.item_dynamic_content_text

        fun dynamicContentInit(holder: SmartViewHolder, model: DynamicModel.CommunityModel, position: Int) {
            // Both casts expect the layout from contentViewId; a holder inflated from another
            // layout would throw ClassCastException here.
            val tvContentMore: ExpandableTextView = holder.getView(R.id.tv_dynamic_content) as ExpandableTextView
            val tvDynamicNick: TextView = holder.getView(R.id.tv_dynamic_name) as TextView
            tvDynamicNick.setText(model.nickname)
            tvContentMore.setText(model.communityContent, position)
        }
    }
}
