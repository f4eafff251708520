/*
 * Lists collected items and picks a row layout from each item's content type, handing image or
 * video, voice and file rows to their helper objects and filling text rows itself. getItemViewType
 * maps the model type to a view type, getContentViewId turns that view type into a layout, and
 * onBindViewHolder switches on the same view type to pick the binder, so the three must stay in
 * step. Every row also gets its source and a date.
 */
package com.fenvoro.im.module.myself.adapter

import android.app.Activity
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.MyCollectModel
import com.im.sdk.base.utils.DateUtil
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class MyCollectAdapter(activity: Activity, data: List<MyCollectModel>) :
    BaseRecyclerAdapter<MyCollectModel>(data) {
    private var mActivity: Activity = activity

    /**
     * Model types 2 and 3 give view type 3, 4 gives 4, 5 gives 2 and anything else gives 1, so
     * model type numbers and view type numbers do not match.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).type) {
            2, 3 -> MyCollectImageHelper.TYPE_COLLECT_CONTENT_IMAGE //图片、视频
            4 -> MyCollectSoundsHelper.TYPE_COLLECT_CONTENT_SOUNDS //语音
            5 -> MyCollectFileHelper.TYPE_COLLECT_CONTENT_FILE //文件
            else -> 1 //文本
        }
    }

    override fun onBindViewHolder(holder: SmartViewHolder, model: MyCollectModel, position: Int) {
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            MyCollectSoundsHelper.TYPE_COLLECT_CONTENT_SOUNDS -> {
                MyCollectSoundsHelper.collectContentSoundsInit(
                    holder.itemView.context, holder, model, position
                )
            }
            MyCollectImageHelper.TYPE_COLLECT_CONTENT_IMAGE -> {
                MyCollectImageHelper.collectContentImageInit(
                    holder.itemView.context, holder, model, position
                )
            }
            MyCollectFileHelper.TYPE_COLLECT_CONTENT_FILE -> {
                MyCollectFileHelper.collectContentFileInit(
                    holder.itemView.context, holder, model, position
                )
            }
            else -> {
                val content = model.content
                holder.text(R.id.tv_collect_text, content ?: "")
            }
        }
        holder.text(R.id.tv_collect_source, "来自-${model.source}")
        // The timestamp is multiplied by 1000, so it is read as seconds and turned into
        // milliseconds before it is formatted as year-month-day.
        holder.text(
            R.id.tv_collect_time,
            DateUtil.getMyTimeStr(model.timestamp * 1000, "yyyy-MM-dd")
        )
    }

    override fun getContentViewId(viewType: Int): Int {
        return when (viewType) {
            MyCollectSoundsHelper.TYPE_COLLECT_CONTENT_SOUNDS -> {
                MyCollectSoundsHelper.getContentViewId()
            }
            MyCollectImageHelper.TYPE_COLLECT_CONTENT_IMAGE -> {
                MyCollectImageHelper.getContentViewId()
            }
            MyCollectFileHelper.TYPE_COLLECT_CONTENT_FILE -> {
                MyCollectFileHelper.getContentViewId()
            }
            else -> {
                R.layout.item_mycollect_text
            }

        }
    }
}
