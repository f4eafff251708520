/*
 * Lets the user pick contacts to add to the secret hall. Contacts already in the stored secret
 * model's friend list or its secretHall friend list are hidden. ContactPresenter fills the contact
 * list view, and each data change is filtered and cached in initDataList; the search callbacks
 * filter that cache by remark or restore it. Selection callbacks keep chooseList in step. The
 * title-bar action requires at least one chosen id before calling doRequestAddFriend.
 * onResponseSuccess then posts a tip message per id, appends the ids to the stored model and
 * closes the activity.
 */
package com.fenvoro.im.module.home.ui

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentSecretroomfriendBinding
import com.fenvoro.im.module.home.contract.SecretRoomAddFriendContract
import com.fenvoro.im.module.home.present.SecretRoomAddFriendPresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.SecretRoomListModel
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter

class SecretRoomAddFriendFragment : BaseTitleBarFragment<SecretRoomAddFriendPresenter?>(), SecretRoomAddFriendContract.MvpView {
    private lateinit var binding: FragmentSecretroomfriendBinding
    private var initDataList: ArrayList<ContactItemBean>? = null
    private lateinit var presenter: ContactPresenter
    /**
     * Contact ids added on select and removed on deselect; this list is what the done action sends
     * and what onResponseSuccess stores.
     */
    private val chooseList = ArrayList<String>()

    override fun getContentViewId(): View {
        binding = FragmentSecretroomfriendBinding.inflate(layoutInflater)
        return binding.getRoot()
    }

    override fun getTitleBarText(): String {
        return "选择密友"
    }

    override fun getRightMenuTitle(): String {
        return "完成"
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        // Blocks the request when nothing is ticked, so the presenter never receives an empty id
        // list.
        if (chooseList.size == 0) {
            TipHelper.showToast("请至少选择一名好友")
            return
        }
        // Sends the chosen ids with the constant 1; the presenter reports success through
        // onResponseSuccess.
        getPresenter()!!.doRequestAddFriend(chooseList, 1)
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun onLoadData() {
    }

    override fun isShowSearchView(): Boolean {
        return true
    }

    override fun onClickSearchAction(content: String?) {
        super.onClickSearchAction(content)
        val list = ArrayList<ContactItemBean>()
        initDataList?.let {
            for (bean in it) {
                // Case-sensitive substring match on the remark: with remark "Alice", the query
                // "li" matches but "LI" does not. An empty query matches every bean.
                if (bean.remark.contains(content.toString(), false)) {
                    list.add(bean)
                }
            }
        }
        binding.contactLayout.contactListView.setNewDataList(list)
        // The not-found tip appears only when the filtered list is empty.
        binding.contactLayout.contactListView.notFoundTip.visibility = if (list.size > 0) View.GONE else View.VISIBLE
    }

    override fun onSearchContentChange(searchContent: String?) {
        super.onSearchContentChange(searchContent)
        // Only an emptied search box restores the cached list; non-empty text is applied only when
        // the search action fires.
        if (TextUtils.isEmpty(searchContent)) {
            binding.contactLayout.contactListView.setNewDataList(initDataList)
            binding.contactLayout.contactListView.notFoundTip.visibility = if ((initDataList?.size ?: 0) > 0) View.GONE else View.VISIBLE
        }
    }

    override fun onClickCleanSearchAction() {
        super.onClickCleanSearchAction()
        binding.contactLayout.contactListView.setNewDataList(initDataList)
        binding.contactLayout.contactListView.notFoundTip.visibility = if ((initDataList?.size ?: 0) > 0) View.GONE else View.VISIBLE
    }

    override fun initViews() {
        super.initViews()
        presenter = ContactPresenter()
        // The presenter is created and wired to the layout before initDefault, so the layout has
        // its presenter when it initialises.
        presenter.setFriendListListener()
        binding.contactLayout.setPresenter(presenter)
        binding.contactLayout.initDefault(1)
        rootLayout.setBackgroundColor(resources.getColor(R.color.colorPrimaryBack))
        binding.contactLayout.contactListView.setOnSelectChangeListener { bean: ContactItemBean, select: Boolean ->
            if (select) {
                chooseList.add(bean.id)
            } else {
                chooseList.remove(bean.id)
            }
        }
        // Runs on every data change, so the filter is reapplied and initDataList is replaced each
        // time the contact list reloads.
        binding.contactLayout.contactListView.setOnDataChangeListener { datas: List<ContactItemBean> -> initSecretRoomFriend(datas) }
        binding.contactLayout.contactListView.setNotFoundTip("暂无可选择的好友")
    }

    // Shows only contacts that are not yet in the secret room or the secret hall
    private fun initSecretRoomFriend(datas: List<ContactItemBean>) {
        // With no stored secret model, nothing is filtered here and initDataList is left as it
        // was.
        if (MyLocalUserRepository.getInstance().getSecretModel() != null) {
            val list = ArrayList<ContactItemBean>()
            list.addAll(datas)
            for (s in MyLocalUserRepository.getInstance().getSecretModel()!!.friend) {
                // For example, contacts [a, b, c] with model friends [b] leave [a, c].
                list.removeIf { f: ContactItemBean -> f.id == s }
            }
            // When a model exists, its secretHall and that hall's friend list must be non-null, or
            // the !! operators throw.
            for (s in MyLocalUserRepository.getInstance().getSecretModel()!!.secretHall!!.friend!!) {
                list.removeIf { f: ContactItemBean -> f.id == s }
            }
            binding.contactLayout.contactListView.setNewDataList(list)
            binding.contactLayout.contactListView.notFoundTip.visibility = if (list.size > 0) View.GONE else View.VISIBLE
            // initDataList stays null until the contact list reports data while a secret model
            // exists; the search-reset paths treat a null list as empty.
            initDataList = ArrayList()
            initDataList!!.addAll(list)
        }
    }

    override fun onResponseSuccess() {
        TipHelper.showToast("添加成功")
        // Posts one system tip message for each added id, in selection order.
        for (s in chooseList) {
            ChatLayoutSetting.getInstance(requireContext())
                .sendSysSecretTipMsg(s, true)
        }
        // Assumes the secret model still exists; it is updated in memory and then saved with the
        // constant 4.
        val model: SecretRoomListModel = MyLocalUserRepository.getInstance().getSecretModel()!!
        model.secretHall!!.friend!!.addAll(chooseList)
        MyLocalUserRepository.getInstance().saveSecretModel(model, 4)
        // Closes the hosting activity, so the screen is left only after a successful add.
        requireActivity().finish()
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Opens this fragment in CommonFragmentActivity with no arguments and the flag false.
            CommonFragmentActivity.startFragment(
                activity,
                SecretRoomAddFriendFragment::class.java,
                null,
                false
            )
        }
    }
}
