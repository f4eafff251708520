/*
 * Shows the user's secret groups by filtering the full contact list against the group ids stored
 * in the local secret model. initViews wires a ContactPresenter and the list listeners, and
 * onResume triggers a load whose data-change callback copies the rows into initDataList and calls
 * initSecretRoomFriend to filter them. A long press asks the presenter to remove a group;
 * onResponseSuccess then marks its messages read and, after a delay, removeSuc drops the id from
 * the saved model and reloads the list. initDataList is the state shared between the load callback
 * and the filter.
 */
package com.fenvoro.im.module.home.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.view.View
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentSecretroomfriendBinding
import com.fenvoro.im.module.home.contract.SecretRoomManageContract
import com.fenvoro.im.module.home.present.SecretRoomManagePresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils

/**
 * 密聊 - 密群
 */
class SecretRoomGroupFragment : BaseTitleBarFragment<SecretRoomManagePresenter>(),
    SecretRoomManageContract.MvpView {

    private lateinit var binding: FragmentSecretroomfriendBinding
    private lateinit var contactPresenter: ContactPresenter
    /**
     * Unfiltered rows from the latest data-change callback; stays null until the first callback,
     * so initSecretRoomFriend is only reached after it is set.
     */
    private var initDataList: ArrayList<ContactItemBean>? = null

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            CommonFragmentActivity.startFragment(
                activity,
                SecretRoomGroupFragment::class.java,
                null, false
            )
        }
    }

    override fun getContentViewId(): View {
        binding = FragmentSecretroomfriendBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getRightMenuTitle(): String {
        return "添加密群"
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        SecretRoomAddGroupFragment.redirectTo(requireActivity())
    }

    override fun getTitleBarText(): String {
        return "密群列表"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onLoadData() {

    }

    override fun initViews() {
        super.initViews()
        contactPresenter = ContactPresenter()
        contactPresenter.setFriendListListener()
        binding.contactLayout.setPresenter(contactPresenter)
        // Tapping the empty layout opens the same add screen as the title-bar menu.
        binding.contactLayout.contactListView.setMyEmptyLayout(
            "此列表还有没有密群哦，\n赶紧来添加~",
            "注：添加通讯录群聊，将在密厅外的“群聊列表”移除",
            R.mipmap.ic_empty_secret_group
        ) { SecretRoomAddGroupFragment.redirectTo(requireActivity()) }

        //获取数据源
        binding.contactLayout.contactListView.setOnDataChangeListener { data: List<ContactItemBean> ->
            initDataList = ArrayList()
            // A fresh list is built on every callback, so rows from an earlier load never linger.
            initDataList!!.addAll(data)
            initSecretRoomFriend()
        }
        //长按将群移出密群列表
        binding.contactLayout.contactListView.setOnItemLongClickListener { position: Int, bean: ContactItemBean ->
            val dialog = CustomerDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("是否将该群移出密群列表？")
                .setPositiveButton(
                    "确定"
                ) { di: DialogInterface?, which: Int ->
                    val chooseFriend = bean.id
                    // Sends a one-element list holding the group id with type 2; onResponseSuccess
                    // later reads only index 0 of the list it receives.
                    getPresenter().doRequestDeleteFriend(arrayListOf(chooseFriend), 2)
                    di!!.dismiss()
                }
                .setNegativeButton(
                    "取消"
                ) { dialog: DialogInterface?, which: Int -> dialog!!.dismiss() }
                .create()
            dialog.show()
        }
        //点击跳转聊天
        binding.contactLayout.contactListView.adapter.setOnItemClickListener { position: Int, bean: ContactItemBean ->
            ContactUtils.startChatActivity(bean.id, 2, bean.remark, bean.groupType)
        }
    }


    /**
     * Reloading on each resume means groups added on the add screen appear on return; the
     * filtering itself happens in the data-change callback, not here.
     */
    override fun onResume() {
        super.onResume()
        //获取到密友列表才能判断密厅群
        binding.contactLayout.initDefault(3)

    }

    /**
     * Output follows the order of the stored ids: for each id the whole list is scanned and every
     * matching row is added. With group [g2, g1] and rows [g1, g3, g2], the result is [g2, g1]; a
     * duplicated id yields a duplicated row.
     */
    private fun initSecretRoomFriend() {
        val secretModel = MyLocalUserRepository.getInstance().secretModel
        val group = secretModel?.secretHall?.group

        // A null model, a null hall, a null group list or an empty one all take the else branch,
        // which clears both the adapter and the decoration and shows the empty layout.
        if (group != null && group.isNotEmpty()) {
            val secretFriend = ArrayList<ContactItemBean>()

            for (i in group.indices) {
                for (j in initDataList!!.indices) {
                    if (group[i] == initDataList!![j].id) {
                        secretFriend.add(initDataList!![j])
                    }
                }
            }
            binding.contactLayout.contactListView.setNewDataList(secretFriend)
            binding.contactLayout.contactListView.myEmptyLayout.visibility = View.GONE
        } else {
            binding.contactLayout.contactListView.myEmptyLayout.visibility = View.VISIBLE
            binding.contactLayout.contactListView.adapter.setDataSource(ArrayList<ContactItemBean>())
            binding.contactLayout.contactListView.decoration.setNewData(ArrayList<ContactItemBean>())
        }
    }

    override fun onResponseSuccess(chooseItem: ArrayList<String>, type: Int) {
        // Removal continues in both callbacks, so a failed mark-as-read does not stop the group
        // from leaving the list.
        V2TIMManager.getMessageManager().markGroupMessageAsRead(chooseItem[0], object : V2TIMCallback {
            override fun onSuccess() {
                // Handler() binds to the looper of the calling thread, and removeSuc runs 800 ms
                // later.
                Handler().postDelayed(Runnable { removeSuc(chooseItem) }, 800)
            }

            override fun onError(p0: Int, p1: String?) {
                Handler().postDelayed(Runnable { removeSuc(chooseItem) }, 800)
            }
        })
    }

    private fun removeSuc(chooseItem: ArrayList<String>) {
        TipHelper.showToast("移出成功")
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(chooseItem[0], 0, null)
        val secretModel =
            MyLocalUserRepository.getInstance().secretModel
        // The !! operators throw if the model or its hall is null at this point.
        val secretHall = secretModel!!.secretHall

        // The id is removed from the in-memory group list first, then the whole model is
        // persisted, so the stored list matches what the next filter reads.
        secretHall!!.group?.remove(chooseItem[0])
        MyLocalUserRepository.getInstance().saveSecretModel(secretModel, 0)
        // Reloads with the same argument that onResume uses.
        binding.contactLayout.contactListView!!.loadDataSource(3)
    }
}
