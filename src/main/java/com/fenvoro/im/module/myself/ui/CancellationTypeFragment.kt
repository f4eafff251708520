/*
 * Lets the user pick a cancellation type from a radio group and passes it to CancellationFragment
 * when Next is tapped; it has no presenter of its own.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentCancellationtypeBinding
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity

class CancellationTypeFragment : BaseTitleBarFragment<BasePresenter<*>>() {
    lateinit var binding: FragmentCancellationtypeBinding
    private var mType = 0
    override fun getContentViewId(): View {
        binding = FragmentCancellationtypeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLoadData() {
    }

    override fun initViews() {
        super.initViews()
        // The immediate option maps to 0 and any other checked button maps to 1, and with no
        // change the type keeps its default of 0.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId -> mType = if (checkedId == R.id.rb_immediately) 0 else 1 }
        binding.btnNext.setOnClickListener(mOnIntervalClickListener)
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            // The current type is forwarded as the only argument to the next screen.
            R.id.btn_next ->
                CancellationFragment.redirectTo(requireActivity(), mType)
        }
    }

    override fun getTitleBarText(): String {
        return "选择注销类型"
    }

    companion object {
        @JvmStatic
        fun redirectTo(ctx: Activity) {
            CommonFragmentActivity.startFragment(ctx, CancellationTypeFragment::class.java, null, false)
        }
    }
}
