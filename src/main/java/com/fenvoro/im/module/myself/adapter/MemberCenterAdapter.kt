/*
 * Shows member point records, one row each with status name, date and the points prefixed by a
 * plus sign; lists longer than three rows show only the first three until setCheckAll(true)
 * expands them.
 */
package com.fenvoro.im.module.myself.adapter

import android.annotation.SuppressLint
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.MemberItem
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

@SuppressLint("NotifyDataSetChanged")
class MemberCenterAdapter(data: List<MemberItem>) : BaseRecyclerAdapter<MemberItem>(data) {
    private var mCheckAll = false

    fun setCheckAll(checkAll: Boolean) {
        this.mCheckAll = checkAll
        this.notifyDataSetChanged()
    }


    /**
     * With 5 records the count is 3 while collapsed and 5 when expanded; with 3 or fewer records
     * the base count is used and the flag has no effect.
     */
    override fun getItemCount(): Int {
        return if (mList.size > 3) {
            if (mCheckAll) {
                mList.size
            } else {
                3
            }
        } else {
            super.getItemCount()
        }
    }

    override fun onBindViewHolder(holder: SmartViewHolder, model: MemberItem, position: Int) {
        holder.text(R.id.tv_add_type, model.statusName)
        holder.text(R.id.tv_date, model.createDate)
        holder.text(R.id.tv_add_number, "+${model.point}")
    }

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_membercenter
    }

}
