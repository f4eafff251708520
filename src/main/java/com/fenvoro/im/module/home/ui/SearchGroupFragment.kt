/*
 * A screen that searches groups by the ID typed into the search bar, lists the results, and acts
 * on each row according to its join status. Submitting, editing or reloading the search text sends
 * the input view's current text to the presenter; empty text clears the list instead. A tap on a
 * row either asks the presenter to join, confirms and then re-adds a secret room, or opens the
 * group chat. The presenter's replies update the tapped group's row in place by its group ID.
 * pendingJoins carries the tapped group from the join request to its reply.
 */
package com.fenvoro.im.module.home.ui

import android.app.Activity
import android.os.Handler
import android.text.TextUtils
import android.view.WindowManager
import com.fenvoro.im.R
import com.fenvoro.im.module.home.adapter.GroupRankAdapter
import com.fenvoro.im.module.home.contract.AddGroupRankContract
import com.fenvoro.im.module.home.model.GroupRankItem
import com.fenvoro.im.module.home.present.AddGroupRankPresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.SecretRoomListModel
import com.im.sdk.base.fragment.BaseListTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils

/**
 * 搜索并添加群聊页面
 */
class SearchGroupFragment : BaseListTitleBarFragment<GroupRankItem, AddGroupRankPresenter>(), AddGroupRankContract.MvpView {

  override fun isShowSearchView(): Boolean = true

  /**
   * Keyed by the row index at tap time. The entry is removed when the reply arrives, so a second
   * reply for the same index is dropped, and a repeat tap on that index overwrites the earlier
   * group.
   */
  private val pendingJoins = HashMap<Int, GroupRankItem>()

  override fun onClickCleanSearchAction() {
    super.onClickCleanSearchAction()
    // Passing an empty list as a refresh empties the results.
    onLoadFinish(true, ArrayList())
  }

  override fun onClickSearchAction(content: String) {
    super.onClickSearchAction(content)
    // The query comes from the input view's text, not from the content argument.
    val searchValue = mSearchInputView.textValue
    presenter.doRequestSearchGroup(searchValue)
  }

  override fun onSearchContentChange(searchContent: String?) {
    super.onSearchContentChange(searchContent)
    if (TextUtils.isEmpty(searchContent)) {
      // Every change to non-empty text sends a new search, so each keystroke sends a request.
      onLoadFinish(true, ArrayList())
    } else {
      val searchValue = mSearchInputView.textValue
      presenter.doRequestSearchGroup(searchValue)
    }
  }

  override fun initViews() {
    super.initViews()
    mRefreshLayout.setBackgroundColor(resources.getColor(R.color.colorPrimaryBack))
    // Load-more is turned off because a search returns its whole result set at once.
    mRefreshLayout.setEnableLoadMore(false)
    rootLayout.setBackgroundColor(resources.getColor(R.color.colorPrimaryBack))
    mSearchInputView.setHintText("搜索群组ID")
    mSearchInputView.editText.isFocusable = true
    mSearchInputView.editText.isFocusableInTouchMode = true
    mSearchInputView.editText.requestFocus()
    // Focus and the soft keyboard are shown as soon as the screen opens.
    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    // This cast holds because getRecyclerAdapter always builds a GroupRankAdapter.
    val groupAdapter = mRecyclerAdapter as GroupRankAdapter
    groupAdapter.setOnAcceptClickListener(object : GroupRankAdapter.OnAcceptClickListener {
      override fun onAcceptClick(itemModel: GroupRankItem, joinStatus: Int, position: Int) {
        when (joinStatus) {
          0 -> {
            //申请
            pendingJoins[position] = itemModel
            // The position goes to the presenter and comes back in onResponseAccept, where it
            // finds the group in pendingJoins.
            presenter.doRequestJoinGroup(itemModel.groupEmChatId, position)
          }
          3 -> {
            //加入
            val builder =
              CustomerDialog.Builder(requireContext()).setTitle("提示").setMessage("重新添加密群将会删除该密群，并清空聊天记录，且重新添加")
                .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
            builder.setPositiveButton("确定") { dialog, which ->
              dialog.dismiss()
              // Status 3 is passed on as the type, so onResponseDeleteSecretRoom takes its type ==
              // 3 branch.
              presenter.doRequestDeleteSecretRoom(joinStatus, itemModel.groupEmChatId, position)
            }.create().show()
          }
          4 -> {
            //加入密群
            if (MyLocalUserRepository.getInstance().secretHallOpen()) {
              //密大开启
              val name = itemModel.name
              val groupEmChatId = itemModel.groupEmChatId
              // Opens the chat with the same arguments as the else branch below.
              ContactUtils.startChatActivity(groupEmChatId, 2, name, "Public")
            } else {
              //密大关闭
              val builder =
                CustomerDialog.Builder(requireContext()).setTitle("提示").setMessage("重新添加密群将会删除该密群，并清空聊天记录，且重新添加")
                  .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
              builder.setPositiveButton("确定") { dialog, which ->
                dialog.dismiss()
                // Passes 4 as the type, so onResponseDeleteSecretRoom takes its else branch.
                presenter.doRequestDeleteSecretRoom(joinStatus, itemModel.groupEmChatId, position)
              }.create().show()
            }
          }
          else -> {
            //进入
            val name = itemModel.name
            // This covers every other status, including 1, which the re-add paths below set on a
            // row.
            ContactUtils.startChatActivity(itemModel.groupEmChatId, 2, name, "Public")
          }
        }

      }
    })
  }

