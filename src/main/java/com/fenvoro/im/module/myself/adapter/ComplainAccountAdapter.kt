/*
 * Binds each complaint reason string as the menu name of a CommonMenuView row.
 */
package com.fenvoro.im.module.myself.adapter

import com.fenvoro.im.R
import com.im.sdk.base.widget.CommonMenuView
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class ComplainAccountAdapter(data: MutableList<String>) :
    BaseRecyclerAdapter<String>(data) {

    override fun onBindViewHolder(holder: SmartViewHolder, model: String, position: Int) {
        val cv = holder.getView(R.id.cv_item_type) as CommonMenuView

        // The text is shown exactly as passed in, so the list order and wording are the caller's.
        cv.setMenuNameText(model)
    }

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_complain_account
    }
}
