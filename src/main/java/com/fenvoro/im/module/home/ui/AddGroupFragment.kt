/*
 * Shows a paged ranking of groups, or the result of a group search, and lets the user act on each
 * row according to its join status. The flag groupDataStatus picks which presenter request
 * onLoadData and onLoadMoreData send. The presenter answers through the onResponse methods, which
 * either hand a list to the base list fragment or patch one row in the adapter. Row buttons route
 * by joinStatus to a join request, to a confirm dialog that asks the presenter to delete a secret
 * room, or to opening the chat. After a delete, onResponseDeleteSecretRoom clears the group's
 * history, updates the locally stored secret-room model and sets the row to status 1.
 */
package com.fenvoro.im.module.home.ui

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.fenvoro.im.R
import com.fenvoro.im.module.home.adapter.GroupRankAdapter
import com.fenvoro.im.module.home.contract.AddGroupRankContract
import com.fenvoro.im.module.home.model.GroupRankItem
import com.fenvoro.im.module.home.present.AddGroupRankPresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.SecretRoomListModel
import com.im.sdk.base.fragment.BaseListFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils

class AddGroupFragment : BaseListFragment<GroupRankItem, AddGroupRankPresenter>(), AddGroupRankContract.MvpView {

    /**
     * 当前数据源  false-群排行，  true-搜索群的数据
     */
    private var groupDataStatus :Boolean = false

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<GroupRankItem> {
        // The adapter starts empty, and rows arrive later through onLoadFinish or
        // onLoadMoreFinish. Every other method casts mRecyclerAdapter to GroupRankAdapter, so this
        // must keep returning that type.
        return GroupRankAdapter(requireContext(), ArrayList<GroupRankItem>())
    }

    override fun onClickCleanSearchAction() {
        super.onClickCleanSearchAction()
        // Clearing the search always switches back to the ranking and reloads it.
        groupDataStatus = false
        onLoadData()
    }

    override fun onClickSearchAction(content: String) {
        super.onClickSearchAction(content)
        // A blank query falls back to the ranking, so "" gives false and "123" gives true. The
        // list reloads in either case.
        groupDataStatus = content.isNotEmpty()
        onLoadData()
    }

    override fun onSearchContentChange(searchContent: String?) {
        super.onSearchContentChange(searchContent)
        // Only an emptied box triggers a reload here. Typed text does not search until
        // onClickSearchAction runs.
        if (TextUtils.isEmpty(searchContent)){
            groupDataStatus = false
            onLoadData()
        }
    }

    override fun initViews() {
        super.initViews()
        mRefreshLayout.setBackgroundColor(resources.getColor(R.color.colorPrimaryBack))
        // The box cannot be edited in place. Tapping it opens SearchGroupFragment instead.
        mSearchInputView.setEditVis(false)
        mSearchInputView.setSearchText("请输入群组ID")
        mSearchInputView.setOnClickListener {
            SearchGroupFragment.redirectTo(requireActivity())
        }
        rootLayout.setBackgroundColor(resources.getColor(R.color.colorPrimaryBack))
        (mRecyclerAdapter as GroupRankAdapter).setOnAcceptClickListener(object : GroupRankAdapter.OnAcceptClickListener{
            override fun onAcceptClick(model: GroupRankItem, joinStatus: Int, position: Int) {
                // Routing by the row's status works as follows. Status 0 sends a join request.
                // Status 3 always asks for confirmation before the delete. Status 4 opens the chat
                // directly when the secret hall is open, and otherwise asks as for 3. Any other
                // value, such as 1, opens the chat.
                when (joinStatus) {
                    0 -> {
                        //加入群聊
                        presenter.doRequestJoinGroup(model.groupEmChatId, position)
                    }
                    3 -> {
                        //加入密群
                        CustomerDialog.Builder(requireContext())
                            .setTitle("提示")
                            .setMessage("重新添加密群将会删除该密群，并清空聊天记录，且重新添加")
                            .setNegativeButton("取消") { di, _ -> di.dismiss() }
                            .setPositiveButton("确定") { di, _ ->
                                di.dismiss()
                                // joinStatus is passed through so that onResponseDeleteSecretRoom
                                // later knows which branch, 3 or the other, to take.
                                presenter.doRequestDeleteSecretRoom(
                                    joinStatus,
                                    model.groupEmChatId,
                                    position
                                )
                            }
                            .create().show()
                    }
                    4 -> {
                        //重新添加密群
                        if (MyLocalUserRepository.getInstance().secretHallOpen()) {
                            ContactUtils.startChatActivity(model.groupEmChatId, V2TIMConversation.V2TIM_GROUP, model.name, "Public")
                        } else {
                            CustomerDialog.Builder(requireContext())
                                .setTitle("提示")
                                .setMessage("重新添加密群将会删除该密群，并清空聊天记录，且重新添加")
                                .setNegativeButton("取消") { di, _ -> di.dismiss() }
                                .setPositiveButton("确定") { di, _ ->
                                    di.dismiss()
                                    presenter.doRequestDeleteSecretRoom(
                                        joinStatus,
                                        model.groupEmChatId,
                                        position
                                    )
                                }
                                .create().show()
                        }
                    }
                    else -> {
                        //打开群聊
                        ContactUtils.startChatActivity(model.groupEmChatId, V2TIMConversation.V2TIM_GROUP, model.name, "Public")
                    }
                }
            }
        })
        (mRecyclerAdapter as GroupRankAdapter).setOnItemClickListener(object : OnAdapterItemClickListener{
            // Row taps do nothing; only the accept button inside the row acts.
            override fun onItemClick(view: View?, position: Int, itemId: Long) {
            }

            override fun onItemLongClick(view: View?, position: Int, itemId: Long): Boolean {
                return false
            }

        })
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
    }

