/*
 * Binds the header row of a red packet's details: the total amount, the sender's avatar and name,
 * and a line showing how many packets have been claimed. It keeps no state; RedPackInfoAdapter
 * calls redPackInfoInit for position 0 with the model it got from setHeardInfo.
 */
package com.tencent.qcloud.tuikit.muichat.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.im.sdk.base.network.timhttp.http.model.RedPacketInfoModel
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.qcloud.tuikit.tuichat.R

class RedPackInfoHeardHelper {

    companion object {

        /**
         * Receiver rows use view type 1, so this value must stay different from it for the header
         * check to work.
         */
        const val TYPE_RED_PACKET_HEARD = 0

        fun getContentViewId(): Int {
            return R.layout.item_red_packet_heard
        }

        fun redPackInfoInit(
            holder: SmartViewHolder,
            redPacketInfoModel: RedPacketInfoModel?
        ) {
            val tv_red_packet_money = holder.getView<View>(R.id.tv_red_packet_money) as TextView
            val iv_red_packet_head = holder.getView<View>(R.id.iv_red_packet_head) as ImageView
            val tv_name = holder.getView<View>(R.id.tv_name) as TextView
            val tv_red_packet_number = holder.getView<View>(R.id.tv_red_packet_number) as TextView
            // Both the model and its child list are forced non-null here.
            val child = redPacketInfoModel!!.child
            // The claimed count is child.size - 1. For example, giftQuantity 5 with 6 children
            // gives 5 claimed, which matches and shows the all-claimed text with the count and the
            // total.
            if (child!!.size - 1 == redPacketInfoModel.giftQuantity) {
                //领完了
                tv_red_packet_number.text = String.format(
                    "%s个红包共%s,已被抢光",
                    redPacketInfoModel.giftQuantity,
                    redPacketInfoModel.giftMoney
                )
            } else {
                // Otherwise shows claimed out of total, plus the money. For example, 4 children
                // and giftQuantity 5 give 3/5.
                tv_red_packet_number.text = String.format(
                    "已领取%s/%S个，共%s元",
                    redPacketInfoModel.child?.size?.minus(1), redPacketInfoModel.giftQuantity,
                    redPacketInfoModel.giftMoney
                )
            }
            tv_red_packet_money.text = redPacketInfoModel.giftMoney
            GlideUtils.loadAvatarImg(iv_red_packet_head, redPacketInfoModel.userLogoThumb)
            tv_name.text = String.format("我是%s共发出", redPacketInfoModel.userNickName)
        }
    }
}