  override fun onLoadData() {
    //加载数据
    if (TextUtils.isEmpty(mSearchInputView.textValue)) {
      // Same rule as onSearchContentChange: empty text shows no results.
      onLoadFinish(true, ArrayList())
    } else {
      val searchValue = mSearchInputView.textValue
      presenter.doRequestSearchGroup(searchValue)
    }
  }

  /**
   * Rank replies are ignored on this screen.
   */
  override fun onResponseGroupRank(list: List<GroupRankItem>?) {

  }

  override fun onResponseSearchGroup(list: List<GroupRankItem>?) {
    (mRecyclerAdapter as GroupRankAdapter).setMyGroupDataStatus(true)
    // Each reply replaces the whole list.
    onLoadFinish(true, list)
  }

  /**
   * The position is the index captured when the row was tapped; the group requested there is
   * looked up in the current list and updated in place if it is still shown.
   */
  override fun onResponseAccept(position: Int, joinStatus: Int) {
    val requested = pendingJoins.remove(position) ?: return
    changeModeStatus(requested.groupEmChatId, joinStatus)
  }

  /**
   * 重新添加密群
   */
  override fun onResponseDeleteSecretRoom(type: Int, groupId: String, position: Int) {
    // History is cleared first. Each branch below runs only if clearing succeeds; on failure only
    // a toast is shown and the row stays unchanged.
    V2TIMManager.getMessageManager().clearGroupHistoryMessage(groupId, object : V2TIMCallback {
      override fun onSuccess() {
        TipHelper.showToast("加入成功")
        if (type == 3) {
          V2TIMManager.getMessageManager()
            .setGroupReceiveMessageOpt(
              groupId, 0, null
            )
          // A copy of the stored group list is edited. For example, a stored list [a, b] and
          // groupId b saves [a]. If no model is stored, the new list is empty, so nothing is
          // saved.
          val listModel: SecretRoomListModel?
          val list = ArrayList<String>()
          if (MyLocalUserRepository.getInstance().getSecretModel() == null) {
            listModel = SecretRoomListModel()
          } else {
            val secretModel = MyLocalUserRepository.getInstance().getSecretModel()!!
            list.addAll(secretModel.group)
            listModel = MyLocalUserRepository.getInstance().getSecretModel()
          }
          if (list.contains(groupId)) {
            list.removeIf {
              it == groupId
            }
            listModel!!.group = list
            MyLocalUserRepository.getInstance().saveSecretModel(listModel, 0)
          }
          // Setting status 1 makes the next tap on this row open the chat.
          changeModeStatus1(groupId)
        } else {
          // Whether marking as read succeeds or fails, the same delayed step runs after 800 ms.
          V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, object : V2TIMCallback {
            override fun onSuccess() {
              Handler().postDelayed({
                removeSuc(groupId)
                changeModeStatus1(groupId)
              }, 800)
            }

            override fun onError(p0: Int, p1: String?) {
              Handler().postDelayed({
                removeSuc(groupId)
                changeModeStatus1(groupId)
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

  private fun changeModeStatus1(groupId: String) = changeModeStatus(groupId, 1)

  /** Sets the join status of the group's row, if the current list still shows it. */
  private fun changeModeStatus(groupId: String, joinStatus: Int) {
    val adapter = mRecyclerAdapter as GroupRankAdapter
    // A linear scan takes the first row with this group ID. If no row matches, nothing changes.
    val index = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).groupEmChatId == groupId } ?: return
    val oldItem = adapter.getItem(index)
    oldItem.joinStatusValue = joinStatus
    // The row is written back so the adapter redraws it with the new status.
    mRecyclerAdapter.replaceItem(oldItem, index)
  }

  /**
   * Unlike the type 3 path, this removes the group from the secretHall list. It expects a stored
   * model with a non-null secretHall, because the !! calls throw otherwise.
   */
  private fun removeSuc(chooseItem: String) {
    V2TIMManager.getMessageManager()
      .setGroupReceiveMessageOpt(chooseItem, 0, null)
    var listModel2 = MyLocalUserRepository.getInstance().getSecretModel()
    val hall2 = listModel2!!.secretHall
    val secrList: MutableList<String>? = hall2!!.group
    // Only the first matching entry is removed.
    secrList?.remove(chooseItem)
    MyLocalUserRepository.getInstance().saveSecretModel(listModel2, 0)
  }

  companion object {
    @JvmStatic
    fun redirectTo(activity: Activity) {
      // Opens this fragment in CommonFragmentActivity with no arguments.
      CommonFragmentActivity.startFragment(activity, SearchGroupFragment::class.java, null, false)

    }
  }

  override fun getRecyclerAdapter(): BaseRecyclerAdapter<GroupRankItem> {
    // The adapter starts empty, and the casts above depend on this concrete type.
    return GroupRankAdapter(requireContext(), ArrayList())
  }

  override fun getTitleBarText(): String = "添加群聊"


}
