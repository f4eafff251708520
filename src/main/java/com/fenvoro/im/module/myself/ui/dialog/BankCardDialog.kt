/*
 * Builds a card-choice dialog: the Builder collects the type, amount, card list and
 * positive-button listener, and create inflates the layout and adds one radio button per card.
 * Each button's tag holds its card's index in the list, which is how the positive click finds the
 * chosen BankCardListModel. The dialog is dismissed before the listener runs, so the listener
 * receives a dialog that is already closed.
 */
package com.fenvoro.im.module.myself.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.adapter.BankListAdapter
import com.fenvoro.im.module.myself.model.BankCardListModel
import com.im.sdk.base.widget.utils.TipHelper

/**
 * Picks the bank card a recharge (type 0) or withdrawal (any other type) of the given amount
 * goes through; the positive button hands the chosen card on.
 */
class BankCardDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(private val mContext: Context) {
        private var mBankCardType = 0
        private var mBankList: ArrayList<BankCardListModel> = ArrayList()
        private var mAmount = ""
        // False by default, so back presses and outside taps do not close the dialog unless
        // setCancelable(true) is called.
        private var mCancelable = false
        private var mPositiveButtonText = ""
        private var mISureListener: ISureListener? = null

        fun setBankCardType(type: Int): Builder {
            mBankCardType = type
            return this
        }

        fun setBankListData(list: ArrayList<BankCardListModel>): Builder {
            mBankList = list
            return this
        }

        fun setAmount(amount: String): Builder {
            mAmount = amount
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            mCancelable = cancelable
            return this
        }

        fun setPositiveButton(positiveButtonText: String, iSureListener: ISureListener): Builder {
            mPositiveButtonText = positiveButtonText
            mISureListener = iSureListener
            return this
        }

        fun create(): BankCardDialog {
            val dialog = BankCardDialog(mContext, R.style.sdk_common_dialog)
            val layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_bank_card, null)
            dialog.addContentView(
                layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )
            layout.findViewById<TextView>(R.id.tv_bank_card_title).text =
                (if (mBankCardType == 0) "充值" else "提现") + " ¥" + mAmount
            val group = layout.findViewById<RadioGroup>(R.id.rg_bank_card)
            mBankList.forEachIndexed { index, card ->
                val button = RadioButton(mContext)
                // Generated ids keep the buttons distinct, so the RadioGroup can track which one
                // is checked.
                button.id = View.generateViewId()
                button.tag = index
                button.text = card.bankName + " " + BankListAdapter.maskCardNo(card.cardNo)
                group.addView(button)
                // The first card starts checked, so whenever the list has a card the positive
                // button has a choice to hand on.
                if (index == 0) group.check(button.id)
            }
            // With an empty list no buttons exist, and the empty hint is shown in their place.
            layout.findViewById<View>(R.id.tv_bank_card_empty).visibility =
                if (mBankList.isEmpty()) View.VISIBLE else View.GONE
            val positive = layout.findViewById<TextView>(R.id.dialog_positivebutton)
            positive.text = mPositiveButtonText
            positive.setOnClickListener {
                val checked = group.findViewById<View>(group.checkedRadioButtonId)
                // With nothing checked, checkedRadioButtonId is -1 and the lookup returns null;
                // here that means the list was empty.
                if (checked == null) {
                    TipHelper.showToast("请先添加银行卡")
                    return@setOnClickListener
                }
                dialog.dismiss()
                // The tag is the index set in the loop above, so it maps back to the same position
                // in mBankList.
                mISureListener?.sure(dialog, mBankList[checked.tag as Int])
            }
            layout.findViewById<View>(R.id.dialog_negativebutton).setOnClickListener { dialog.dismiss() }
            dialog.setCancelable(mCancelable)
            dialog.setCanceledOnTouchOutside(mCancelable)
            dialog.setContentView(layout)
            return dialog
        }

        interface ISureListener {
            fun sure(dialog: Dialog, bankCardData: BankCardListModel)
        }
    }
}
