/*
 * A small popup offering like and comment actions, sized 200 by 40 dp and placed just left of a
 * tapped anchor, vertically centred on it. The chainable setters (label state, listener) are meant
 * to be called before showPopupWindow. A tap on either action first dismisses the popup and then
 * forwards the tap to the listener, if one is set.
 */
package com.fenvoro.im.module.dynamic.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.dynamic.contract.IPraiseOrCommentClickListener
import com.im.sdk.base.utils.device.QMUIDisplayHelper

class LikePopupWindow(context: Context) : PopupWindow(context), View.OnClickListener {
    private var mOnPraiseOrCommentClickListener: IPraiseOrCommentClickListener? = null
    private val commentPopupText: TextView
    private val mPopupWindowHeight: Int
    private val mPopupWindowWidth: Int
    private val mContext: Context


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_like, null)
        contentView = view
        view.findViewById<View>(R.id.ll_like).setOnClickListener(this)
        view.findViewById<View>(R.id.ll_comment).setOnClickListener(this)
        mContext = context

        // Sizes are kept in fields because showPopupWindow needs them again to compute the
        // position.
        mPopupWindowHeight = QMUIDisplayHelper.dp2px(context, 40)
        mPopupWindowWidth = QMUIDisplayHelper.dp2px(context, 200)
        height = mPopupWindowHeight
        width = mPopupWindowWidth
        isFocusable = true
        // Together with isFocusable, this lets a tap outside the popup close it.
        isOutsideTouchable = true
        animationStyle = R.style.anim_push_bottom
        update()
        setBackgroundDrawable(ColorDrawable(0x00000000))
        commentPopupText = view.findViewById(R.id.tv_like)


    }
    fun setIsLike(isLike: Int): LikePopupWindow {
        // Only 0 shows the like label; any other value, including negatives, shows the cancel-like
        // label.
        commentPopupText.text = if (isLike == 0) "点赞" else "取消点赞"
        return this
    }

    fun setOnPraiseOrCommentClickListener(onPraiseOrCommentClickListener: IPraiseOrCommentClickListener?): LikePopupWindow {
        mOnPraiseOrCommentClickListener = onPraiseOrCommentClickListener
        return this
    }

    fun showPopupWindow(anchor: View) {
        val anchorLoc = IntArray(2)
        // 获取锚点View在屏幕上的左上角坐标位置
        anchor.getLocationOnScreen(anchorLoc)
        val anchorHeight = anchor.height
        // 计算弹出（点赞或评论）的x、y坐标
        val x = anchorLoc[0] - mPopupWindowWidth - QMUIDisplayHelper.dp2px(mContext, 10)
        // Example: anchor top 300 px, height 60, popup 80 gives 300 + (60 - 80) / 2 = 290. The
        // popup is centred, overhanging the anchor when it is taller.
        val y = anchorLoc[1] + (anchorHeight - mPopupWindowHeight) / 2
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    override fun onClick(v: View) {
        dismiss() // 点击后关闭弹出框，然后执行相应的点赞或评论逻辑
        when (v.id) {
            // With no listener set, a tap only dismisses the popup.
            R.id.ll_like -> if (mOnPraiseOrCommentClickListener != null) {
                mOnPraiseOrCommentClickListener!!.onPraiseClick()
            }

            R.id.ll_comment -> if (mOnPraiseOrCommentClickListener != null) {
                mOnPraiseOrCommentClickListener!!.onCommentClick()
            }
        }
    }
}
