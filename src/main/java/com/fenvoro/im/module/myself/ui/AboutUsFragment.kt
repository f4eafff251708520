/*
 * Shows an About Us screen with the app version and three cards that open agreement pages in
 * AgreementFragment. initViews wires the cards and sets what is visible, and doClickAction takes
 * each page's address from the cached agreementModel in MyLocalUserRepository.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View

import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentAboutusBinding
import com.im.sdk.base.BaseSdkManager
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.AgreementFragment
import com.im.sdk.base.utils.AppUtils

class AboutUsFragment : BaseTitleBarFragment<BasePresenter<*>>() {
    /**
     * Set in getContentViewId; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAboutusBinding

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Opens this fragment inside CommonFragmentActivity with no arguments.
            CommonFragmentActivity.startFragment(activity, AboutUsFragment::class.java, null, false)
        }
    }

    override fun getContentViewId(): View {
        binding = FragmentAboutusBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Nothing is fetched, because the screen shows only local state read in initViews.
     */
    override fun onLoadData() {

    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_about_us_title)
    }

    override fun initViews() {
        super.initViews()
        binding.run {
            // All three cards share one listener, so doClickAction tells them apart by view id.
            cvPrivacy.setOnClickListener(mOnIntervalClickListener)
            cvChat.setOnClickListener(mOnIntervalClickListener)
            cvCompany.setOnClickListener(mOnIntervalClickListener)
            // The version name follows a fixed Chinese version label.
            tvAppVersion.text = "版本号：${AppUtils.getVerName(requireContext())}"
            // Any other value, including a null repository or a null flag, hides the card because
            // the comparison with "1" is then false.
            if (MyLocalUserRepository.getInstance()?.intrude == "1") {
                cvCompany.visibility = View.VISIBLE
            } else {
                cvCompany.visibility = View.GONE
            }
        }
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.cv_privacy -> {
                var registerUrl: String
                // isHW decides which field of agreementModel supplies the address, here and in the
                // other two branches.
                if (BaseSdkManager.getInstance().isHW) {
                    // A tap before the agreementModel is loaded does nothing. Each branch here has
                    // the same rule.
                    registerUrl = MyLocalUserRepository.getInstance()?.agreementModel?.huawei_privacy ?: return
                } else {
                    registerUrl = MyLocalUserRepository.getInstance()?.agreementModel?.privacy ?: return
                }
                // Each card passes its own code to redirectTo: 2 here, 0 for cv_chat and 6 for
                // cv_company.
                AgreementFragment.redirectTo(requireActivity(), 2, registerUrl)
            }
            R.id.cv_chat -> {
                var registerUrl: String
                if (BaseSdkManager.getInstance().isHW) {
                    registerUrl = MyLocalUserRepository.getInstance()?.agreementModel?.huawei_register ?: return
                } else {
                    registerUrl = MyLocalUserRepository.getInstance()?.agreementModel?.register ?: return
                }
                AgreementFragment.redirectTo(requireActivity(), 0, registerUrl)
            }
            //公司资质
            R.id.cv_company -> {
                var registerUrl: String
                if (BaseSdkManager.getInstance().isHW) {
                    registerUrl = MyLocalUserRepository.getInstance()?.agreementModel?.huawei_about ?: return
                } else {
                    registerUrl = MyLocalUserRepository.getInstance()?.agreementModel?.about ?: return
                }
                AgreementFragment.redirectTo(requireActivity(), 6, registerUrl)
            }
        }
    }
}
