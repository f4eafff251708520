/*
 * Binds group member rows with an avatar, a nickname and a select icon shown only when the base
 * adapter is in multiple mode. Ids given to setMemberIdList mark members that are drawn as already
 * chosen and cannot be toggled. Other rows reflect mSelectItemList from the base adapter.
 */
package com.im.sdk.base.network.timhttp.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.im.sdk.R
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine

class SearchGroupMemberAdapter(
    context: Context, list: List<V2TIMGroupMemberFullInfo>, isSelectModel: Boolean
) : BaseRecyclerAdapter<V2TIMGroupMemberFullInfo>(list, isSelectModel) {
    var mContext: Context = context
    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_group_members
    }

    // members already in the list are shown selected and disabled
    private var mMemberIdList: List<String>? = null
    override fun onBindViewHolder(
        holder: SmartViewHolder, model: V2TIMGroupMemberFullInfo, position: Int
    ) {
        val icon = holder.getView(R.id.group_member_icon) as ImageView
        val name = holder.getView(R.id.tv_name) as TextView
        val select = holder.getView(R.id.iv_select) as ImageView
        select.visibility = if (isMultiple) View.VISIBLE else View.GONE
        GlideEngine.loadImage(icon, model.faceUrl)
        name.text = model.nickName
        // Every branch resets enabled, alpha and selected state. A recycled holder may still carry
        // a previous row's disabled, dimmed look.
        if (mMemberIdList == null) {
            holder.itemView.setEnabled(true)
            select.setSelected(false)
            holder.itemView.alpha = 1.0f
            select.setSelected(mSelectItemList.contains(model))
        } else {
            // For example, with a list of ["a"], the row for "a" is disabled, selected and drawn
            // at 0.3 alpha, while the row for "b" stays enabled at full alpha and is selected only
            // if picked.
            if (mMemberIdList!!.contains(model.userID)) {
                holder.itemView.setEnabled(false)
                select.setSelected(true)
                holder.itemView.alpha = 0.3f
            } else {
                holder.itemView.setEnabled(true)
                select.setSelected(false)
                holder.itemView.alpha = 1.0f
                select.setSelected(mSelectItemList.contains(model))
            }
        }
    }

    /**
     * The list reference is kept as given, not copied. notifyDataSetChanged then rebinds every row
     * so the new preset state shows.
     */
    fun setMemberIdList(memberIdList: List<String>) {
        mMemberIdList = memberIdList
        notifyDataSetChanged()
    }
}
