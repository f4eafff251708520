/*
 * Shows a ranking list in which an item flagged as the header is drawn by RankingHeardHelper from
 * its nested list, and every other item becomes a row with rank, nickname, level, avatar and an
 * experience field. mType decides whether that field shows points or a grade display; setRankType
 * does not refresh rows, so a new type applies from the next bind.
 */
package com.fenvoro.im.module.myself.adapter

import android.widget.ImageView
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.RankingItem
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager

class RankingAdapter(data: List<RankingItem>) :
    BaseRecyclerAdapter<RankingItem>(data) {
    // 3 时经验栏显示等级
    var mType = 1

    override fun getItemViewType(position: Int): Int {
        // isHeard is nullable; only true gives a header, while false or null give a normal row.
        return if (getItem(position).isHeard == true) 1 else 0
    }

    fun setRankType(type: Int) {
        this.mType = type
    }

    override fun getContentViewId(viewType: Int): Int {
        return if (viewType == 1) RankingHeardHelper.getContentViewId()
        else R.layout.item_ranking
    }

    override fun onBindViewHolder(holder: SmartViewHolder, model: RankingItem, position: Int) {
        if (getItemViewType(position) == 1) {
            RankingHeardHelper.rankingHeardInit(
                holder.itemView.context, holder, model.list, position, mType
            )
        } else {
            holder.text(R.id.tv_rank, model.rank)
            holder.text(R.id.tv_nick_name, model.nickname)
            holder.text(R.id.tv_rank_lv, "Lv${model.grade?.level}")
            holder.text(R.id.tv_experience, "+${model.pointSum}")
            val textView = holder.getView(R.id.tv_experience) as TextView
            val ivAvatar = holder.getView(R.id.iv_avatar) as ImageView
            GlideUtils.loadImg(
                ivAvatar, model.portraituri,
                1, true
            )
            // Replaces the points text written above: with mType 3 the field gets the grade
            // display for the level, with 0 used when grade or level is null.
            if (mType == 3) {
                FaceManager.handlerGradeText(textView, model.grade?.level?:0)
            } else {
                textView.text = "+${model.pointSum}"
            }
        }

    }
}
