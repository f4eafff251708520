/*
 * Shows the account and security settings screen. getContentViewId inflates the view binding, and
 * initViews then sends clicks on the password, phone and cancel-account rows to the base class's
 * interval click listener. It also shows the logged-in user's phone number on the phone row.
 * Clicks come back through doClickAction, which opens a screen chosen by the clicked view's id.
 * Other screens open this one through redirectTo, which hosts it in CommonFragmentActivity.
 */
package com.fenvoro.im.module.myself

import android.app.Activity
import android.view.View
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentAccountsecurityBinding
import com.fenvoro.im.module.myself.ui.CancellationTypeFragment
import com.fenvoro.im.module.myself.ui.ChangePassWordFragment
import com.fenvoro.im.module.myself.ui.ChangePhoneFragment
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import kotlin.jvm.JvmStatic

/**
 * 账号与安全
 */
class AccountSecurityFragment : BaseTitleBarFragment<BasePresenter<*>>() {

    private lateinit var binding: FragmentAccountsecurityBinding
    /**
     * Assigns binding as it inflates, so this has to run before initViews or doClickAction touch
     * binding.
     */
    override fun getContentViewId(): View {
        binding = FragmentAccountsecurityBinding.inflate(layoutInflater)
        return binding.getRoot();
    }

    override fun onLoadData() {
    }

    override fun initViews() {
        super.initViews()
        // These rows use the shared interval listener rather than their own lambdas, so their
        // clicks reach doClickAction below.
        binding.cvChangePassword.setOnClickListener(mOnIntervalClickListener)
        binding.cvPhone.setOnClickListener(mOnIntervalClickListener)
        binding.cvCancelAccount.setOnClickListener(mOnIntervalClickListener)

        val loginInfo = MyLocalUserRepository.getInstance().loginInfo

        // If there is no login info, no info, or no phone, the row shows an empty string.
        binding.cvPhone.setRightText(loginInfo?.info?.phone ?: "")
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        // View ids not listed here do nothing beyond the base class handling.
        when (v.id) {
            R.id.cv_change_password -> {//修改密码
                ChangePassWordFragment.redirectTo(requireActivity())

            }

            R.id.cv_cancel_account -> {//注销账号
                CancellationTypeFragment.redirectTo(requireActivity())
            }

            R.id.cv_phone -> {//修改手机号
                ChangePhoneFragment.redirectTo(requireActivity(), 0)
            }
        }
    }


    companion object {

        //跳转
        @JvmStatic
        fun redirectTo(fragment: Activity) {
            CommonFragmentActivity.startFragment(fragment, AccountSecurityFragment::class.java, null, true)
        }
    }

    override fun getTitleBarText(): String {
        return "账号与安全";
    }
}
