/*
 * Lists bank cards with masked numbers and reorders them in place when a drag reports a move.
 */
package com.fenvoro.im.module.myself.adapter

import android.content.Context
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.helper.ItemTouchStatusListener
import com.fenvoro.im.module.myself.model.BankCardListModel
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import java.util.Collections

/**
 * Bound bank cards: bank name and the card number with all but the last four digits hidden.
 */
class BankListAdapter(context: Context, var type: Int, list: ArrayList<BankCardListModel>) :
    BaseRecyclerAdapter<BankCardListModel>(list), ItemTouchStatusListener {

    var mContext: Context = context

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_bank_card
    }

    override fun onBindViewHolder(holder: SmartViewHolder, model: BankCardListModel, position: Int) {
        holder.text(R.id.tv_bank_name, model.bankName)
        holder.text(R.id.tv_bank_card_no, maskCardNo(model.cardNo))
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int): Boolean {
        // Any index outside the list rejects the move and leaves the list unchanged.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= mList.size || toPosition >= mList.size) {
            return false
        }
        // Swaps only the two entries: e.g. [A, B, C] moved from 0 to 2 gives [C, B, A].
        // notifyItemMoved then animates the move.
        Collections.swap(mList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    companion object {
        @JvmStatic
        fun maskCardNo(cardNo: String?): String {
            val no = cardNo ?: ""
            // Null counts as empty, and four or fewer characters show as they are. Otherwise e.g.
            // "1234567890123456" shows "**** **** **** 3456", with three star groups whatever the
            // length.
            return if (no.length <= 4) no else "**** **** **** " + no.substring(no.length - 4)
        }
    }
}
