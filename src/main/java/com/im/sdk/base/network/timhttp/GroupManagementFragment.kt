/*
 * Shows the group's administrators in a four-column grid. The list is not fetched here: it comes
 * in the fragment arguments from `redirectTo`. `initViews` reads that list and binds it to a
 * `GroupManagerAdapter`.
 */
package com.im.sdk.base.network.timhttp

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.im.sdk.R
import com.im.sdk.base.common.basemodel.GroupManagerModel
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.adapter.GroupManagerAdapter
import com.im.sdk.base.utils.device.QMUIDisplayHelper
import com.im.sdk.databinding.FragmentGroupmanagementBinding
import androidx.recyclerview.widget.GridLayoutManager

class GroupManagementFragment : BaseTitleBarFragment<BasePresenter<*>>() {
    private lateinit var mGroupManagerAdapter: GroupManagerAdapter
    private var groupManagerList: MutableList<GroupManagerModel> = mutableListOf()
    /**
     * Assigned in `getContentViewId`, which must run before `initViews` touches `rvGroupManager`.
     */
    lateinit var binding: FragmentGroupmanagementBinding

    override fun getContentViewId(): View {
            binding = FragmentGroupmanagementBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun getTitleBarBgResId(): Int {
        return R.mipmap.bg_group_manager_top
    }

    override fun initViews() {
        super.initViews()
        // Enlarges the header background to 290 dp, converted to pixels for the layout params.
        topBgView.layoutParams.height = QMUIDisplayHelper.dp2px(requireContext(), 290)
        // The argument is required, and `!!` throws if the fragment was started without it.
        // `redirectTo` always supplies it.
        groupManagerList =
            requireArguments().getParcelableArrayList(EXTRA_GROUP_MANAGER)!!
        mGroupManagerAdapter = GroupManagerAdapter(requireContext(), groupManagerList)
        binding.rvGroupManager.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvGroupManager.adapter = mGroupManagerAdapter
    }

    override fun getTitleBarText(): String {
        return "群管理员"
    }

    /**
     * Left empty because all data arrives through the arguments.
     */
    override fun onLoadData() {}

    companion object {
        private const val EXTRA_GROUP_MANAGER = "EXTRA_GROUP_MANAGER"

        @JvmStatic
        fun redirectTo(activity: Activity, groupManagerList: ArrayList<GroupManagerModel>) {
            val bundle = Bundle()
            bundle.putParcelableArrayList(EXTRA_GROUP_MANAGER, groupManagerList)
            CommonFragmentActivity.startFragment(
                activity,
                GroupManagementFragment::class.java,
                bundle,
                false
            )
        }
    }
}
