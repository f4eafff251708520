/*
 * Builds and wires a full-screen red-packet dialog. The Builder collects a nickname, avatar,
 * description, outside-touch cancel flag and an IOpenListener through chained setters. create then
 * inflates the layout, fills the avatar and text views, prepares a spin animator for the open
 * button and routes both taps to the listener. The animator is handed to IOpenListener.open
 * together with the dialog, so the listener controls the animation and the dismissal.
 */
package com.tencent.qcloud.tuikit.muichat.ui.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.im.sdk.base.utils.GlideUtils
import com.tencent.qcloud.tuikit.tuichat.R

class OpenRedPackDialog : Dialog {
    constructor(context: Context) : super(context) {}
    constructor(
        context: Context,
        themeResId: Int
    ) : super(context, themeResId) {
    }

    class Builder(private val mContext: Context) {
        private var mCancelable = false
        private var mPositiveButtonClickListener: IOpenListener? = null
        private var mNickname: String? = ""
        private var mAvatar: String? = ""
        private var mRedDes: String? = ""
        /**
         * Assigned in each create through openRedAnimator, so reading it before create throws
         * UninitializedPropertyAccessException. A second create on the same builder replaces it,
         * and the open click reads the field when tapped.
         */
        lateinit var objectAnimator:ObjectAnimator

        fun setCancelable(cancelable: Boolean): Builder {
            mCancelable = cancelable
            return this
        }

        fun setNickName(nickName: String): Builder {
            mNickname = nickName
            return this
        }

        fun setAvatar(avatar: String): Builder {
            mAvatar = avatar
            return this
        }

        fun setRedDes(redDes: String): Builder {
            mRedDes = redDes
            return this
        }

        fun setPositiveButton(listener: IOpenListener?): Builder {
            mPositiveButtonClickListener = listener
            return this
        }

        fun create(): OpenRedPackDialog {
            val inflater = mContext.
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null root drops the layout's own root params, so the MATCH_PARENT
            // params passed to addContentView decide the size.
            val dialog = OpenRedPackDialog(mContext, R.style.sdk_common_dialog)
            val contentView = inflater.inflate(R.layout.dialog_openredpacket, null)
            dialog.addContentView(
                contentView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val iv_head = contentView.findViewById<ImageView>(R.id.iv_head)
            val tv_nickname = contentView.findViewById<TextView>(R.id.tv_nickname)
            val tv_desc = contentView.findViewById<TextView>(R.id.tv_text)
            GlideUtils.loadAvatarImg(iv_head, mAvatar)
            // If mNickname is null, %s prints the word null. With the nickname Amy, the view shows
            // Amy followed by the fixed suffix.
            val text = String.format("%s的红包", mNickname)
            tv_nickname.text = text
            tv_desc.text = mRedDes
            val iv_red_envelope_open =
                contentView.findViewById<ImageView>(R.id.iv_red_envelope_open)
            openRedAnimator(iv_red_envelope_open)
            // With no listener set, the tap does nothing. The animator passed is the one built by
            // openRedAnimator just above.
            iv_red_envelope_open.setOnClickListener {
                if (mPositiveButtonClickListener != null) mPositiveButtonClickListener!!.open(
                    dialog,
                    objectAnimator
                )
            }
            contentView.findViewById<View>(R.id.tv_viewDetail)
                .setOnClickListener {
                    if (mPositiveButtonClickListener != null) mPositiveButtonClickListener!!.toDetail()
                }
            // Only outside-touch cancel follows mCancelable, which defaults to false. Back-key
            // cancel is left at the Dialog default.
            dialog.setCanceledOnTouchOutside(mCancelable)
            return dialog
        }

        // Endless Y-axis spin of the open button; started by the listener
        private fun openRedAnimator(view: View) {
            // Five keyframes over 1000 ms with a linear interpolator turn the view 90 degrees
            // every 250 ms, a full turn per second, repeating until cancelled.
            objectAnimator = ObjectAnimator.ofFloat(view, "rotationY", 0f, 90f, 180f, 270f, 360f)
            objectAnimator.duration=1000
            objectAnimator.repeatCount=ValueAnimator.INFINITE
            objectAnimator.interpolator = LinearInterpolator()
        }

        fun setContentView(v: View?): Builder {
            return this
        }

        fun setView(v: View?): Builder {
            return this
        }

        /**
         * open receives the dialog and the spin animator so the caller can run the animation and
         * dismiss the dialog. toDetail receives neither.
         */
        interface IOpenListener {
            fun open(dialog: Dialog?,objectAnimator: ObjectAnimator?)
            fun toDetail()

        }
    }
}
