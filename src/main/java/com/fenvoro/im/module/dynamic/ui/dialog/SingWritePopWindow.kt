/*
 * Shows a bottom input popup for writing a comment, built from pop_singwritepain when it is
 * constructed. Each showing clears the EditText. The send button checks the trimmed input, hands
 * it to the optional CompleteLister, hides the keyboard and dismisses. Dismissal also hides the
 * host activity's keyboard after a 200 ms delay. The panel slides up from the bottom and back down
 * over 200 ms.
 */
package com.fenvoro.im.module.dynamic.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText

import com.fenvoro.im.R
import com.im.sdk.base.widget.utils.TipHelper

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class SingWritePopWindow(private val m_Instance: Activity) : BasePopupWindow(m_Instance) {

    /**
     * Both are assigned in onViewCreated, which runs from the init block, so they are ready once
     * the constructor returns.
     */
    lateinit var etContent: EditText
    lateinit var btnComplete: Button

    override fun onViewCreated(contentView: View) {
        etContent = contentView.findViewById(R.id.et_comment)
        btnComplete = contentView.findViewById(R.id.btn_send_comment)
        contentView.setBackgroundDrawable(BitmapDrawable())
        setOutSideTouchable(true)
        etContent.addTextChangedListener(EtContent())
        // Input that is empty after trimming, for example three spaces, only shows a toast and
        // keeps the popup open. Otherwise " hi " reaches the listener as "hi", and the popup
        // closes even when no listener is set.
        btnComplete.setOnClickListener { v ->
            if (etContent.getText().toString().trim().length == 0) {
                TipHelper.showToast("请输入内容")
            } else {
                mCompleteLister?.let {
                    it.l(etContent.text.toString().trim())
                }
                hideInputManager(m_Instance, etContent)
                dismiss()
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideInputManager(context: Context, view: View?) {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null)
            imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    inner class EtContent : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
        override fun afterTextChanged(s: Editable) {
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // context is the host Activity here, so the keyboard hidden is the one focused in the
        // activity's window, not the popup's.
        val window = context.window
        hideSoftKeyBoard(window)
    }


    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM).duration(200))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().to(Direction.BOTTOM).duration(200))
            .toDismiss()
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        // Clearing after showing means text left from an earlier dismissal never carries into the
        // next showing.
        etContent.setText("")
    }

    // BasePopup 3 takes the content view in setContentView, which then calls onViewCreated.
    init {
        setContentView(createPopupById(R.layout.pop_singwritepain))
    }

    /**
     * This initializer runs after the init block above, so a listener assigned during
     * onViewCreated would be reset to null. Set it through setOnCompleteLister instead.
     */
    private var mCompleteLister: CompleteLister? = null
    interface CompleteLister {
        fun l(content: String)
    }

    /**
     * 完成监听
     * @param completeLister
     */
    fun setOnCompleteLister(completeLister: CompleteLister?) {
        mCompleteLister = completeLister
    }

    /**
     * 设置输入框默认提示文字
     * @param hintText
     */
    fun setHintTextName(hintText: String?) {
        // hintText must be non-null or the !! throws. An empty string leaves the layout's existing
        // hint in place.
        if (hintText!!.isNotEmpty()) {
            etContent.setHint(hintText)
        }
    }

    /**
     * 隐藏软件键盘
     *
     * @param window
     */
    private fun hideSoftKeyBoard(window: Window) {
        // The check runs 200 ms later, the same length as the dismiss animation. It does nothing
        // if no view in the window has focus at that point.
        Handler().postDelayed({
            if (window.currentFocus != null) {
                val localInputMethodManager =
                    window.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                localInputMethodManager.hideSoftInputFromWindow(
                    window.currentFocus!!.windowToken, 0
                )
            }
        }, 200)
    }

}
