/*
 * Shows a popup with two fixed choice rows and a cancel row, sliding up from the bottom. The
 * content view is inflated from pop_choosepicture in init, and onViewCreated wires its clicks. A
 * caller sets the labels with one of the setItemName overloads and must call setChooseTypeListener
 * before a choice row is tapped. Tapping a choice reports 0 or 1 to the listener and then
 * dismisses, while tapping the background or cancel only dismisses.
 */
package com.im.sdk.base.widget.dialog

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.TextView

import com.im.sdk.R
import com.im.sdk.base.widget.OnIntervalClickListener

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class ChooseItemPopWindow(m_Instance: Activity) : BasePopupWindow(m_Instance) {
    /**
     * Lateinit with no default, so tapping a choice before setChooseTypeListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mIChooseTypeListener: IChooseTypeListener
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        contentView.findViewById<LinearLayout>(R.id.ll_popubg).setOnClickListener(object :OnIntervalClickListener(){
            override fun doClick(v: View?) {
                dismiss()
            }
        })
        contentView.findViewById<View>(R.id.tv_comment_cancel).setOnClickListener(object :OnIntervalClickListener(){
            override fun doClick(v: View?) {
                dismiss()
            }
        })
        contentView.findViewById<TextView>(R.id.tv_comment_take_photo).setOnClickListener(object :OnIntervalClickListener(){
            override fun doClick(v: View?) {
                // The listener runs before dismiss, so it still sees the popup open.
                mIChooseTypeListener.chooseTypeListener(0)
                dismiss()
            }
        })
        contentView.findViewById<TextView>(R.id.tv_comment_album).setOnClickListener(object :OnIntervalClickListener(){
            override fun doClick(v: View?) {
                mIChooseTypeListener.chooseTypeListener(1)
                dismiss()
            }
        })
        setOutSideTouchable(true)
    }

    /**
     * The show and dismiss animations mirror each other: both are 400 ms translations, one in from
     * the bottom edge and one out to it.
     */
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

    // BasePopup 3 has no onCreateContentView hook: the view is set when the window is made.
    init {
        setContentView(onCreateContentView())
    }

    fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_choosepicture)
    }

    /**
     * Labels the row that reports 0 with item1Name and the row that reports 1 with item2Name.
     */
    fun setItemName(item1Name:String,item2Name:String){
        getContentView().findViewById<TextView>(R.id.tv_comment_take_photo).setText(item1Name)
        getContentView().findViewById<TextView>(R.id.tv_comment_album).setText(item2Name)
    }

    /**
     * Single-choice form: it hides the type-0 row and its divider and puts the label on the type-1
     * row, so the only remaining choice reports 1.
     */
    fun setItemName(item1Name:String){
        getContentView().findViewById<TextView>(R.id.tv_comment_take_photo).visibility =View.GONE
        getContentView().findViewById<View>(R.id.view_line).visibility =View.GONE
        getContentView().findViewById<TextView>(R.id.tv_comment_album).setText(item1Name)
    }


    fun setChooseTypeListener(iChooseTypeListener: IChooseTypeListener){
        this.mIChooseTypeListener = iChooseTypeListener
    }

    /**
     * type is 0 for the tv_comment_take_photo row and 1 for the tv_comment_album row.
     */
    interface IChooseTypeListener{
        fun chooseTypeListener(type:Int)
    }
}
