/*
 * Shows the wallet-opening agreement screen. Pressing the agree button goes on to real-name
 * authentication only when the agreement checkbox is ticked. If it isn't ticked, a toast asks the
 * user to read and tick the payment agreement. It uses a plain BasePresenter and loads no data.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentOpenwalletBinding
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.utils.TipHelper

/**
 * 文件描述：开通钱包
 */
class OpenWalletFragment : BaseTitleBarFragment<BasePresenter<*>>() {

    lateinit var binding: FragmentOpenwalletBinding

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) = CommonFragmentActivity.startFragment(
            activity, OpenWalletFragment::class.java,
            null, false
        )
    }

    override fun getContentViewId(): View {
        binding = FragmentOpenwalletBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_open_wallet_title)
    }

    override fun onLoadData() {

    }

    override fun initViews() {
        super.initViews()
        // Only this button is wired to the interval listener, so doClickAction only needs to check
        // for its id.
        binding.btnAgreeAgreement.setOnClickListener(mOnIntervalClickListener)
    }

    override fun doClickAction(v: View?) {
        super.doClickAction(v)
        // 同意支付协议
        if (v!!.id == R.id.btn_agree_agreement) {
            // The checkbox state is read when the button is tapped, so ticking it later and
            // tapping again moves on.
            if (binding.cbAgreeAgreement.isChecked) {
                AuthRealNameFragment.redirectTo(requireActivity())
            } else {
                TipHelper.showToast("请认真阅读并勾选同意支付服务协议")
            }
        }
    }
}
