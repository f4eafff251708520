/*
 * Shows a gesture-lock check page with the base title bar hidden; only redirectTo, which passes no
 * arguments, opens it.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View

import com.fenvoro.im.databinding.FragmentGesturelockcheckBinding
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity

class GestureLockCheckFragment : BaseTitleBarFragment<BasePresenter<*>>() {

    lateinit var binding: FragmentGesturelockcheckBinding

    override fun getContentViewId(): View {
        binding = FragmentGesturelockcheckBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
    }

    /**
     * Returning false hides the base class title bar, so the inflated layout fills the page on its
     * own.
     */
    override fun isShowTitleBar(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // A null bundle is passed because this page reads no arguments.
            CommonFragmentActivity.startFragment(activity, GestureLockCheckFragment::class.java, null, false)
        }
    }

}
