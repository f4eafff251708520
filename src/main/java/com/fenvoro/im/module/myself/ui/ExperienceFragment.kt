/*
 * Shows a paged list of experience-point records with a period filter and a running total.
 * redirectTo passes the current point string in the arguments, and initViews displays it. Choosing
 * a period in the popup sets mType, resets mPageIndex to 1 and reloads. onLoadData and
 * onLoadMoreData both send mType and mPageIndex to the presenter. onResponseExperience treats page
 * 1 as a fresh list and updates the total label; any other page is appended.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentExperienceBinding
import com.fenvoro.im.module.myself.adapter.MemberCenterAdapter
import com.fenvoro.im.module.myself.contract.ExperienceContract
import com.fenvoro.im.module.myself.model.ExperienceModel
import com.fenvoro.im.module.myself.model.MemberItem
import com.fenvoro.im.module.myself.present.ExperiencePresenter
import com.im.sdk.base.fragment.BaseListTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.device.QMUIDisplayHelper
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.dialog.ChooseListItemPopWindow

class ExperienceFragment :
    BaseListTitleBarFragment<MemberItem, ExperiencePresenter>(), ExperienceContract.MvpView {

    lateinit var binding: FragmentExperienceBinding
    private var adapter: MemberCenterAdapter? = null
    private var mChooseTimePopWindow: ChooseListItemPopWindow? = null
    /**
     * Holds choosePosition + 1 from the period popup, so 1 to 4 match the four entries of typeName
     * and the four labels in onResponseExperience.
     */
    var mType = 3 //默认拉取本月

    override fun getContentViewId(): View {
        binding = FragmentExperienceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        getTopBgView().layoutParams.height = QMUIDisplayHelper.dp2px(requireContext(), 290)
        // requireArguments throws if the fragment has no bundle, and redirectTo always supplies
        // one.
        binding.tvCurrentExperience.text = requireArguments().getString(EXTRA_CURRENT_POINT)
        binding.tvTypeChoose.setOnClickListener(mOnIntervalClickListener)
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.tv_type_choose -> {
                showChoosePicturePopWindow()
            }
        }
    }

    private fun showChoosePicturePopWindow() {
        // The popup is built once and reused, but its item list and listener are set again on
        // every open.
        if (mChooseTimePopWindow == null) {
            mChooseTimePopWindow = ChooseListItemPopWindow(requireActivity())
        }
        val typeName = arrayListOf("当天", "本周", "本月", "总数据")
        mChooseTimePopWindow?.setItemNameList(typeName)
        mChooseTimePopWindow?.setChooseTypeListener(object : ChooseListItemPopWindow.IChooseTypeListener{
            override fun chooseTypeListener(choosePosition: Int) {
                binding.tvTypeChoose.text = typeName[choosePosition]
                // Example: picking "本周" at position 1 gives mType 2, which onResponseExperience
                // turns into the weekly label.
                mType = choosePosition + 1
                // Resetting to page 1 makes the response replace the list instead of appending to
                // the old period's rows.
                mPageIndex = 1
                onLoadData()
                mChooseTimePopWindow?.dismiss()
            }
        })
        mChooseTimePopWindow?.showPopupWindow()
    }

    override fun onLoadData() {
        super.onLoadData()
        presenter.doRequestExperience(mType, mPageIndex)
    }

    override fun getTitleBarText(): String {
        return "经验值明细"
    }

    override fun getTitleBarBgResId(): Int {
        return R.mipmap.bg_group_manager_top
    }

    override fun onLoadMoreData() {
        super.onLoadMoreData()
        presenter.doRequestExperience(mType, mPageIndex)
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<MemberItem> {
        // A new adapter with an empty list is made on each call, and the field keeps the latest
        // one.
        adapter = MemberCenterAdapter(mutableListOf())
        adapter?.setCheckAll(true)
        return adapter!!
    }

    override fun onResponseExperience(data: ExperienceModel) {
        // Only a first-page response carries the total into the header; later pages just add rows.
        if (mPageIndex == 1) {
            onLoadFinish(true, data.list)
            // Any mType outside 1 to 4 falls to an empty prefix, so only pointSum is shown.
            binding.tvSumPoint.text = when(mType){
                1 -> "本日累经验值："
                2 -> "本周累经验值："
                3 -> "本月累经验值："
                4 -> "总累经验值："
                else -> ""
            } + data.pointSum
        } else {
            onLoadMoreFinish(true, data.list)
        }
    }

    companion object {
        private const val EXTRA_CURRENT_POINT = "EXTRA_CURRENT_POINT"

        @JvmStatic
        fun redirectTo(activity: Activity, sumPoint: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_CURRENT_POINT, sumPoint)
            CommonFragmentActivity.startFragment(
                activity,
                ExperienceFragment::class.java,
                bundle,
                false
            )
        }
    }

}
