/*
 * Shows the current user's level page. onLoadData calls doRequestMemberCenter(1) on the presenter,
 * and the result arrives in onMemberCenterSuccess, which fills the text fields, the upgrade
 * progress bar and the list. The nickname and account come from MyLocalUserRepository rather than
 * the response. Clicks go through mOnIntervalClickListener to doClickAction, which opens the
 * experience page with the points currently shown or the agreement page. The right menu opens
 * RankingFragment.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentMembercenterBinding
import com.fenvoro.im.module.myself.adapter.MemberCenterAdapter
import com.fenvoro.im.module.myself.contract.MemberCenterContract
import com.fenvoro.im.module.myself.model.MemberCenterModel
import com.fenvoro.im.module.myself.present.MemberCenterPresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.AgreementFragment
import com.im.sdk.base.utils.device.QMUIDisplayHelper

class MemberCenterFragment : BaseTitleBarFragment<MemberCenterPresenter>(), MemberCenterContract.MvpView {

    lateinit var binding: FragmentMembercenterBinding
    var adapter: MemberCenterAdapter? = null

    override fun getSkinType(): Int {
        return 2
    }

    override fun getTitleBarText(): String {
        return "元宇宙等级"
    }

    override fun getTitleBarBgResId(): Int {
        return R.mipmap.bg_membercenter_top
    }


    override fun getContentViewId(): View {
        binding = FragmentMembercenterBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun getRightMenuTitle(): String {
        return "全球排行榜"
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        RankingFragment.redirectTo(requireActivity());
    }

    override fun onLoadData() {
        presenter.doRequestMemberCenter(1)
    }

    override fun initViews() {
        super.initViews()
        // Sets the top background to half of screen height plus status bar height, using integer
        // division. For example, 2000 px plus 80 px gives 1040 px.
        topBgView.layoutParams.height = (QMUIDisplayHelper.getScreenHeight(
            requireContext()
        )
                + QMUIDisplayHelper.getStatusBarHeight(requireContext())) / 2
        // Only tv_check_all is wired here. tv_check_rule gets its listener in
        // onMemberCenterSuccess, so the rule link does nothing until data has loaded.
        binding.tvCheckAll.setOnClickListener(mOnIntervalClickListener)
        rightMenuBtn.getView().setBackground(getResources().getDrawable(R.drawable.trans_bg))
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.getId()) {
            R.id.tv_check_all -> {
                // Passes whatever tvPoint shows, so before data loads this is the layout's initial
                // text.
                ExperienceFragment.redirectTo(
                    requireActivity(),
                    binding.tvPoint.getText().toString().trim()
                )
            }

            R.id.tv_check_rule -> AgreementFragment.redirectTo(
                requireActivity(),
                9,
                MyLocalUserRepository.getInstance().getAgreementModel()?.point_detail_url ?: ""
            )
        }
    }

    override fun onMemberCenterSuccess(data: MemberCenterModel) {
        binding.tvCheckRule.setOnClickListener(mOnIntervalClickListener)
        binding.tvNickName.setText(MyLocalUserRepository.getInstance().getLoginInfo()?.info?.nickName)
        binding.tvUserId.setText("ID：" + MyLocalUserRepository.getInstance().getLoginInfo()?.info?.userAccount)
        binding.tvDifference.setText("距离升级还剩：" + data.gradeInfo.difference)
        binding.tvPoint.setText(data.userInfo.point)
        binding.tvTodayGrow.setText("+" + data.dayCount + "(今日已成长)")
        binding.tvMyLv.setText("Lv" + data.gradeInfo.level)
        // Progress is (experience − difference) / experience × 100, computed in Double so the
        // ratio is not truncated. For example, experience 500 and difference 150 gives 70. If
        // experience is 0, the result is NaN or infinite, and toInt turns it into 0 or
        // Int.MAX_VALUE.
        val progress = ((data.gradeInfo.experience - data.gradeInfo.difference).toDouble()
                / data.gradeInfo.experience.toDouble()) * 100
        Log.e("wl", "progress:" + progress)
        binding.pbMemberUpgrade.setProgress(progress.toInt())
        // Each success callback builds a new adapter and layout manager, replacing any earlier
        // ones.
        adapter = MemberCenterAdapter(data.list)
        binding.rvMemberUpgrade.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.rvMemberUpgrade.setAdapter(adapter)
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            CommonFragmentActivity.startFragment(
                activity,
                MemberCenterFragment::class.java,
                null,
                true
            )
        }
    }
}
