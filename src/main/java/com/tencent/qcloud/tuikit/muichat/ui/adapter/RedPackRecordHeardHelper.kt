/*
 * Binds the header row of a red packet record list: whether it lists received or sent packets, the
 * owner's avatar and name, the total amount and count, and a time label. It keeps no state.
 * RedPacketRecordAdapter passes in the type, model, time and listener that it stores. A tap on the
 * time label goes to IRedPackRecordTimeListener.
 */
package com.tencent.qcloud.tuikit.muichat.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.im.sdk.base.network.timhttp.http.model.RedPacketRecordModel
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.qcloud.tuikit.tuichat.R

class RedPackRecordHeardHelper {

    companion object {

        /**
         * RedPacketRecordAdapter returns this value for position 0 only, and rows use 1.
         */
        const val TYPE_RED_PACKET_RECORD_HEARD = 0

        fun getContentViewId(): Int {
            return R.layout.item_red_record_heard
        }
        fun redPackRecordHeardInit(
            holder: SmartViewHolder,
            type: String,
            redPacketRecordModel: RedPacketRecordModel?,
            time: String,
            iRedPackRecordTimeListener: IRedPackRecordTimeListener?
        ) {
            val tv_red_packet_time = holder.getView<View>(R.id.tv_red_packet_time) as TextView
            val iv_red_packet_record_header =
                holder.getView<View>(R.id.iv_red_packet_record_header) as ImageView
            val tv_red_packet_record_name = holder.getView<View>(R.id.tv_red_packet_record_name) as TextView
            val tv_red_packet_record_money = holder.getView<View>(R.id.tv_red_packet_record_money) as TextView
            val tv_type = holder.getView<View>(R.id.tv_type) as TextView
            val tv_red_count = holder.getView<View>(R.id.tv_red_count) as TextView
            // Type "1" labels the list as received packets; any other value, empty included,
            // labels it as sent.
            tv_type.text = if ("1" == type) "收到的红包" else "发出的红包"
            // With a null model, Kotlin's toString on a null value sets the text to "null"; the
            // same holds for count below.
            tv_red_packet_record_money.text = redPacketRecordModel?.giftCount.toString()
            tv_red_packet_record_name.text = redPacketRecordModel?.nickName
            tv_red_count.text = redPacketRecordModel?.count.toString()
            GlideUtils.loadAvatarImg(iv_red_packet_record_header, redPacketRecordModel?.userLogoThumb)
            tv_red_packet_time.text = time
            // The click is handled in doClick; when no listener was supplied, the tap does
            // nothing.
            tv_red_packet_time.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    iRedPackRecordTimeListener?.onRedPackRecordTimeClick()
                }

            })
        }

        /**
         * Implemented by the adapter's owner and handed over through
         * setIRedPackRecordTimeListener.
         */
        interface IRedPackRecordTimeListener {
            fun onRedPackRecordTimeClick()
        }
    }
}
