/*
 * Binds conversation models to share-list rows, loading each model's avatar into the icon view
 * through GlideUtils and showing the model's name beside it.
 */
package com.im.sdk.base.widget.adaptor

import android.widget.ImageView
import android.widget.TextView

import com.im.sdk.R
import com.im.sdk.base.common.basemodel.ConversationModel
import com.im.sdk.base.utils.GlideUtils

class ShareFriendsAdapter(data: MutableList<ConversationModel>) : BaseRecyclerAdapter<ConversationModel>(data) {
    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_share_friend
    }

    override fun onBindViewHolder(
        holder: SmartViewHolder,
        model: ConversationModel?,
        position: Int
    ) {
        val view = holder.getView(R.id.group_member_icon) as ImageView
        val view1 = holder.getView(R.id.tv_name) as TextView
        GlideUtils.loadImg(view, model?.avatar, 10 ,false)
        // A null model still binds the row: loadImg gets a null avatar and the name text is set to
        // null.
        view1.text = model?.name
    }
}
