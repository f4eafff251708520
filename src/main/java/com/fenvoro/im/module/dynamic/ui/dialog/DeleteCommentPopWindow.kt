/*
 * Shows a bottom confirmation popup for deleting a comment, inflated from pop_deletecomment when
 * it is constructed. Tapping the ll_popubg layout or the cancel view only dismisses it. Tapping
 * delete calls the registered ICommentDeleteListener and then dismisses. Showing slides the panel
 * up from the bottom and dismissing slides it back down, each over 400 ms.
 */
package com.fenvoro.im.module.dynamic.ui.dialog

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

import com.fenvoro.im.R
import com.im.sdk.base.widget.OnIntervalClickListener

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class DeleteCommentPopWindow
    (m_Instance: Activity) : BasePopupWindow(m_Instance) {


    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // A tap on the ll_popubg layout closes the popup without deleting anything.
        contentView.findViewById<LinearLayout>(R.id.ll_popubg).setOnClickListener(object :
            OnIntervalClickListener() {
            override fun doClick(v: View?) {
                dismiss()
            }
        })
        contentView.findViewById<View>(R.id.tv_comment_cancel).setOnClickListener(object :
                OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    dismiss()
                }
            })

        contentView.findViewById<TextView>(R.id.tv_comment_delete).setOnClickListener(object :
            OnIntervalClickListener() {
            override fun doClick(v: View?) {
                // The listener fires before dismiss. The popup deletes nothing itself and only
                // reports the user's choice to the caller.
                mICommentDeleteListener.deleteListener()
                dismiss()
            }
        })

        setOutSideTouchable(true)
    }

    interface ICommentDeleteListener {
        fun deleteListener()
    }

    // Must be set through setCommentDeleteListener before the delete view is tapped, because
    // reading an unset lateinit property throws UninitializedPropertyAccessException.
    lateinit var mICommentDeleteListener: ICommentDeleteListener
    fun setCommentDeleteListener(mICommentDeleteListener: ICommentDeleteListener) {
        this.mICommentDeleteListener = mICommentDeleteListener
    }


    // Both animations use the same 400 ms, so the panel enters and leaves at the same speed along
    // the bottom edge.
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM).duration(400))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().to(Direction.BOTTOM).duration(400))
            .toDismiss()
    }

    // BasePopup 3 takes the content view in setContentView, which then calls onViewCreated.
    init {
        setContentView(createPopupById(R.layout.pop_deletecomment))
    }
}
