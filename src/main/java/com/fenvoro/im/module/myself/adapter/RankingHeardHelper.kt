/*
 * Fills the header row of the ranking list with up to three top entries, setting avatar, level
 * text, name and an experience field for each slot. The number of slots written follows the size
 * of the nested list, and the type passed in by RankingAdapter decides whether the experience
 * field shows points or a grade display.
 */
package com.fenvoro.im.module.myself.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.RankingItem
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager

class RankingHeardHelper {

    companion object {

        /**
         * Matches the view type RankingAdapter returns for header items, though the adapter
         * compares against the literal 1.
         */
        const val TYPE_RANK_HEARD = 1


        fun rankingHeardInit(
            context: Context, holder: SmartViewHolder,
            list: List<RankingItem>?, position: Int, type: Int
        ) {
            val ivFirstAvatar = holder.getView(R.id.iv_first_avatar) as ImageView
            val ivSecondAvatar = holder.getView(R.id.iv_two_avatar) as ImageView
            val ivThirdAvatar = holder.getView(R.id.iv_third_avatar) as ImageView
            val tvFirstExp = holder.getView(R.id.tv_first_exp) as TextView
            val tvSecondExp = holder.getView(R.id.tv_second_exp) as TextView
            val tvThirdExp = holder.getView(R.id.tv_third_exp) as TextView
            // Only sizes 1, 2 and 3 are handled; a null list, an empty list or one with more than
            // three entries writes nothing, leaving the header views as they were.
            when (list?.size) {
                // Index 0 fills the first slot, 1 the second and 2 the third, matching the first,
                // two and third views.
                3 -> {
                    // A null grade or level makes the label Lv followed by null, since Kotlin
                    // string templates print null.
                    holder.text(R.id.tv_first_lv, "Lv${list[0].grade?.level}")
                    holder.text(R.id.tv_first_name, list[0].nickname)
                    // type 3 matches RankingAdapter's mType 3: the grade display replaces points,
                    // with level 0 when grade or level is null.
                    if (type == 3) {
                        FaceManager.handlerGradeText(tvFirstExp,list[0].grade?.level?:0)
                        FaceManager.handlerGradeText(tvSecondExp,list[1].grade?.level?:0)
                        FaceManager.handlerGradeText(tvThirdExp,list[2].grade?.level?:0)
                    } else {
                        tvFirstExp.text = "+${list[0].pointSum}"
                        tvSecondExp.text = "+${list[1].pointSum}"
                        tvThirdExp.text = "+${list[2].pointSum}"
                    }
                    holder.text(R.id.tv_second_lv, "Lv${list[1].grade?.level}")
                    holder.text(R.id.tv_second_name, list[1].nickname)
                    holder.text(R.id.tv_third_lv, "Lv${list[2].grade?.level}")
                    holder.text(R.id.tv_third_name, list[2].nickname)
                    GlideUtils.loadImg(
                        ivFirstAvatar, list[0].portraituri,
                        1, true
                    )
                    GlideUtils.loadImg(
                        ivSecondAvatar, list[1].portraituri,
                        1, true
                    )
                    GlideUtils.loadImg(
                        ivThirdAvatar, list[2].portraituri,
                        1, true
                    )
                }
                // With two entries the third slot's views are not written, so its avatar, name and
                // experience keep what they held before.
                2 -> {
                    holder.text(R.id.tv_first_lv, "Lv${list[0].grade?.level}")
                    holder.text(R.id.tv_first_name, list[0].nickname)
                    var tvLv = "Lv${list[1].grade?.level}"
                    if (type == 3) {
                        FaceManager.handlerGradeText(tvFirstExp,list[0].grade?.level?:0)
                        FaceManager.handlerGradeText(tvSecondExp,list[1].grade?.level?:0)
                    } else {
                        tvFirstExp.text = "+${list[0].pointSum}"
                        holder.text(R.id.tv_first_exp, "+${list[0].pointSum}")
                        holder.text(R.id.tv_second_exp, "+${list[1].pointSum}")
                    }
                    holder.text(R.id.tv_second_lv, tvLv)
                    holder.text(R.id.tv_second_name, list[1].nickname)
                    GlideUtils.loadImg(
                        ivFirstAvatar, list[0].portraituri,
                        1, true
                    )
                    GlideUtils.loadImg(
                        ivSecondAvatar, list[1].portraituri,
                        1, true
                    )
                }
                // With one entry only the first slot is written; the second and third slots stay
                // as they were.
                1 -> {
                    holder.text(R.id.tv_first_lv, "Lv${list[0].grade?.level}")
                    holder.text(R.id.tv_first_name, list[0].nickname)
                    if (type == 3) {
                        FaceManager.handlerGradeText(tvFirstExp,list[0].grade?.level?:0)
                    } else {
                        holder.text(R.id.tv_first_exp, "+${list[0].pointSum}")
                    }

                    GlideUtils.loadImg(
                        ivFirstAvatar, list[0].portraituri,
                        1, true
                    )
                }
            }
        }

        /**
         * Header layout, returned by RankingAdapter.getContentViewId for view type 1.
         */
        fun getContentViewId(): Int {
            return R.layout.item_ranking_heard
        }
    }

}
