package com.im.sdk.base.network.timhttp.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.im.sdk.R
import com.im.sdk.base.common.basemodel.GroupManagerModel
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine

/**
 * Binds group manager rows, one per model, showing the avatar loaded from faceUrl and the
 * nickname. No click handling is set here.
 */
class GroupManagerAdapter(
    context: Context, list: List<GroupManagerModel>
) : BaseRecyclerAdapter<GroupManagerModel>(list) {
    var mContext: Context = context
    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_groupmanager
    }

    override fun onBindViewHolder(
        holder: SmartViewHolder,
        model: GroupManagerModel,
        position: Int
    ) {
        // These ids must exist in item_groupmanager, or the casts throw when the row is bound.
        val icon = holder.getView(R.id.group_member_icon) as ImageView
        val name = holder.getView(R.id.tv_name) as TextView
        GlideEngine.loadImage(icon, model.faceUrl)
        name.text = model.nickName
    }
}
