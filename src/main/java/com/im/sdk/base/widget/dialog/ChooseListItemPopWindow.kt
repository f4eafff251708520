/*
 * Shows a bottom-sliding popup that lists caller-supplied strings in a RecyclerView, with a cancel
 * row below. onViewCreated builds a ChoosePopupAdapter over an empty list, attaches it with a
 * vertical LinearLayoutManager and routes item clicks to the optional listener. The caller then
 * fills the rows through setItemNameList. Background and cancel taps dismiss the popup, while an
 * item tap reports its position and leaves the popup open.
 */
package com.im.sdk.base.widget.dialog

import android.app.Activity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.im.sdk.R
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.adaptor.ChoosePopupAdapter
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class ChooseListItemPopWindow(m_Instance: Activity) : BasePopupWindow(m_Instance) {
    /**
     * Nullable, so item taps made before a listener is set are ignored.
     */
    var mIChooseTypeListener: IChooseTypeListener? = null
    /**
     * Stays null until onViewCreated runs, and a setItemNameList call made before then is skipped
     * by the safe call.
     */
    var adapter: ChoosePopupAdapter?=null

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        adapter = ChoosePopupAdapter(ArrayList<String>())
        val rvChoose = contentView.findViewById<RecyclerView>(R.id.rv_comment_choose)
        rvChoose.layoutManager = LinearLayoutManager(getContext())
        rvChoose.adapter = adapter
        contentView.findViewById<LinearLayout>(R.id.ll_popubg).setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View?) {
                dismiss()
            }
        })
        contentView.findViewById<View>(R.id.tv_comment_cancel).setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View?) {
                dismiss()
            }
        })
        adapter?.setOnItemClickListener(object:OnAdapterItemClickListener{
            override fun onItemClick(view: View?, position: Int, l: Long) {
                // Passes the clicked row position unchanged; no dismiss follows, so the popup
                // stays up unless the listener closes it.
                mIChooseTypeListener?.chooseTypeListener(position)
            }

            override fun onItemLongClick(view: View?, position: Int, l: Long): Boolean {
                // Returning false leaves long presses unconsumed.
                return false
            }

        })
        setOutSideTouchable(true)
    }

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
        return createPopupById(R.layout.pop_chooseitem)
    }

    /**
     * Rows appear only through this call, since the adapter starts with an empty list in
     * onViewCreated.
     */
    fun setItemNameList(items: ArrayList<String>){
        adapter?.refresh(items)
    }

    fun setChooseTypeListener(iChooseTypeListener: IChooseTypeListener) {
        this.mIChooseTypeListener = iChooseTypeListener
    }

    interface IChooseTypeListener {
        fun chooseTypeListener(choosePosition: Int)
    }
}
