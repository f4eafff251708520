/*
 * Builds a dialog for sending a poke either to one user or to the whole group. The Builder stores
 * a nickname, a poke type (default 1), an outside-touch cancel flag and a DialogInterface click
 * listener. create inflates the send-poke layout into an OpenRedPackDialog at screen width, picks
 * the title text and the visibility of the group chooser row from the type, and binds the cancel
 * and positive buttons. Cancel dismisses the dialog itself, while the positive button leaves
 * dismissal to the listener.
 */
package com.tencent.qcloud.tuikit.muichat.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.im.sdk.base.widget.OnIntervalClickListener
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuichat.R

class SendPokeDialog : Dialog {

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
        /**
         * Only the value 1 takes the single-user branch in create. Every other value, including 0
         * or negatives, takes the group branch.
         */
        private var mPokeType: Int = 1

        fun setCancelable(cancelable: Boolean): Builder {
            mCancelable = cancelable
            return this
        }

        fun setNickName(nickName: String): Builder {
            mNickName = nickName
            return this
        }

        fun setPokeType(pokeType: Int): Builder {
            mPokeType = pokeType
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
            val contentView = inflater.inflate(R.layout.dialog_send_poke, null)
            dialog.addContentView(
                contentView,
                ViewGroup.LayoutParams(
                    ScreenUtil.getScreenWidth(mContext),
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )

            val llGroupSendPokeChoose : LinearLayout = contentView.findViewById(R.id.ll_group_send_poke_choose)
            val etSendPokeMsg : EditText = contentView.findViewById(R.id.et_send_poke_msg)
            val tvSendPokeTitle : TextView = contentView.findViewById(R.id.tv_send_poke_title)

            // Type 1 targets a single user; any other type targets the whole group
            if(mPokeType == 1){
                // Example: setNickName("Amy") with type 1 hides the chooser and embeds Amy in the
                // title. Type 2 shows the chooser and embeds the fixed group phrase instead.
                llGroupSendPokeChoose.visibility = View.GONE
                tvSendPokeTitle.text = "向${mNickName}发起通知"
            }else{
                // This overwrites the builder's own mNickName. The group phrase therefore stays
                // for any later create on the same builder, even after setPokeType(1), unless
                // setNickName is called again.
                mNickName = "群内所有人"
                llGroupSendPokeChoose.visibility = View.VISIBLE
                tvSendPokeTitle.text = "向${mNickName}发起通知"
            }


            llGroupSendPokeChoose.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(view: View) {
                }
            })

            contentView.findViewById<Button>(R.id.btn_cancel).setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(view: View) {
                    // Dismisses the dialog directly, and the positive listener is not notified.
                    dialog.dismiss()
                }
            })

            contentView.findViewById<Button>(R.id.btn_positive).setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(view: View) {
                    // Passes the dialog and BUTTON_POSITIVE to the listener. With no listener the
                    // tap does nothing, and the dialog stays open until the listener dismisses it.
                    if (mPositiveButtonClickListener != null) mPositiveButtonClickListener!!.onClick(dialog,
                        BUTTON_POSITIVE
                    )
                }
            })


            // Outside-touch cancel follows mCancelable, which is false by default.
            dialog.setCanceledOnTouchOutside(mCancelable)
            return dialog
        }

        fun setContentView(v: View?): Builder {
            return this
        }

        fun setView(v: View?): Builder {
            return this
        }

    }
}
