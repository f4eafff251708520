package com.fenvoro.im.module.home.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvoro.im.R
import com.im.sdk.base.widget.OnIntervalClickListener

/**
 * Builder.create() builds and returns this dialog.
 */
class SecretRoomGuideDialog : Dialog {

    constructor(context: Context) : super(context)
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder
    /**
     * @param mContext the parent context
     */
    (private val mContext: Context) {

        // Defaults to false, so touching outside keeps the guide open unless setCancelable(true)
        // is called. This value only drives setCanceledOnTouchOutside.
        private var mCancelable: Boolean = false

        fun setCancelable(cancelable: Boolean): Builder {
            mCancelable = cancelable
            return this
        }

        /**
         * Creates the secret room guide dialog with the arguments supplied to this
         * builder. Calling this method does not display the dialog.
         */
        fun create(): SecretRoomGuideDialog {
            val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = SecretRoomGuideDialog(mContext, R.style.sdk_common_dialog)
            // The layout is inflated with no parent, so its root layout attributes are not
            // applied. Match-parent params are passed explicitly instead.
            val layout = inflater.inflate(R.layout.dialog_secretroomguide, null)
            dialog.addContentView(layout, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            // The create button only dismisses the guide and takes no further action here.
            layout.findViewById<View>(R.id.btn_create_secret_room).setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View) {
                    dialog.dismiss()
                }
            })
            dialog.setCanceledOnTouchOutside(mCancelable)
            dialog.setContentView(layout)
            return dialog
        }

        fun setContentView(v: View): Builder {
            return this
        }

        fun setView(v: View): Builder {
            return this
        }
    }

}
