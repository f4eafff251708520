/*
 * Fills each bill row with its title, time and amount exactly as the model holds them, with no
 * formatting or conversion.
 */
package com.fenvoro.im.module.myself.adapter

import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.BillModel
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

/**
 * Wallet bill rows: what the entry is, when, and the amount.
 */
class BillAdapter(list: ArrayList<BillModel>) : BaseRecyclerAdapter<BillModel>(list) {

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_bill
    }

    override fun onBindViewHolder(holder: SmartViewHolder, model: BillModel, position: Int) {
        holder.text(R.id.tv_bill_title, model.title)
        holder.text(R.id.tv_bill_time, model.addTime)
        holder.text(R.id.tv_bill_amount, model.amount)
    }
}
