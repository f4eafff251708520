/*
 * Binds each GroupRankItem to an item_group_rank row showing a round avatar, name, "ID:" plus
 * account, member count, a rank badge and an action button. The rank comes from the row position,
 * not the item, so the list must already be in rank order; setMyGroupDataStatus hides the rank
 * entirely. joinStatusValue sets the button's look, and each tap goes to the registered
 * OnAcceptClickListener, which does the actual work.
 */
package com.fenvoro.im.module.home.adapter

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.fenvoro.im.R
import com.fenvoro.im.module.home.model.GroupRankItem
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class GroupRankAdapter(context: Context, list: ArrayList<GroupRankItem>) :
    BaseRecyclerAdapter<GroupRankItem>(list, true) {
    /**
     * When true, onBindViewHolder hides both the rank number and the medal image; it is read only
     * at bind time.
     */
    var groupDataStatus: Boolean = false

    var mContext: Context = context

    override fun onBindViewHolder(holder: SmartViewHolder, model: GroupRankItem, position: Int) {
        val tv_group_rank = holder.getView(R.id.tv_group_rank) as TextView
        val iv_group_avatar = holder.getView(R.id.iv_group_avatar) as ImageView
        val tv_group_name = holder.getView(R.id.tv_group_name) as TextView
        val tv_group_id = holder.getView(R.id.tv_group_id) as TextView
        val tv_group_number = holder.getView(R.id.tv_group_number) as TextView
        val iv_group_rank = holder.getView(R.id.iv_group_rank) as ImageView
        val btn_accept = holder.getView(R.id.btn_accept) as Button

        GlideUtils.loadRoundImg(
            iv_group_avatar, model.portraituri, R.drawable.core_default_group_icon_light,
            R.drawable.core_default_group_icon_light, 1
        )
        if (!groupDataStatus) {
            // The first three positions show a medal image instead of a number; other rows show
            // position plus one, so position 5 shows "6".
            if (position <= 2) {
                tv_group_rank.visibility = View.GONE
                iv_group_rank.visibility = View.VISIBLE
                val imageRes = when (position) {
                    0 -> R.mipmap.core_ranking_first
                    1 -> R.mipmap.core_ranking_second
                    2 -> R.mipmap.core_ranking_third
                    else -> R.mipmap.core_ranking_first
                }
                iv_group_rank.setImageResource(imageRes)
            } else {
                tv_group_rank.visibility = View.VISIBLE
                iv_group_rank.visibility = View.GONE
                tv_group_rank.setText((position + 1).toString())
            }
        } else {
            tv_group_rank.visibility = View.GONE
            iv_group_rank.visibility = View.GONE
        }

        //群名称
        tv_group_name.setText(model.name)
        //群id
        val builder2 = String.format("ID:%s", model.groupAccount)
        tv_group_id.setText(builder2)

        //群成员数量
        tv_group_number.setText(model.memberCount.toString())

        // Each case sets colour, enabled state, label and background together, because a recycled
        // row otherwise keeps the previous item's values. Status 2 greys out and disables the
        // button; 1 shows the send-message label with the outlined background; 0 and 3 show the
        // join label.
        when (model.joinStatusValue) {
            0 -> {
                btn_accept.setTextColor(mContext.resources.getColorStateList(R.color.black))
                btn_accept.setEnabled(true)
                btn_accept.setText("加入群聊")
                btn_accept.setBackgroundResource(R.drawable.bg_main_color_half_round18)
            }
            1 -> {
                btn_accept.setTextColor(mContext.resources.getColorStateList(R.color.black))
                btn_accept.setEnabled(true)
                btn_accept.setText("发消息")
                btn_accept.setBackgroundResource(R.drawable.bg_main_color_line_half_round18)

            }
            2 -> {
                btn_accept.setTextColor(mContext.resources.getColorStateList(R.color.text_gray2))
                btn_accept.setEnabled(false)
                btn_accept.setText("已申请")
                btn_accept.setBackgroundResource(R.drawable.bg_main_color_half_round18)

            }
            4 -> {
                // Status 4 depends on a user-level flag: with secretHallOpen() true it looks like
                // status 1, otherwise like status 0.
                if (MyLocalUserRepository.getInstance().secretHallOpen()) {
                    btn_accept.setTextColor(mContext.resources.getColorStateList(R.color.black))
                    btn_accept.setEnabled(true)
                    btn_accept.setText("发消息")
                    btn_accept.setBackgroundResource(R.drawable.bg_main_color_line_half_round18)
                } else {
                    btn_accept.setTextColor(mContext.resources.getColorStateList(R.color.black))
                    btn_accept.setEnabled(true)
                    btn_accept.setText("加入群聊")
                    btn_accept.setBackgroundResource(R.drawable.bg_main_color_half_round18)
                }
            }
            3-> {
                btn_accept.setTextColor(mContext.resources.getColorStateList(R.color.black))
                btn_accept.setEnabled(true)
                btn_accept.setText("加入群聊")
                btn_accept.setBackgroundResource(R.drawable.bg_main_color_half_round18)
            }
        }
        // model.joinStatusValue is read when the button is tapped, while position is the value
        // captured at bind.
        btn_accept.setOnClickListener {
            if (mOnAcceptClickListener != null) {
                mOnAcceptClickListener?.onAcceptClick(model, model.joinStatusValue, position)
            }
        }
    }

    /**
     * When null, button taps do nothing.
     */
    var mOnAcceptClickListener: OnAcceptClickListener? = null

    fun setOnAcceptClickListener(onAcceptClickListener: OnAcceptClickListener) {
        mOnAcceptClickListener = onAcceptClickListener
    }

    /**
     * Rows already on screen keep their rank display until they are bound again.
     */
    fun setMyGroupDataStatus(status: Boolean) {
        groupDataStatus = status
    }
    /**
     * joinStatus is the raw joinStatusValue, so the receiver must read the same codes 0 to 4 that
     * style the button.
     */
    interface OnAcceptClickListener {
        fun onAcceptClick(model: GroupRankItem, joinStatus: Int, position: Int)
    }

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_group_rank
    }

}
