/*
 * Shows a full-screen gesture-pattern check over the current screen and reports whether the drawn
 * pattern matches the stored one. The init block inflates the layout and fills in avatar and tip
 * text from the logged-in user, then initStyle wires the pattern view to the listener. Each
 * finished stroke goes through isPatternOk into PatternHelper, then updateMsg reads the helper's
 * state to set the tip. When the drawing is cleared, finishIfNeeded either closes the popup and
 * reports success, or, once the helper is finished, forces a re-login. A delete mode adds a title
 * bar, a back button and a small indicator that mirrors each attempt.
 */
package com.im.sdk.base.widget.dialog

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.ihsg.patternlocker.DefaultLockerLinkedLineView
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView
import com.github.ihsg.patternlocker.DefaultStyleDecorator
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternIndicatorView
import com.github.ihsg.patternlocker.PatternLockerView
import com.im.sdk.R
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.EvenExitAppModel
import com.im.sdk.base.network.timhttp.contract.GestureLockEventListener
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.utils.PatternHelper
import com.im.sdk.base.utils.RippleLockerHitCellView
import com.im.sdk.base.utils.device.QMUIDisplayHelper
import com.im.sdk.base.widget.OnIntervalClickListener

import org.greenrobot.eventbus.EventBus

/**
 * The isDelete flag is kept in mIsDelete so that the stroke callbacks can choose delete-mode text
 * and update the indicator after init has run.
 */
class GestureLockCheckPopupWindow(context: Context, isDelete:Boolean) : PopupWindow(context) {
    /**
     * This is assigned at the end of init. The listener registered just before it only reads it
     * from touch callbacks, which run later.
     */
    private lateinit var patternHelper: PatternHelper
    private lateinit var patternLockerView: PatternLockerView
    private lateinit var tvGestureLockTips: TextView
    /**
     * This is only non-null-asserted in delete mode, where init makes it visible.
     */
    private var mPatternIndicatorView: PatternIndicatorView? = null
    private val mContext = context
    var mGestureLockEventListener: GestureLockEventListener? = null
    private var mIsDelete = isDelete

