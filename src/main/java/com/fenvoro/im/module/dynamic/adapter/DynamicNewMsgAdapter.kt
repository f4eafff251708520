/*
 * Binds each new-message entry about a community post: sender avatar and name, time, a thumbnail
 * and the original post text. The model's type decides whether the row shows the like icon or the
 * message content.
 */
package com.fenvoro.im.module.dynamic.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgModel
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.qcloud.tuicore.component.gatherimage.UserIconView

class DynamicNewMsgAdapter(data: MutableList<DynamicNewMsgModel>) : BaseRecyclerAdapter<DynamicNewMsgModel>(data) {
    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_dynamicnewmsg
    }

    override fun onBindViewHolder(holder: SmartViewHolder, model: DynamicNewMsgModel, position: Int) {
        val ivDynamicNewMsgHeader = holder.getView(R.id.iv_dynamic_new_msg_header) as UserIconView
        val tvDynamicMsgName = holder.getView(R.id.tv_dynamic_msg_name) as TextView
        val ivLike = holder.getView<View>(R.id.iv_like)
        val tvDynamicMsgContent = holder.getView(R.id.tv_dynamic_msg_content) as TextView
        val tvDynamicTime = holder.getView(R.id.tv_dynamic_time) as TextView
        val ivDynamicMsgImg = holder.getView(R.id.iv_dynamic_msg_img) as ImageView
        val tvDynamicContent = holder.getView(R.id.tv_dynamic_content) as TextView
        // The icon view takes a list of URLs, so the single logo is wrapped in a one-item list.
        val logo = List<Any>(1) { model.userLogo }
        ivDynamicNewMsgHeader.setIconUrls(logo)
        GlideUtils.loadAvatarImg(ivDynamicMsgImg, model.img)
        tvDynamicMsgName.setText(model.nickName)
        // Type 2 shows the like icon and makes the content INVISIBLE, which keeps its space in the
        // row. Any other type hides the icon with GONE and shows the content text. Both branches
        // set both views' visibility, so recycled rows carry nothing over.
        if (model.type == 2) {
            ivLike.visibility = View.VISIBLE
            tvDynamicMsgContent.visibility = View.INVISIBLE
        } else {
            ivLike.visibility = View.GONE
            tvDynamicMsgContent.visibility = View.VISIBLE
            tvDynamicMsgContent.setText(model.content)
        }
        tvDynamicTime.setText(model.addTime)
        tvDynamicContent.setText(model.communityContent)
    }

}
