/*
 * Binds a list of strings to rows of the item_choosepopu layout, writing each string into the
 * tv_comment_choose_item view.
 */
package com.im.sdk.base.widget.adaptor

import com.im.sdk.R

class ChoosePopupAdapter(data: MutableList<String>) : BaseRecyclerAdapter<String>(data) {
    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_choosepopu
    }

    override fun onBindViewHolder(holder: SmartViewHolder, model: String, position: Int) {
        holder.text(R.id.tv_comment_choose_item,model)
    }
}
