/*
 * Builds a themed dialog from the dialog_complain layout. Chained setters store an optional
 * description, a positive-button label with its listener, and an outside-touch flag. Only create()
 * reads these values, so every setter has to be called before it, and each call to create()
 * inflates a new layout and a new dialog.
 */
package com.fenvoro.im.module.myself.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.fenvoro.im.R

class ComplainDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(private val mContext: Context) {
        private var mDes: String? = null
        private var mISureListener: ISureListener? = null
        // Declared lateinit so that create() can check isInitialized; only setPositiveButton
        // assigns it, together with the listener.
        lateinit var mPositiveButtonText: String
        // Only reaches setCanceledOnTouchOutside, so it controls touches outside the dialog and
        // not the back key; it defaults to false.
        private var mCancelable = false
        fun setCancelable(cancelable: Boolean): Builder {
            mCancelable = cancelable
            return this
        }
        fun setDes(des: String): Builder {
            this.mDes = des
            return this
        }

        fun setPositiveButton(positiveButtonText: String, iSureListener: ISureListener): Builder {
            mPositiveButtonText = positiveButtonText
            mISureListener = iSureListener
            return this
        }

        fun create(): ComplainDialog {
            val inflater = mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = ComplainDialog(mContext, R.style.sdk_common_dialog)
            val layout = inflater.inflate(R.layout.dialog_complain, null)
            dialog.addContentView(
                layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            val sureView: Button = layout.findViewById(R.id.btn_sure)

            // isEmpty treats null and "" the same, so if setDes was never called the layout keeps
            // its own description text.
            if (!TextUtils.isEmpty(mDes)) {
                val tv: TextView = layout.findViewById(R.id.tv_complain_des)
                tv.text = mDes
            }
            // The isInitialized check comes first so that reading the lateinit label cannot throw
            // when setPositiveButton was skipped; an empty label keeps the layout's button text.
            if (this::mPositiveButtonText.isInitialized && mPositiveButtonText.isNotEmpty()) {
                sureView.text = mPositiveButtonText
            }
            // With no listener the button gets no click handler. The listener receives the dialog
            // and decides whether to dismiss it.
            if (mISureListener != null) {
                sureView.setOnClickListener {
                    mISureListener!!.sure(dialog)

                }
            }
            dialog.setCanceledOnTouchOutside(mCancelable)
            dialog.setContentView(layout)
            return dialog
        }

        fun setContentView(v: View?): Builder {
            return this
        }

        fun setView(v: View?): Builder {
            return this
        }

        interface ISureListener {
            fun sure(dialog: Dialog)
        }
    }
}
