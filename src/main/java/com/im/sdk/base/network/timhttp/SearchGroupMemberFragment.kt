/*
 * Searches one group's members through the presenter and lists them, either for browsing or for
 * picking members to return to the caller. getIntent packs the group id, the select-mode flag and
 * any preset member ids into the arguments, and initViews reads them back by the same keys. The
 * search and clear-search actions send a keyword to the presenter, and its result arrives in
 * onResponseSearchGroupMemberSuccess, which refreshes the adapter. In select mode, the right menu
 * button returns the chosen user ids and finishes the activity. Otherwise, tapping a row opens the
 * member's profile through TUICore.
 */
package com.im.sdk.base.network.timhttp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.im.sdk.R
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.adapter.SearchGroupMemberAdapter
import com.im.sdk.base.network.timhttp.contract.SearchGroupMemberContract
import com.im.sdk.base.network.timhttp.present.SearchGroupMemberPresenter
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener
import com.im.sdk.databinding.FragmentSearchgroupmemberBinding
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.qcloud.tuicore.TUICore

class SearchGroupMemberFragment : BaseTitleBarFragment<SearchGroupMemberPresenter>(), SearchGroupMemberContract.MvpView {
    private var mGroupId = ""
    private var mIsSelectMode = false
    lateinit var mAdapter: SearchGroupMemberAdapter
    private var mSelectMemberList: ArrayList<String>? = null
    lateinit var binding: FragmentSearchgroupmemberBinding

    companion object {
        private const val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"
        private const val EXTRA_IS_SELECT_MODE = "EXTRA_IS_SELECT_MODE"
        private const val EXTRA_IS_SELECT_MEMBER = "EXTRA_IS_SELECT_MEMBER"

        @JvmStatic
        fun getIntent(
            activity: Activity, groupId: String, isSelectMode: Boolean, memberIdList: ArrayList<String>?
        ): Intent {
            // These keys must match the ones read in initViews. A null memberIdList is stored as
            // null, and initViews then skips setMemberIdList.
            val bundle = Bundle()
            bundle.putString(EXTRA_GROUP_ID, groupId)
            bundle.putBoolean(EXTRA_IS_SELECT_MODE, isSelectMode)
            bundle.putStringArrayList(EXTRA_IS_SELECT_MEMBER, memberIdList)
            return CommonFragmentActivity.buildStartIntent(
                activity, SearchGroupMemberFragment::class.java, bundle, false
            )
        }
    }

    override fun getContentViewId(): View? {
        // binding is lateinit and is first set here. initViews reads binding.rvSearchGroupMember,
        // so this must run before initViews.
        binding = FragmentSearchgroupmemberBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun onClickCleanSearchAction() {
        super.onClickCleanSearchAction()
        // Clearing the search still queries the presenter, with an empty keyword rather than no
        // request.
        mPresenter.doRequestSearchGroupMember(mGroupId, "")
    }

    override fun onClickSearchAction(content: String) {
        super.onClickSearchAction(content)
        mPresenter.doRequestSearchGroupMember(mGroupId, content)
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        // Holds the userID of each item the adapter reports as selected, in the adapter's order.
        // The element type is String? because userID is read straight from the SDK object.
        val userIdList = ArrayList<String?>()
        for (data in mAdapter.getSelectItemList()) {
            userIdList.add(data.userID)
        }
        val intent = Intent()
        // The caller reads the result under "list", not under any of the EXTRA_ keys used for
        // input.
        intent.putStringArrayListExtra("list", userIdList)
        requireActivity().setResult(Activity.RESULT_OK, intent)
        requireActivity().finish()
    }

    override fun onLoadData() {}
    override fun initViews() {
        super.initViews()
        // A missing group id falls back to "", so later searches run with an empty id rather than
        // failing on null.
        mGroupId = requireArguments().getString(EXTRA_GROUP_ID) ?: ""
        mSelectMemberList = requireArguments().getStringArrayList(EXTRA_IS_SELECT_MEMBER)
        mIsSelectMode = requireArguments().getBoolean(EXTRA_IS_SELECT_MODE)
        getRootLayout().setBackgroundColor(getResources().getColor(R.color.colorPrimaryBack))
        // The confirm button is shown only in select mode, the only mode that returns a result.
        if (mIsSelectMode) {
            getRightMenuBtn().getView().setVisibility(View.VISIBLE)
        } else {
            getRightMenuBtn().getView().setVisibility(View.GONE)
        }
        binding.rvSearchGroupMember.setLayoutManager(LinearLayoutManager(getContext()))
        // The adapter starts empty, and rows come only from refresh in
        // onResponseSearchGroupMemberSuccess. Passing mIsSelectMode makes the adapter show the
        // select icon.
        mAdapter = SearchGroupMemberAdapter(requireContext(), ArrayList(), mIsSelectMode)
        if (mSelectMemberList != null) {
            // Preset ids are drawn in the adapter as selected, dimmed and disabled.
            mAdapter.setMemberIdList(mSelectMemberList!!)
        }
        binding.rvSearchGroupMember.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener(object : OnAdapterItemClickListener {
            override fun onItemClick(view: View?, position: Int, id: Long) {
                // In select mode this listener does nothing. Outside it, the row's userID and this
                // group's id are passed to the profile screen.
                if (!mIsSelectMode) {
                    val bundle = Bundle()
                    bundle.putString("chatId", mAdapter.getItem(position).userID)
                    bundle.putBoolean("isGroup", true)
                    bundle.putString("groupId", mGroupId)
                    TUICore.startActivity("FriendInfoActivity", bundle)
                }
            }

            // Returning false leaves the long press unhandled.
            override fun onItemLongClick(view: View?, position: Int, id: Long): Boolean {
                return false
            }
        })
    }

    override fun getTitleBarText(): String {
        return "群成员搜索"
    }

    override fun getRightMenuTitle(): String {
        return "确定"
    }

    override fun isShowSearchView(): Boolean {
        return true
    }

    override fun onResponseSearchGroupMemberSuccess(listData: ArrayList<V2TIMGroupMemberFullInfo>) {
        // removeIf changes the presenter's list in place. For example, a result of owner, admin, A
        // and B reaches the adapter as just A and B. Outside select mode, every role is kept.
        if (mIsSelectMode) {
            // admins and the group owner cannot be picked
            listData.removeIf { data: V2TIMGroupMemberFullInfo -> data.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN || data.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_SUPER }
        }
        mAdapter.refresh(listData)
    }
}
