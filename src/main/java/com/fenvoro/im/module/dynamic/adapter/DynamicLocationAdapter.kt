/*
 * Lists point-of-interest results in a RecyclerView and styles each row by its position. The first
 * two rows show only a title, and later rows add the item's snippet as a second line. The activity
 * is kept only to resolve colors.
 */
package com.fenvoro.im.module.dynamic.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.fenvoro.im.R
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

/**
 * 位置适配器
 */
class DynamicLocationAdapter(activity: Activity, data: List<PoiItem>) : BaseRecyclerAdapter<PoiItem>(data) {
    private var mActivity: Activity = activity

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_dynamicloaction
    }

    override fun onBindViewHolder(holder: SmartViewHolder, model: PoiItem, position: Int) {
        val tvLocationTitle = holder.getView(R.id.tv_location_title) as TextView
        val tvLocationSecondTitle = holder.getView(R.id.tv_location_second_title) as TextView
        // Rows 0 and 1 hide the second line, and only row 0 colors its title with color_656684;
        // all other rows use black. Every branch sets both the color and the visibility, so a
        // recycled holder never keeps the look from another position.
        when (position) {
            0 -> {
                tvLocationTitle.setTextColor(mActivity.getResources().getColor(R.color.color_656684))
                tvLocationSecondTitle.setVisibility(View.GONE)
            }
            1 -> {
                tvLocationTitle.setTextColor(mActivity.getResources().getColor(R.color.black))
                tvLocationSecondTitle.setVisibility(View.GONE)
            }
            else -> {
                tvLocationTitle.setTextColor(mActivity.getResources().getColor(R.color.black))
                tvLocationSecondTitle.setVisibility(View.VISIBLE)
                tvLocationSecondTitle.setText(model.snippet)
            }
        }
        tvLocationTitle.setText(model.title)
    }
}
