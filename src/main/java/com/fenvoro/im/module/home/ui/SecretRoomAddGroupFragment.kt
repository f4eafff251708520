/*
 * Lets the user pick groups from the contact list to add to the secret hall. ContactPresenter
 * feeds the contact layout. Each data refresh drops groups already listed in the secret model or
 * its hall. The result is shown and copied into initDataList, which search and clear-search read
 * from. Ticking a row adds or removes its id in chooseList, and the right menu sends that list
 * through the MVP presenter. On success the ids are appended to the hall's groups, the model is
 * saved, and the activity closes.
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
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean
import com.tencent.qcloud.tuikit.tuicontact.presenter.ContactPresenter

class SecretRoomAddGroupFragment : BaseTitleBarFragment<SecretRoomAddFriendPresenter>(),
    SecretRoomAddFriendContract.MvpView {

    private lateinit var binding: FragmentSecretroomfriendBinding
    /**
     * Holds the filtered list from the last data refresh. It stays null until the first refresh,
     * so search before then finds nothing and clearing shows a null list.
     */
    private var initDataList: ArrayList<ContactItemBean>? = null
    /**
     * This is the tuikit presenter that loads contacts into the layout. It is separate from the
     * MVP presenter that getPresenter returns.
     */
    private lateinit var presenter: ContactPresenter
    /**
     * Holds the ids of the currently ticked groups, kept in tick order.
     */
    private val chooseList = ArrayList<String>()

    override fun getContentViewId(): View {
        binding = FragmentSecretroomfriendBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLoadData() {}

    override fun onClickCleanSearchAction() {
        super.onClickCleanSearchAction()
        // Restores the full filtered list, and shows the not-found tip only when that list is
        // empty or null.
        binding.contactLayout.contactListView.setNewDataList(initDataList)
        val emptyTipTv = binding.contactLayout.contactListView.notFoundTip
        emptyTipTv.visibility = if ((initDataList?.size ?: 0) > 0) View.GONE else View.VISIBLE
    }

    override fun onClickSearchAction(content: String?) {
        super.onClickSearchAction(content)
        val searchList = ArrayList<ContactItemBean>()
        initDataList?.let {
            for(item in it){
                val key = item.remark
                // Matching is a case-sensitive substring test on the remark. For example, "ab"
                // matches "xabc" but not "XABC". Only rows in initDataList are searched, so
                // excluded groups never appear.
                if (key.contains(content.toString())){
                    searchList.add(item)
                }
            }
        }
        binding.contactLayout.contactListView.setNewDataList(searchList)
        val emptyTipTv = binding.contactLayout.contactListView.notFoundTip
        emptyTipTv.visibility = if (searchList.size > 0) View.GONE else View.VISIBLE
    }

    override fun onSearchContentChange(searchContent: String?) {
        super.onSearchContentChange(searchContent)
        // Only empty text resets the list. Non-empty text is filtered only when the search action
        // is clicked.
        if (TextUtils.isEmpty(searchContent)) {
            binding.contactLayout.contactListView.setNewDataList(initDataList)
            val emptyTipTv = binding.contactLayout.contactListView.notFoundTip
            emptyTipTv.visibility = if ((initDataList?.size ?: 0) > 0) View.GONE else View.VISIBLE
        }
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()

        // An empty selection stops here with a toast, before any request is made.
        if (chooseList.size == 0) {
            TipHelper.showToast("请至少选择一个群组")
            return
        }

        getPresenter().doRequestAddFriend(chooseList, 2)
    }

    override fun initViews() {
        super.initViews()
        // The listener is registered and the presenter attached before initDefault, so the layout
        // has its data source when it starts.
        presenter = ContactPresenter()
        presenter.setFriendListListener()
        binding.contactLayout.setPresenter(presenter)
        binding.contactLayout.initDefault(3)
        rootLayout.setBackgroundColor(resources.getColor(R.color.colorPrimaryBack))
        // Select and deselect keep chooseList in step with the ticked rows.
        binding.contactLayout.contactListView.setOnSelectChangeListener { contactBean, isSelect ->
            if (isSelect) {
                chooseList.add(contactBean.id)
            } else {
                chooseList.remove(contactBean.id)
            }
        }
        // Every data refresh reruns the filtering, which rebuilds initDataList.
        binding.contactLayout.contactListView.setOnDataChangeListener { data: List<ContactItemBean> ->
            initSecretRoomFriend(data)
        }
        binding.contactLayout.contactListView.setNotFoundTip("暂无可选择的群组")
    }

    private fun initSecretRoomFriend(datas: List<ContactItemBean>?) {
        // When no secret model is stored, nothing is filtered and initDataList keeps its previous
        // value.
        if (MyLocalUserRepository.instance.secretModel != null) {
            val friendList = ArrayList<ContactItemBean>()
            friendList.addAll(datas!!)
            // Leave out groups already in the secret room or the secret hall
            MyLocalUserRepository.instance.secretModel!!.group.forEach { s: String ->
                friendList.removeIf { bean -> bean.id == s }
            }
            // Does a second pass for groups already in the hall. Each id triggers one removeIf
            // over the whole list.
            MyLocalUserRepository.instance.secretModel!!.secretHall!!.group!!.forEach { s: String ->
                friendList.removeIf { bean -> bean.id == s }
            }
            binding.contactLayout.contactListView.setNewDataList(friendList)
            val emptyTipTv = binding.contactLayout.contactListView.notFoundTip
            emptyTipTv.visibility = if (friendList!!.size > 0) View.GONE else View.VISIBLE
            // The view gets friendList itself, while initDataList holds a separate list with the
            // same rows.
            initDataList = ArrayList()
            initDataList!!.addAll(friendList)
        }
    }

    override fun onResponseSuccess() {
        TipHelper.showToast("添加成功")
        val model = MyLocalUserRepository.instance.secretModel
        // If the hall's group list is null, nothing is added, but the model is still saved and the
        // screen closes.
        model!!.secretHall!!.group?.addAll(chooseList)
        MyLocalUserRepository.instance.saveSecretModel(model, 4)
        requireActivity().finish()
    }

    override fun getRightMenuTitle(): String {
        return "完成"
    }

    override fun getTitleBarText(): String {
        return "选择密群"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun isShowSearchView(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Opens this fragment with no arguments.
            CommonFragmentActivity.startFragment(activity,SecretRoomAddGroupFragment::class.java,null,false)
        }
    }
}
