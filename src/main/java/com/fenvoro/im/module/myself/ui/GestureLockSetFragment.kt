/*
 * Lets the user draw a new gesture pattern. In reset mode the user must first enter the old
 * pattern before drawing a new one. initViews reads the two argument flags set by redirectTo and
 * creates the PatternHelper, and every listener callback later dereferences that helper with !!.
 * Each finished drawing goes from onComplete to isPatternOk, which feeds the helper, then to the
 * cell and indicator status, then to updateMsg. When the drawing is cleared, onClear runs
 * finishIfNeeded. The helper's isOk, isFinish and message hold the state these steps share.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentGesturelocksetBinding
import com.github.ihsg.patternlocker.DefaultLockerLinkedLineView
import com.github.ihsg.patternlocker.DefaultLockerNormalCellView
import com.github.ihsg.patternlocker.DefaultStyleDecorator
import com.github.ihsg.patternlocker.OnPatternChangeListener
import com.github.ihsg.patternlocker.PatternLockerView
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.PatternHelper
import com.im.sdk.base.utils.RippleLockerHitCellView
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper

class GestureLockSetFragment : BaseTitleBarFragment<BasePresenter<*>>() {

    lateinit var binding: FragmentGesturelocksetBinding

    //是否重设
    private var isReset = false
    /**
     * Stays null until initViews runs, so a pattern completed before that would throw in the !!
     * calls.
     */
    private var patternHelper: PatternHelper? = null

    override fun getTitleBarText(): String {
        return getString(R.string.str_gesture_lock_set_title)
    }

    override fun getContentViewId(): View {

        binding = FragmentGesturelocksetBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun getRightMenuTitle(): String {
        return "跳过"
    }

    override fun initViews() {
        super.initViews()
        initStyle()
        // The flag comes from the isFromWallet argument of redirectTo.
        if (requireArguments().getBoolean(EXTRA_IS_RE_TYPE)) {
            rightMenuBtn.getView().visibility = View.VISIBLE
        } else {
            rightMenuBtn.getView().visibility = View.GONE
        }

        isReset = requireArguments().getBoolean(EXTRA_IS_RE_SET)
        // In reset mode the first prompt asks for the original pattern; updateMsg replaces this
        // text after every attempt.
        binding.tvGestureLockTips.setText(if (!isReset) "绘制图案" else "请输入原手势密码")
        titleBar.getTitleTextView().setText(getString(if (!isReset) R.string.str_gesture_lock_set_title else R.string.str_gesture_lock_reset_title))
        patternHelper = PatternHelper()
    }

    private fun initStyle() {
        // Takes its colours from the view's default normal cell so the hit cells and line match
        // it. The cast throws if the layout supplies another normal cell type.
        val decorator = (binding.patternLockerView.normalCellView as DefaultLockerNormalCellView).styleDecorator

        binding.patternLockerView.hitCellView = RippleLockerHitCellView().setHitColor(decorator.hitColor)
            .setErrorColor(decorator.errorColor)


        // Keeps the normal, fill and error colours but swaps the hit colour for
        // btn_start_theme_99, with line width 20f.
        val styleDecorator = DefaultStyleDecorator(
            decorator.normalColor,
            decorator.fillColor, resources.getColor(R.color.btn_start_theme_99),
            decorator.errorColor, 20f
        )
        binding.patternLockerView.linkedLineView = DefaultLockerLinkedLineView(styleDecorator)
        binding.patternLockerView.setOnPatternChangedListener(object : OnPatternChangeListener {
            override fun onStart(view: PatternLockerView) {
            }

            override fun onChange(view: PatternLockerView, hitIndexList: List<Int>) {
                //手势变化
            }

            override fun onComplete(view: PatternLockerView, hitIndexList: List<Int>) {
                val isOk: Boolean = isPatternOk(hitIndexList)
                // Both calls receive the negation of isOk, which is true when the pattern was
                // rejected.
                view.updateStatus(!isOk)
                binding.patternIndicatorView.updateState(hitIndexList, !isOk)
                updateMsg()
            }


            override fun onClear(view: PatternLockerView) {
                // Whether to close is decided here, after onComplete has already updated the
                // helper's isOk and isFinish for this drawing.
                finishIfNeeded()
            }
        })
    }

    private fun updateMsg() {
        if (isReset) {
            // When the old pattern is accepted the helper reports "解锁成功". That text is not shown;
            // the prompt goes back to "绘制图案" and the indicator is emptied, ready for the new
            // pattern.
            if ("解锁成功" == patternHelper!!.message) {
                binding.tvGestureLockTips.setText("绘制图案")
                binding.patternIndicatorView.updateState(emptyList(), false)
            } else {
                binding.tvGestureLockTips.setText(patternHelper!!.message)
            }
        } else {
            binding.tvGestureLockTips.setText(patternHelper!!.message)
        }
        // The tip colour follows isOk: colorPrimary on success, color_gl_error otherwise.
        binding.tvGestureLockTips.setTextColor(
            if (patternHelper!!.isOk)
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            else
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_gl_error
                )
        )
    }

    /**
     * Reset mode has two phases, chosen by isResetOldOk. Until the old pattern passes, attempts go
     * to validateForChecking; after that they go to validateForSetting, the same as plain set
     * mode.
     */
    private fun isPatternOk(hitIndexList: List<Int>): Boolean {
        if (isReset) {
            if (patternHelper!!.isResetOldOk) {
                patternHelper!!.validateForSetting(hitIndexList)
                return patternHelper!!.isOk
            } else {
                patternHelper!!.validateForChecking(hitIndexList)
                // The checking phase ends when remainTimes hits 0. For example, after the last
                // allowed wrong attempt isFinish becomes true while isOk is false, and
                // finishIfNeeded then shows the re-login dialog.
                patternHelper!!.isFinish = patternHelper!!.remainTimes == 0
                return patternHelper!!.isOk
            }
        } else {
            patternHelper!!.validateForSetting(hitIndexList)
            return patternHelper!!.isOk
        }
    }

    private fun finishIfNeeded() {
        if (isReset) {
            // Success needs both flags. Any other case with isFinish set falls through to the
            // dialog.
            if (patternHelper!!.isOk && patternHelper!!.isFinish) {
                TipHelper.showToast("更改成功")
                requireActivity().finish()
            } else if (patternHelper!!.isFinish) { //重新登录
                CustomerDialog.Builder(requireContext())
                    .setTitle("温馨提示")
                    .setMessage("请重新登录并到安全中心重新设置安全锁")
                    .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                        dialog.dismiss()
                        // On confirm, both stored entries are removed before returning to login,
                        // so the user has no lock left on the next start.
                        MyLocalUserRepository.getInstance().removeAcPWD()
                        MyLocalUserRepository.getInstance().removeGestureLock()
                        BaseAPP.getInstance().exitToLogin()
                    }).create().show()
            }
        } else {
            // Set mode closes as soon as the helper reports isFinish; isOk is not checked on this
            // path.
            if (patternHelper!!.isFinish) {
                TipHelper.showToast("设置成功")
                requireActivity().finish()
            }
        }
    }

    override fun onLoadData() {

    }


    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        // Closes the host activity; nothing in this method stores or clears a pattern.
        requireActivity().finish()
    }

    companion object {
        private const val EXTRA_IS_RE_SET = "EXTRA_IS_RE_SET"
        private const val EXTRA_IS_RE_TYPE = "EXTRA_IS_RE_TYPE"

        //isReset 是否是重置  type 是否显示跳过按钮
        @JvmStatic
        fun redirectTo(activity: Activity, isReset: Boolean, isFromWallet: Boolean) {
            // initViews reads both flags with requireArguments, so starting the fragment without
            // this bundle would throw.
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_IS_RE_SET, isReset)
            bundle.putBoolean(EXTRA_IS_RE_TYPE, isFromWallet)
            CommonFragmentActivity.startFragment(activity, GestureLockSetFragment::class.java, bundle, false)
        }
    }
}
