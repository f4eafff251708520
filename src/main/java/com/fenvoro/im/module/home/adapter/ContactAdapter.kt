/*
 * Shows phone contacts as rows of name and number, with a tick that marks rows held in the base
 * adapter's selection list.
 */
package com.fenvoro.im.module.home.adapter

import android.content.Context
import android.view.View
import com.fenvoro.im.R
import com.im.sdk.base.common.basemodel.SimplePhoneContactModel
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

/**
 * Phone contacts with a tick per row; taps toggle the row in selectItemList.
 */
class ContactAdapter(context: Context, list: MutableList<SimplePhoneContactModel>) :
    BaseRecyclerAdapter<SimplePhoneContactModel>(list, true) {

    var mContext: Context = context

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_contact
    }

    override fun onBindViewHolder(holder: SmartViewHolder, model: SimplePhoneContactModel, position: Int) {
        holder.text(R.id.tv_contact_name, model.name)
        holder.text(R.id.tv_contact_phone, model.phone)
        // The tick reflects membership in mSelectItemList at bind time, so a row must be rebound
        // after a toggle for it to change. INVISIBLE keeps the tick's space so names do not shift.
        holder.getView<View>(R.id.iv_contact_select).visibility =
            if (mSelectItemList.contains(model)) View.VISIBLE else View.INVISIBLE
    }
}
