/*
 * Builds a preview dialog from the dialog_retransmission layout, showing a user's name and avatar
 * above one collected item. Chained setters store the values, and create() inflates a new layout,
 * looks up its views, fills the item area according to MyCollectModel.type, and wires the two
 * buttons. The positive button is shown and wired only when a non-empty label was set, and its
 * listener gets the dialog to dismiss or keep. The negative button always dismisses.
 */
package com.fenvoro.im.module.myself.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.MyCollectModel
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.OnIntervalClickListener

class RetransmissionDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(private val mContext: Context) {
        // Both user fields start as non-null strings, so create() can assign them directly when
        // the setters are skipped.
        private var mUserName = ""
        private var mUserAvatar = ""
        // With null, create() leaves the content and media views as the layout inflates them.
        private var mCollectModel: MyCollectModel? = null
        private var mISureListener: ISureListener? = null
        // Declared lateinit; create() checks isInitialized before reading it, and only
        // setPositiveButton assigns it, together with the listener.
        lateinit var mPositiveButtonText: String
        private var mCancelable = false
        fun setCancelable(cancelable: Boolean): Builder {
            mCancelable = cancelable
            return this
        }

        fun setUserName(userName: String): Builder {
            this.mUserName = userName
            return this
        }

        fun setUserAvatar(userAvatar: String): Builder {
            this.mUserAvatar = userAvatar
            return this
        }

        fun setData(collectModel: MyCollectModel?): Builder {
            mCollectModel = collectModel
            return this
        }

        fun setPositiveButton(positiveButtonText: String, iSureListener: ISureListener): Builder {
            mPositiveButtonText = positiveButtonText
            mISureListener = iSureListener
            return this
        }

        fun create(): RetransmissionDialog {
            val inflater = mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // instantiate the dialog with the custom Theme
            val dialog = RetransmissionDialog(mContext, R.style.sdk_common_dialog)
            val layout = inflater.inflate(R.layout.dialog_retransmission, null)
            dialog.addContentView(
                layout, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val tvContent: TextView = layout.findViewById(R.id.tv_retransmiss_content)
            val rlMediaImage: View = layout.findViewById(R.id.rl_media_image)
            val ivMediaImage: ImageView = layout.findViewById(R.id.iv_media_image)
            val ivVideoPlay: View = layout.findViewById(R.id.iv_video_play)
            val ivUserAvatar: ImageView = layout.findViewById(R.id.iv_user_avatar)
            val tvUserName: TextView = layout.findViewById(R.id.tv_user_name)

            // This is the only place the positive button is made visible and given a handler, so
            // an unset or empty label leaves it as inflated, with no click action.
            if (::mPositiveButtonText.isInitialized && ! TextUtils.isEmpty(mPositiveButtonText)) {
                layout.findViewById<View>(R.id.dialog_positivebutton).visibility =
                    View.VISIBLE
                layout.findViewById<TextView>(R.id.dialog_positivebutton).text =
                    mPositiveButtonText
                layout.findViewById<View>(R.id.dialog_positivebutton)
                    .setOnClickListener(object : OnIntervalClickListener() {
                        override fun doClick(v: View?) {
                            // The listener gets the dialog instead of having it dismissed here, so
                            // the caller chooses whether the dialog closes after confirming.
                            mISureListener?.sure(dialog)
                        }
                    })
            }

            mCollectModel?.let {
                // The content is assigned before the when, so a type that matches no branch still
                // shows the content text, with visibilities left as inflated.
                tvContent.text = it.content
                // Each branch switches between the text view and the media panel. For example,
                // type 3 loads videoUrl into the image view and shows the play overlay, while type
                // 2 loads imgUrl and hides the overlay.
                when (it.type) {
                    1 -> {
                        tvContent.visibility = View.VISIBLE
                        rlMediaImage.visibility = View.GONE
                        tvContent.text = it.content
                    }
                    2 -> {
                        tvContent.visibility = View.GONE
                        rlMediaImage.visibility = View.VISIBLE
                        GlideUtils.loadAvatarImg(ivMediaImage, it.imgUrl)
                        ivVideoPlay.visibility = View.GONE
                    }
                    3 -> {
                        tvContent.visibility = View.GONE
                        rlMediaImage.visibility = View.VISIBLE
                        GlideUtils.loadAvatarImg(ivMediaImage, it.videoUrl)
                        ivVideoPlay.visibility = View.VISIBLE
                    }
                    5 -> {
                        tvContent.visibility = View.VISIBLE
                        rlMediaImage.visibility = View.GONE
                        // Replaces the content assigned above with fileName while reusing the text
                        // view.
                        tvContent.text = it.fileName
                    }
                }
            }

            // The user row is filled whether or not an item was set.
            GlideUtils.loadAvatarImg(ivUserAvatar, mUserAvatar)
            tvUserName.text = mUserName

            // Unlike the positive button, the negative button is always wired, and it only
            // dismisses the dialog.
            layout.findViewById<View>(R.id.dialog_negativebutton)
                .setOnClickListener(object : OnIntervalClickListener() {
                    override fun doClick(v: View?) {
                        dialog.dismiss()
                    }
                })

            // Only outside touches follow mCancelable; the back key is not changed here.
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