    override fun onLoadData() {
        // mPageIndex is sent only for the ranking. A search sends the current box text and has no
        // paging.
        if (!groupDataStatus){
            //请求群排行
            presenter.doRequestGroupRank(mPageIndex)
        }else{
            //请求搜索群数据
            presenter.doRequestSearchGroup(mSearchInputView.textValue)
        }
    }

    override fun onLoadMoreData() {
        // The base load-more step runs first, so the page sent is whatever that step leaves in
        // mPageIndex.
        super.onLoadMoreData()
        // Search results are not paged, so loading more in search mode sends the same query again.
        if (!groupDataStatus){
            //请求群排行
            presenter.doRequestGroupRank(mPageIndex)
        }else{
            //请求搜索群数据
            presenter.doRequestSearchGroup(mSearchInputView.textValue)
        }
    }

    override fun onResponseGroupRank(list: List<GroupRankItem>?) {
        // Page 1 replaces the list and tells the adapter it holds ranking rows. Later pages are
        // appended through onLoadMoreFinish.
        if (mPageIndex == 1) {
            (mRecyclerAdapter as GroupRankAdapter).setMyGroupDataStatus(false)
            onLoadFinish(true, list)
        }else{
            onLoadMoreFinish(true, list)
        }
    }

    override fun onResponseSearchGroup(list: List<GroupRankItem>?) {
        (mRecyclerAdapter as GroupRankAdapter).setMyGroupDataStatus(true)
        // Search results always replace the whole list, whatever the page index.
        onLoadFinish(true, list)
    }

    override fun onResponseAccept(position: Int, joinStatus: Int) {
        // position is the index captured when the button was clicked. The row is rewritten in
        // place with the status the presenter returned.
        val item = (mRecyclerAdapter as GroupRankAdapter).getItem(position)
        item.joinStatusValue = joinStatus
        mRecyclerAdapter.replaceItem(item, position)
    }

    override fun onResponseDeleteSecretRoom(type: Int, groupId: String, position: Int) {
        // The group's message history is cleared before any local state changes. If clearing
        // fails, only a toast is shown and the row keeps its old status.
        V2TIMManager.getMessageManager().clearGroupHistoryMessage(groupId, object :V2TIMCallback{
            override fun onSuccess() {
                TipHelper.showToast("加入成功")

                // Status 3 edits the model's own group list. Other statuses go through removeSuc,
                // which edits secretHall.group instead.
                if (type == 3) {
                    V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(groupId, V2TIMMessage.V2TIM_RECEIVE_MESSAGE, null)
                    val stringArrayList = ArrayList<String>()
                    val secretModel = if (MyLocalUserRepository.getInstance().secretModel == null) SecretRoomListModel() else MyLocalUserRepository.getInstance().secretModel
                    if (MyLocalUserRepository.getInstance().secretModel != null) {
                        stringArrayList.addAll(MyLocalUserRepository.getInstance().secretModel!!.group)
                    }
                    // The stored ids are copied, every copy of groupId is removed, and the model
                    // is saved only if the id was present. For example, ["a","b"] with groupId "b"
                    // saves ["a"], while a missing id leaves storage untouched.
                    if (stringArrayList.contains(groupId)) {
                        stringArrayList.removeIf { it == groupId }
                        secretModel!!.group = stringArrayList
                        MyLocalUserRepository.getInstance().saveSecretModel(secretModel, 0)
                    }
                    // Status 1 makes the next tap on this row open the chat through the default
                    // branch.
                    changeModeStatus1(position)
                }else{
                    // Success and failure of mark-as-read do the same thing after an 800 ms delay.
                    // So a failed mark still removes the group from the stored model and updates
                    // the row.
                    V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, object :V2TIMCallback{
                        override fun onSuccess() {
                            Handler().postDelayed(Runnable { removeSuc(groupId)
                                changeModeStatus1(position)
                            }, 800)
                        }

                        override fun onError(code: Int, desc: String?) {
                            Handler().postDelayed(Runnable { removeSuc(groupId)
                                changeModeStatus1(position)
                            }, 800)
                        }

                    })
                }
            }

            override fun onError(code: Int, desc: String) {
                TipHelper.showToast("重新添加失败，请重试")
            }

        })
    }

    /**
     * Forces the row at position to status 1 and redraws only that row.
     */
    fun changeModeStatus1(position: Int) {
        val item = (mRecyclerAdapter as GroupRankAdapter).getItem(position)
        item.joinStatusValue = 1
        mRecyclerAdapter.replaceItem(item, position)
    }

    /**
     * Turns message receiving back on for the group, drops its id from secretHall.group of the
     * stored secret model, and saves the model. The save passes the same second argument 0 as the
     * status-3 path.
     */
    fun removeSuc(chooseItem: String) {
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(chooseItem, V2TIMMessage.V2TIM_RECEIVE_MESSAGE, null)
        val secretModel = MyLocalUserRepository.getInstance().secretModel
        val secretHall = secretModel!!.secretHall
        val group = secretHall!!.group
        group?.remove(chooseItem)
        MyLocalUserRepository.getInstance().saveSecretModel(secretModel, 0)
    }

    override fun isShowSearchView(): Boolean {
        return true
    }

    override fun isStatusBarTranslucent(): Boolean {
        return false
    }

    companion object{
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Opens this fragment inside CommonFragmentActivity with no arguments.
            CommonFragmentActivity.startFragment(activity, AddGroupFragment::class.java, null, false)
        }
    }

}
