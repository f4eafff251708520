/*
 * Binds each location choice as one text row that combines its region and its zh locale name.
 */
package com.fenvoro.im.module.myself.adapter

import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.ChooseLocationModel
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class ChooseLocationAdapter(data: MutableList<ChooseLocationModel>) :
    BaseRecyclerAdapter<ChooseLocationModel>(data) {


    override fun onBindViewHolder(holder: SmartViewHolder, model: ChooseLocationModel, position: Int) {

        // Region "X" with name "Y" gives "(X)  Y", with two spaces after the parenthesis.
        holder.text(R.id.tv_location_name, "(" + model.region + ")" + "  " + model.locale.zh)
    }

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_choose_location
    }
}
