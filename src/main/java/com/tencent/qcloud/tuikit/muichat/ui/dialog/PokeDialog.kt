/*
 * Builds a poke notice dialog from a Builder that stores a nickname, an outside-touch cancel flag
 * and a click listener through chained setters. create inflates the poke layout into a dialog of
 * type OpenRedPackDialog using the common dialog style. It sizes the dialog to the screen width
 * and full height, looks up the group name, nickname and message views, then applies the cancel
 * flag before returning.
 */
package com.tencent.qcloud.tuikit.muichat.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuichat.R

class PokeDialog : Dialog {

    constructor(context: Context) : super(context) {}

    constructor(
        context: Context,
        themeResId: Int
    ) : super(context, themeResId) {
    }

    class Builder(private val mContext: Context) {
        private var mCancelable = false
        private var mPositiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var mNickName: String? = ""

        fun setCancelable(cancelable: Boolean): Builder {
            mCancelable = cancelable
            return this
        }

        fun setNickName(nickName: String): Builder {
            mNickName = nickName
            return this
        }

        fun setPositiveButton(listener: DialogInterface.OnClickListener?): Builder {
            mPositiveButtonClickListener = listener
            return this
        }

        fun create(): OpenRedPackDialog {
            val inflater = mContext.
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = OpenRedPackDialog(mContext, R.style.sdk_common_dialog)
            val contentView = inflater.inflate(R.layout.dialog_poke, null)
            // Width comes from ScreenUtil.getScreenWidth rather than MATCH_PARENT, and height
            // fills the parent. Because the inflate root is null, these are the params that apply.
            dialog.addContentView(
                contentView,
                ViewGroup.LayoutParams(
                    ScreenUtil.getScreenWidth(mContext),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            val tvPokeGroupName: TextView = contentView.findViewById(R.id.tv_poke_group_name)
            val tvPokeNickName: TextView = contentView.findViewById(R.id.tv_poke_nick_name)
            val tvPokeMsg: TextView = contentView.findViewById(R.id.tv_poke_msg)


            // mCancelable defaults to false, so outside taps keep the dialog open unless
            // setCancelable(true) was called.
            dialog.setCanceledOnTouchOutside(mCancelable)
            return dialog
        }

        /**
         * Returns the same builder unchanged so the call can sit in a setter chain.
         */
        fun setContentView(v: View?): Builder {
            return this
        }

        fun setView(v: View?): Builder {
            return this
        }

    }
}
