/*
 * Shows a user's red packet record. Position 0 is a summary header drawn by
 * RedPackRecordHeardHelper, and each later position is one RedPacketChild row with amount, time
 * and a name. The header's inputs (model, time label, type and time-click listener) are held in
 * adapter fields. setRedPacketRecordModel updates them and rebinds row 0. The listener is only
 * read when the header binds, so it must be set before that bind or followed by a rebind of row 0.
 * The type string also decides which name each row shows.
 */
package com.tencent.qcloud.tuikit.muichat.ui.adapter

import android.view.View
import android.widget.TextView

import com.im.sdk.base.network.timhttp.http.model.RedPacketRecordModel
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.qcloud.tuikit.tuichat.R

class RedPacketRecordAdapter(data: List<RedPacketRecordModel.RedPacketChild>) :
    BaseRecyclerAdapter<RedPacketRecordModel.RedPacketChild>(data) {

    private var mRedPacketRecordModel: RedPacketRecordModel? = null
    /**
     * Header time label, empty until setRedPacketRecordModel runs.
     */
    private var mTime: String = ""
    /**
     * Defaults to "1", so before any model arrives the header reads as received packets and rows
     * show their own nickName.
     */
    private var mType: String = "1"
    private var mIRedPackRecordTimeListener: RedPackRecordHeardHelper.Companion.IRedPackRecordTimeListener? =
        null

    fun setRedPacketRecordModel(
        redPacketRecordModel: RedPacketRecordModel,
        time: String,
        type: String
    ) {
        mRedPacketRecordModel = redPacketRecordModel
        mTime = time
        mType = type
        // Rows also read mType and the model's nickName, but only row 0 is notified, so rows
        // already bound keep their old name until they rebind.
        this.notifyItemChanged(0)
    }

    fun setIRedPackRecordTimeListener(iRedPackRecordTimeListener: RedPackRecordHeardHelper.Companion.IRedPackRecordTimeListener) {
        // Not followed by a notify, so a header that is already bound keeps the listener it
        // captured.
        this.mIRedPackRecordTimeListener = iRedPackRecordTimeListener;
    }

    override fun getContentViewId(viewType: Int): Int {
        return if (viewType == RedPackRecordHeardHelper.TYPE_RED_PACKET_RECORD_HEARD) {
            RedPackRecordHeardHelper.getContentViewId()
        } else {
            R.layout.item_red_packet_record;
        }
    }

    override fun onBindViewHolder(
        holder: SmartViewHolder,
        model: RedPacketRecordModel.RedPacketChild?,
        position: Int
    ) {

        if (getItemViewType(position) == RedPackRecordHeardHelper.TYPE_RED_PACKET_RECORD_HEARD) {
            RedPackRecordHeardHelper.redPackRecordHeardInit(
                holder,
                mType,
                mRedPacketRecordModel,
                mTime,
                this.mIRedPackRecordTimeListener
            )
        } else {
            val tv_red_pack_receiver = holder.getView<View>(R.id.tv_red_pack_receiver) as TextView
            val tv_red_pack_receiver_time = holder.getView<View>(R.id.tv_red_pack_receiver_time) as TextView
            val tv_red_pack_receiver_money = holder.getView<View>(R.id.tv_red_pack_receiver_money) as TextView
            tv_red_pack_receiver_money.text = String.format("%s元", model?.giftMoney)
            tv_red_pack_receiver_time.text = model?.addTime
            // Received packets show the sender per row; sent packets show the record owner
            if (mType == "1"){
                tv_red_pack_receiver.text = model?.nickName
            }else{
                tv_red_pack_receiver.text = mRedPacketRecordModel?.nickName
            }
        }
    }
    /**
     * getContentViewId and onBindViewHolder branch on this value, so only position 0 may return
     * the header type.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) RedPackRecordHeardHelper.TYPE_RED_PACKET_RECORD_HEARD else
            1
    }
}
