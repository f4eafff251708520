/*
 * Shows the user's secret-room friends as a filtered view of the full contact list. On each resume
 * the contact layout loads all friends, and its data-change listener keeps a copy in initDataList.
 * initSecretRoomFriend then narrows that copy to the friend ids stored in MyLocalUserRepository's
 * secret model. A long press asks for confirmation and sends the removal through the presenter. On
 * success, onResponseSuccess waits 800 ms, then removeSuc updates the stored model and reloads the
 * list.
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
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils
import kotlin.jvm.JvmStatic

/**
 * describe:密友列表
 */
class SecretRoomFriendFragment : BaseTitleBarFragment<SecretRoomManagePresenter>(), SecretRoomManageContract.MvpView {

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            CommonFragmentActivity.startFragment(activity, SecretRoomFriendFragment::class.java, null, false)
        }
    }

    /**
     * Complete contact list from the latest data-change callback; initSecretRoomFriend
     * dereferences it with !!, so the listener must have filled it before filtering runs.
     */
    private var initDataList: ArrayList<ContactItemBean>? = null
    private lateinit var binding: FragmentSecretroomfriendBinding
    private lateinit var contactPresenter: ContactPresenter


    override fun onLoadData() {
    }

    override fun getContentViewId(): View {
        binding = FragmentSecretroomfriendBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        SecretRoomAddFriendFragment.redirectTo(requireActivity())
    }

    override fun initViews() {
        super.initViews()
        contactPresenter = ContactPresenter()
        contactPresenter.setFriendListListener()
        binding.contactLayout.setPresenter(contactPresenter)
        // Every load of the layout replaces the copy with a fresh ArrayList holding all contacts,
        // then filters it, so the view never keeps stale filtered results.
        binding.contactLayout.contactListView.setOnDataChangeListener { dataSource ->
            initDataList = ArrayList()
            initDataList!!.addAll(dataSource)
            initSecretRoomFriend()
        }

        binding.contactLayout.contactListView.setMyEmptyLayout("此列表还有没有好友哦，\n赶紧来添加~", "注：添加通讯录好友，将在密厅外的“好友列表”移除", R.mipmap.ic_empty_secret_frient) {
            SecretRoomAddFriendFragment.redirectTo(requireActivity())
        }

        binding.contactLayout.contactListView.setOnItemLongClickListener { position, bean -> //长按删除
            CustomerDialog.Builder(requireContext())
                .setTitle("提示")
                .setMessage("是否将该好友移出密友列表？")
                .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, which ->
                    val ss = arrayListOf(bean.id)
                    // Sends a one-element id list with type 1; the presenter answers through
                    // onResponseSuccess, which handles only the first id.
                    presenter.doRequestDeleteFriend(ss,1)
                    dialog.dismiss()
                })
                .setNegativeButton("取消", DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                .create().show()
        }

        //点击item
        binding.contactLayout.contactListView.getAdapter().setOnItemClickListener { _, bean ->
            ContactUtils.startChatActivity(bean!!.id, 1, bean.nickName, bean.groupType)
        }

    }


    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the list is reloaded and refiltered whenever the screen returns
        // to the front, for example after coming back from the add screen.
        binding.contactLayout.initDefault(1)
    }

    /***
     *
     * 密友列表
     */
    private fun initSecretRoomFriend() {
        // Filters only when the secret model, its secretHall and a non-empty friend id list all
        // exist; otherwise the empty layout is shown, and both the adapter and the decoration get
        // empty lists.
        if (MyLocalUserRepository.getInstance().secretModel != null&&MyLocalUserRepository.getInstance().secretModel!!.secretHall != null&&MyLocalUserRepository.getInstance().secretModel!!.secretHall!!.friend?.isNotEmpty() == true) {
            val newDatas = ArrayList<ContactItemBean>()
            // The outer loop runs over the saved ids, so the result follows the saved order. An id
            // with no matching contact is skipped, and a duplicate id adds its contact twice.
            // Example: saved ids [b, a] and contacts [a, b, c] give [b, a].
            for (s in MyLocalUserRepository.getInstance().secretModel!!.secretHall!!.friend!!) {
                for (bean in initDataList!!) {
                    if (s == bean.id) newDatas.add(bean)
                }
            }
            binding.contactLayout.contactListView.setNewDataList(newDatas)
            binding.contactLayout.contactListView.getMyEmptyLayout().visibility = View.GONE
        } else {
            binding.contactLayout.contactListView.getMyEmptyLayout().visibility = View.VISIBLE
            binding.contactLayout.contactListView.getAdapter().setDataSource(ArrayList())
            binding.contactLayout.contactListView.getDecoration().setNewData(ArrayList<ContactItemBean>())
        }
    }

    override fun getTitleBarText(): String {
        return "密友列表"
    }

    override fun getRightMenuTitle(): String {
        return "添加密友"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onResponseSuccess(chooseItem: ArrayList<String>, type: Int) {
        // Both the success and error branches schedule removeSuc after 800 ms, so the removal
        // still completes locally even if marking the messages as read fails.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chooseItem[0],object :V2TIMCallback{
            override fun onSuccess() {
                Handler().postDelayed({ removeSuc(chooseItem) }, 800)
            }

            override fun onError(code: Int, desc: String?) {
                Handler().postDelayed({ removeSuc(chooseItem) }, 800)
            }
        })

    }

    private fun removeSuc(chooseItem: ArrayList<String>) {
        TipHelper.showToast("移出成功")
        ChatLayoutSetting.getInstance(binding.root.context.applicationContext).sendSysSecretTipMsg(chooseItem[0],false)
        // Sets receive option 0 for every id in chooseItem, although only the first id is removed
        // from the saved model below.
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(chooseItem,0,null)
        val model = MyLocalUserRepository.getInstance().secretModel
        // Removes the id from the stored friend list and saves the model before reloading, so the
        // next filter pass no longer matches this contact.
        model!!.secretHall!!.friend?.remove(chooseItem[0])
        MyLocalUserRepository.getInstance().saveSecretModel(model, 0)
        binding.contactLayout.contactListView.loadDataSource(1)
    }

}