    init {
        val view =  LayoutInflater.from(context).inflate(R.layout.popup_gesturelockcheck, null)
        this.height = QMUIDisplayHelper.getScreenHeight(context) + QMUIDisplayHelper.getStatusBarHeight(context) + QMUIDisplayHelper.getActionBarHeight(context)
        //设置弹窗的宽高
        this.width = QMUIDisplayHelper.getScreenWidth(context)
        this.isClippingEnabled = false
        // 设置SelectPicPopupWindow弹出窗口的界面
        this.contentView = view

        patternLockerView = view.findViewById(R.id.patternLockerView)
        tvGestureLockTips = view.findViewById(R.id.textView11)
        val ivAvatar = view.findViewById<ImageView>(R.id.iv_user_avatar)
        mPatternIndicatorView = view.findViewById(R.id.patternIndicatorView)
        val tvForgetGesture = view.findViewById<TextView>(R.id.tv_forget_gesture)

        // In delete mode the avatar is hidden with INVISIBLE, so it keeps its layout space. The
        // back arrow is then the normal way to close the popup.
        if (isDelete){
            view.findViewById<RelativeLayout>(R.id.rl_gesture_lock_title).visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.tv_gesture_lock_title).text = "关闭应用锁密码"
            mPatternIndicatorView!!.visibility = View.VISIBLE
            ivAvatar.visibility = View.INVISIBLE
            view.findViewById<View>(R.id.iv_popup_back).setOnClickListener(object : OnIntervalClickListener(){
                override fun doClick(v: View?) {
                    dismiss()
                }

            })
        }
        //添加下划线
        tvForgetGesture.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        // Confirming clears the stored gesture lock and acPWD. It then hands control to the
        // listener if one is set, or else posts EvenExitAppModel(true) on the EventBus. The popup
        // itself is not dismissed here.
        tvForgetGesture.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View?) {
                CustomerDialog.Builder(context)
                    .setTitle("温馨提示")
                    .setMessage("请重新登录并到安全中心设置应用锁")
                    .setNegativeButton("取消") { dialog, which ->
                        dialog.dismiss()
                    }.setPositiveButton("确定") { dialog, which ->
                        dialog.dismiss()
                        MyLocalUserRepository.getInstance().removeGestureLock()
                        MyLocalUserRepository.getInstance().removeAcPWD()
                        if (mGestureLockEventListener != null){
                            mGestureLockEventListener!!.onClickForgetGesture()
                        } else {
                            EventBus.getDefault().post(EvenExitAppModel(true))
                        }
                    }.create().show()
            }

        })
        // The avatar and tip are only filled in when loginInfo exists. In non-delete mode, info is
        // asserted non-null when the nickname is read.
        if(MyLocalUserRepository.getInstance().loginInfo != null){
            var url  = MyLocalUserRepository.getInstance().loginInfo?.info?.portraitUri
            GlideUtils.loadImgByRv(ivAvatar,url, 20)
            if (isDelete){
                tvGestureLockTips.text = "请输入原手势密码"
            } else {
                tvGestureLockTips.text = "欢迎您，${MyLocalUserRepository.getInstance().loginInfo?.info!!.nickName}"
            }
        }

        // 设置SelectPicPopupWindow弹出窗口动画效果
        this.isFocusable = true
        // The popup is focusable but outside taps are not handled, so tapping the dimmed area does
        // not close it.
        this.isOutsideTouchable = false
        this.animationStyle = R.style.popup_window_anim

        // 实例化一个ColorDrawable颜色为透明
        val dw = ColorDrawable(0x00FFFFFF)
        this.update()
        // 设置SelectPicPopupWindow弹出窗口的背景
        this.setBackgroundDrawable(dw)

        initStyle()

        patternHelper = PatternHelper()
    }

    fun setDeleteType() {

    }

    /**
     * stackTraces[0] is this method and stackTraces[1] is its immediate caller. When that caller
     * is PopupWindow's key dispatch, the back key cannot close the lock. Direct calls from the
     * back button, from a success or from the failure dialog still reach super.dismiss().
     */
    override fun dismiss() {
        // Ignore dismiss requests coming from key events (e.g. the back key)
        val stackTraces = Exception().stackTrace
        if (stackTraces.size >= 2) {
            val calledMethod = stackTraces[1].methodName
            if ("dispatchKeyEvent" == calledMethod) {
                return
            }
        }
        super.dismiss()
        super.dismiss()
    }

    private fun initStyle() {
        // The cast assumes the layout's normal cell view is DefaultLockerNormalCellView. Its hit
        // and error colors are reused so that hit cells and the linked line match it.
        var styleDecorator = (patternLockerView.normalCellView as DefaultLockerNormalCellView).styleDecorator
        patternLockerView.setHitCellView(
            RippleLockerHitCellView()
                .setHitColor(styleDecorator.hitColor)
                .setErrorColor(styleDecorator.errorColor))

        // The third color comes from the btn_start_theme_99 resource, and 20f is the last
        // constructor argument.
        val linkedLineStyleDecorator = DefaultStyleDecorator(
            //Normal Color
            styleDecorator.normalColor,
            styleDecorator.fillColor,
            mContext.getColor( R.color.btn_start_theme_99),
            //Error Color
            styleDecorator.errorColor, 20f)
        patternLockerView.setLinkedLineView(
            DefaultLockerLinkedLineView(linkedLineStyleDecorator))

        patternLockerView.setOnPatternChangedListener(object :
            OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) {

            }

            override fun onChange(
                view: PatternLockerView,
                hitIndexList: List<Int>
            ) {

            }

            override fun onComplete(
                view: PatternLockerView,
                hitIndexList: List<Int>
            ) {
            // The negated check result is passed on, so updateStatus and the indicator receive
            // true when the pattern fails. This call must come before updateMsg, which reads the
            // state that validateForChecking has just set in the helper.
            val ok = !isPatternOk(hitIndexList)
            view.updateStatus(ok)
            updateMsg()
            if (mIsDelete){
                mPatternIndicatorView!!.updateState(hitIndexList, ok)
            }
            }

            // The outcome is acted on only when the drawing is cleared, after the error or success
            // state has been shown.
            override fun onClear(view: PatternLockerView) {
                finishIfNeeded()
            }
        })
    }

    private fun isPatternOk(
        hitIndexList: List<Int>
    ): Boolean {
        patternHelper.validateForChecking(hitIndexList)
        return patternHelper.isOk()
    }

    /**
     * The tip is updated only while the helper reports remaining attempts above zero. In
     * non-delete mode the helper's message is shown in either case. In delete mode a fixed success
     * text replaces the message when the check passes.
     */
    private fun updateMsg() {
        if (patternHelper.getRemainTimes() > 0) {

            if (!mIsDelete) {
                tvGestureLockTips.text = patternHelper.getMessage()
                if(patternHelper.isOk()){
                    tvGestureLockTips.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                } else {
                    tvGestureLockTips.setTextColor(ContextCompat.getColor(mContext, R.color.color_gl_error))
                }
            } else if (patternHelper.isOk()) {
                //验证模式下验证成功
                tvGestureLockTips.text = "验证成功"
                tvGestureLockTips.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
            } else {
                tvGestureLockTips.text = patternHelper.getMessage()
                tvGestureLockTips.setTextColor(ContextCompat.getColor(mContext, R.color.color_gl_error))
            }
        }
    }

    /**
     * On success, a registered listener only receives onCheckResult(true), and closing the popup
     * is left to it. With no listener the popup closes itself. On failure while attempts remain,
     * nothing happens here.
     */
    private fun finishIfNeeded() {
        if (patternHelper.isOk()) {
            if (mGestureLockEventListener != null){
                mGestureLockEventListener!!.onCheckResult(true)
            } else {
                dismiss()
            }
        } else if (patternHelper.isFinish()) {
            // Once the helper is finished, confirming this dialog closes the popup, clears the
            // stored lock and acPWD, and posts the exit event. Only after that is onDrawError sent
            // to any listener.
            CustomerDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("应用锁已失效，请重新登录。并到安全中心重新设置安全锁")
                .setPositiveButton("确定") { dialog, which ->
                    dialog.dismiss()
                    dismiss()
                    MyLocalUserRepository.getInstance().removeGestureLock()
                    MyLocalUserRepository.getInstance().removeAcPWD()
                    EventBus.getDefault().post(EvenExitAppModel(true))
                    if (mGestureLockEventListener != null){
                        mGestureLockEventListener!!.onDrawError()
                    }
                }.create().show()
        }
    }

    /**
     * This does the same as assigning mGestureLockEventListener directly and replaces any earlier
     * listener.
     */
    fun addEventListener(gestureLockEventListener: GestureLockEventListener) {
        this.mGestureLockEventListener = gestureLockEventListener
    }
}
