/*
 * Binds the header row (view type 0) from the holder's views. It attaches four click handlers that
 * forward to the optional listener, then fills the avatar, nickname and background from the user
 * model. A separate tag model drives the new-message banner, which shows only for a positive
 * count. A null user model skips everything, so a recycled header keeps what it showed before.
 */
package com.fenvoro.im.module.dynamic.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.dynamic.contract.IDynamicClickListener
import com.fenvoro.im.module.dynamic.model.DynamicModel
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgTagModel
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class DynamicHeardHelper {
    companion object {
        const val TYPE_DYNAMIC_HEARD = 0

        val contentViewId: Int
            get() {
                return R.layout.item_dynamic_heard
            }

        fun dynamicHeardInit(holder: SmartViewHolder,
                             model: DynamicModel.DynamicUserInfoModel?,
                             dynamicNewMsgTagModel: DynamicNewMsgTagModel?,
                             mClickListener: IDynamicClickListener?, position: Int) {
            if (model == null) {
                return
            }
            val ivHeadBg: ImageView = holder.getView(R.id.iv_head_bg) as ImageView
            // Despite its name, this view shows the user's nickname, not a message count.
            val tvNewMsgCount: TextView = holder.getView(R.id.tv_dynamic_heard_nick) as TextView
            val ivDynamicHeardHead: ImageView = holder.getView(R.id.iv_dynamic_head_header) as ImageView

            val newMsgTag = holder.getView<View>(R.id.layout_dynamic_new_mag)
            val llNewMsg = holder.getView<View>(R.id.ll_new_msg_content)
            val ivNewMsgHead: ImageView = holder.getView(R.id.iv_new_msg_head) as ImageView
            val tvNewCount: TextView = holder.getView(R.id.tv_new_msg_count) as TextView

            // Listeners are replaced on every bind; with a null listener, each null-safe call
            // turns a click into a no-op.
            newMsgTag.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    mClickListener?.onHeardNewMessageClick()
                }
            })
            holder.getView<View>(R.id.iv_head_send_dynamic).setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    mClickListener?.onHeardSendDynamicClick()
                }
            })
            // Returning true consumes the long press, so a plain click does not also fire after
            // it.
            holder.getView<View>(R.id.iv_head_send_dynamic).setOnLongClickListener {
                mClickListener?.onHeardSendDynamicLongClick()
                true
            }
            ivHeadBg.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    mClickListener?.onHeardBackgroundClick()
                }
            })
            GlideUtils.loadAvatarImg(ivDynamicHeardHead, model.userLogo)
            tvNewMsgCount.setText(model.nickname)
            GlideUtils.loadImgByRv(ivHeadBg, model.backgroundPicture, 1)
            // Example: a count of 3 shows the banner with 3 formatted into the tip text and the
            // sender's avatar loaded. A count of 0, a negative count or a null tag model hides the
            // banner with GONE, which frees its space.
            if (dynamicNewMsgTagModel != null && dynamicNewMsgTagModel.count > 0) {
                llNewMsg.visibility = View.VISIBLE
                val tipCount = String.format("%s条新消息", dynamicNewMsgTagModel.count)
                tvNewCount.setText(tipCount)
                GlideUtils.loadAvatarImg(ivNewMsgHead, dynamicNewMsgTagModel.userLogo)
            } else {
                llNewMsg.visibility = View.GONE
            }
        }

    }
}
