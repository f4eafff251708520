/*
 * Lists regions by name, showing an arrow on regions with children and a check mark on items in
 * the base class's selection list; setMyChooseIndex marks one position whose row shows the
 * my-location label, only if that region has children.
 */
package com.fenvoro.im.module.myself.adapter

import android.view.View
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.RegionModel
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class RegionAdapter(data: List<RegionModel>) :
    BaseRecyclerAdapter<RegionModel>(data, false) {
    /**
     * -1 means no row shows the my-location label, as no position equals it.
     */
    private var mMyChooseLocation = -1

    override fun onBindViewHolder(holder: SmartViewHolder, model: RegionModel, position: Int) {
        val tvRegionName = holder.getView(R.id.tv_region_name) as TextView
        val ivChooseArrow = holder.getView<View>(R.id.iv_choose_arrow)
        val ivChoose = holder.getView<View>(R.id.iv_choose)
        val tvMyLocation = holder.getView<View>(R.id.tv_region_my_location)

        tvRegionName.text = model.name

        if (model.child.isNullOrEmpty()) {
            ivChooseArrow.visibility = View.GONE
            tvMyLocation.visibility = View.GONE
        } else {
            ivChooseArrow.visibility = View.VISIBLE
            tvMyLocation.visibility = if (mMyChooseLocation == position) View.VISIBLE else View.GONE
        }
        ivChoose.visibility = if (mSelectItemList.contains(model)) View.VISIBLE else View.GONE
    }

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_region
    }

    fun setMyChooseIndex(myChooseLocation: Int) {
        mMyChooseLocation = myChooseLocation
        // Only the given position is rebound, so the label appears there without redrawing the
        // rest of the list.
        notifyItemChanged(myChooseLocation)
    }
}
