/*
 * Shows the pending join requests for one group and lets the user agree to or refuse each one.
 * When the list loads, `onLoadData` asks the presenter for the requests of `groupId`, and the
 * response fills the list or shows the empty view. A button click goes to the presenter with a
 * status code. On success that row is removed and the applicant's id is added to `friends`.
 * Pressing back or the navigation action hands `friends` back to the calling activity as its
 * result.
 */
package com.im.sdk.base.network.timhttp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.im.sdk.base.common.basemodel.GroupAcceptModel
import com.im.sdk.base.fragment.BaseListTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.adapter.GroupAcceptAdapter
import com.im.sdk.base.network.timhttp.contract.GroupAcceptContract
import com.im.sdk.base.network.timhttp.present.GroupAcceptPresent
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.utils.TipHelper

class GroupAcceptFragment : BaseListTitleBarFragment<GroupAcceptModel, GroupAcceptPresent>(),
    GroupAcceptContract.MvpView {

    /**
     * Filled in `initViews` from the arguments that `getIntent` sets, and it stays empty if the
     * key is missing. `onLoadData` sends it to the presenter.
     */
    private var groupId: String = ""

    /**
     * Holds the tencent ids of every request handled on this screen, whether agreed or refused,
     * and is returned to the caller under the "friends" extra.
     */
    private val friends: ArrayList<String> = arrayListOf()

    override fun initViews() {
        super.initViews()
        groupId = requireArguments().getString(EXTRA_GROUP_ID, "")
        (mRecyclerAdapter as GroupAcceptAdapter).setBtnClickListener(object : GroupAcceptAdapter.IBtnClickListener {
            override fun onAgreeClick(model: GroupAcceptModel) {
                // Status 1 means agree and 0 means refuse. The same value comes back as `status`
                // in `onResponseGroupAcceptSuc`.
                presenter.doRequestAgreeGroupAccept(model, 1)
            }

            override fun onRefuseClick(model: GroupAcceptModel) {
                presenter.doRequestAgreeGroupAccept(model, 0)
            }
        })
        // A back key press on its first down event goes through `goBack`, so the result is set
        // before finishing. The lambda returns true for every key.
        CommonFragmentActivity.setOnKeyDownListener { keyCode, event ->
            if (KeyEvent.KEYCODE_BACK == keyCode && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                //按下的如果是BACK，同时没有重复
                goBack()
            }
            true
        }
    }

    override fun onClickNavigateAction() {
        goBack()
    }

    /**
     * Sets RESULT_OK with the ids collected so far, then finishes the host activity. Both exit
     * paths call this.
     */
    private fun goBack() {
        requireActivity().apply {
            val intent = Intent()
            intent.putExtra("friends", friends)
            this.setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        }
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<GroupAcceptModel> {
        return GroupAcceptAdapter(requireContext(), ArrayList())
    }

    override fun onResponseGroupAccept(data: ArrayList<GroupAcceptModel>) {
        onLoadMoreFinish(true, data)
        if (data.size == 0) {
            showEmpty()
        }
    }

    override fun onResponseGroupAcceptSuc(model: GroupAcceptModel, status: Int) {
        mRecyclerAdapter.remove(model)
        if (status == 1) {
            // Both `userInfo` and `tencentId` must be non-null, or `!!` throws after the row is
            // already removed.
            friends.add(model.userInfo!!.tencentId!!)
            TipHelper.showToast("已同意")
        } else {
            friends.add(model.userInfo!!.tencentId!!)
            TipHelper.showToast("已拒绝")
        }
    }

    override fun onLoadData() {
        presenter.doRequestGroupAccept(groupId)
    }

    override fun getTitleBarText(): String {
        return "群申请"
    }

    companion object {
        private const val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"

        @JvmStatic
        fun getIntent(activity: Activity, groupId: String): Intent {
            val bundle = Bundle()
            bundle.putString(EXTRA_GROUP_ID, groupId)
            return CommonFragmentActivity.buildStartIntent(
                activity,
                GroupAcceptFragment::class.java,
                bundle,
                false
            )
        }
    }
}
