/*
 * Lists the details of one red packet. Position 0 is a summary header and each later position is a
 * receiver row bound from a Child item. The header's data lives apart from the list in
 * mRedPacketInfoModel and is pushed in through setHeardInfo. The header itself is drawn by
 * RedPackInfoHeardHelper. getItemViewType, getContentViewId and onBindViewHolder all branch on the
 * same header type constant, so the three must stay in step.
 */
package com.tencent.qcloud.tuikit.muichat.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.im.sdk.base.network.timhttp.http.model.RedPacketInfoModel
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.qcloud.tuikit.tuichat.R

class RedPackInfoAdapter(data: List<RedPacketInfoModel.Child>):BaseRecyclerAdapter<RedPacketInfoModel.Child>(data) {

    /**
     * Header source, null until setHeardInfo runs; the header binder dereferences it, so it must
     * be set before row 0 is bound.
     */
    private var mRedPacketInfoModel: RedPacketInfoModel? = null

    fun setHeardInfo(redPacketInfoModel: RedPacketInfoModel) {
        mRedPacketInfoModel = redPacketInfoModel
        // Only the header reads this model, so only row 0 is rebound and the receiver rows keep
        // their binding.
        this.notifyItemChanged(0)
    }

    override fun getContentViewId(viewType: Int): Int {

        return if (viewType == RedPackInfoHeardHelper.TYPE_RED_PACKET_HEARD)
            RedPackInfoHeardHelper.getContentViewId()
        else
            R.layout.item_red_packet_info_man
    }

    override fun onBindViewHolder(
        holder: SmartViewHolder,
        model: RedPacketInfoModel.Child?,
        position: Int
    ) {
        if (getItemViewType(position) == RedPackInfoHeardHelper.TYPE_RED_PACKET_HEARD) {
            RedPackInfoHeardHelper.redPackInfoInit(holder, mRedPacketInfoModel)
        } else {
            val iv_user_heard = holder.getView<View>(R.id.iv_user_heard) as ImageView
            val tv_name = holder.getView<View>(R.id.tv_name) as TextView
            val tv_price = holder.getView<View>(R.id.tv_price) as TextView
            val tv_time = holder.getView<View>(R.id.tv_time) as TextView
            val tv_best_luck = holder.getView<View>(R.id.tv_best_luck)
            // bestLuck is compared with the string "1"; a null model or any other value hides the
            // best-luck tag.
            if ("1" == model?.bestLuck) {
                tv_best_luck.visibility = View.VISIBLE
            } else {
                tv_best_luck.visibility = View.GONE
            }
            tv_name.text = model?.userNickName
            // Adds the currency suffix, so for example a giftMoney of "8.88" shows as "8.88元".
            tv_price.text = String.format("%s元",model?.giftMoney)
            tv_time.text = model?.addTime
            GlideUtils.loadAvatarImg(iv_user_heard, model?.portraitUri)
        }
    }
    // The first row is the red packet header; all others are receiver rows
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) RedPackInfoHeardHelper.TYPE_RED_PACKET_HEARD else
            1
    }

    private fun redPackInfoContentInit(
    ) {

    }

}
