/*
 * Shows the phone's contacts in a searchable list, and the title bar's send action texts an invite
 * to the ones the user selected. initData asks for contact permission with request code 1005. Once
 * that is granted, the presenter loads the contacts and onResponseData adds them to the adapter.
 * Search filters a full copy, myAllData, which is taken from the adapter at the first search.
 * Clearing the search or emptying the field shows that copy again. The send action gathers the
 * phone number of each selected row and passes the list to DeviceUtils.sendInviteSMS.
 */
package com.fenvoro.im.module.home.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View

import com.fenvoro.im.R
import com.fenvoro.im.module.home.adapter.ContactAdapter
import com.fenvoro.im.module.home.contract.InvitedFriendFromContactContract
import com.fenvoro.im.module.home.present.InvitedFriendFromContactPresenter
import com.im.sdk.base.common.basemodel.SimplePhoneContactModel
import com.im.sdk.base.fragment.BaseListTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.DeviceUtils
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener

class InvitedFriendFromContactFragment : BaseListTitleBarFragment<SimplePhoneContactModel, InvitedFriendFromContactPresenter>(), InvitedFriendFromContactContract.MvpView {
    /**
     * Left empty because contacts arrive only from the presenter after permission, and
     * pull-to-refresh is turned off in initViews.
     */
    override fun onLoadData() {
    }

    override fun onResponseData(data: MutableList<SimplePhoneContactModel>) {
        onLoadMoreFinish(true, data)
    }

    override fun getRightMenuTitle(): String? {
        return "发送"
    }

    override fun getTitleBarText(): String? {
        return getString(R.string.str_add_friend_from_contact)
    }

    override fun isShowSearchView(): Boolean {
        return true
    }

    override fun onClickCleanSearchAction() {
        super.onClickCleanSearchAction()
        mRecyclerAdapter.refresh(myAllData)
    }

    override fun onClickSearchAction(content: String?) {
        super.onClickSearchAction(content)
        if (TextUtils.isEmpty(content)) return
        // The copy is taken only once, while the adapter still holds the unfiltered list. Later
        // searches scan this copy, so with 10 contacts a search showing 3 is followed by a search
        // over all 10.
        if (myAllData.size == 0) {
            myAllData.addAll(mRecyclerAdapter.list!!)
        }

        var newList = mutableListOf<SimplePhoneContactModel>()
        myAllData.forEach { it ->
            if (it.name.contains(content!!) || it.phone.contains(content)) {
                newList.add(it)
            }
        }
        mRecyclerAdapter.refresh(newList)
    }

    override fun onSearchContentChange(searchContent: String?) {
        super.onSearchContentChange(searchContent)
        // Emptying the field brings back the full copy without the search button being pressed.
        if (TextUtils.isEmpty(searchContent)) {
            mRecyclerAdapter.refresh(myAllData)
        }
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        val phoneList = ArrayList<String>()
        // Collects one phone number per selected contact, in selection order, and keeps any
        // duplicates.
        mRecyclerAdapter.selectItemList.forEach {
            phoneList.add(it.phone)
        }
        DeviceUtils.sendInviteSMS(requireContext(), phoneList)

        val imgList = mRecyclerAdapter.selectItemList
    }

    /**
     * 因为list 每次加载都是操作list ，但是搜索后就出问题了
     */
    private var myAllData = mutableListOf<SimplePhoneContactModel>()


    override fun initViews() {
        super.initViews()
        // Pull-to-refresh is off because the list is filled only after the permission check.
        mRefreshLayout.setEnableRefresh(false)
        rootLayout.setBackgroundColor(resources.getColor(R.color.colorPrimaryBack))
        mRecyclerAdapter.setOnItemClickListener(object : OnAdapterItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
            }
        })
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<SimplePhoneContactModel> {
        // Starts empty and is filled by onResponseData.
        return ContactAdapter(requireContext(), mutableListOf())
    }

    override fun initData() {
        super.initData()
        // Code 1005 is the one onRequestPermissionsResult checks before loading contacts.
        checkPermission(1005, arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS))
    }

    override fun checkPermissionSuc() {
        super.checkPermissionSuc()
        presenter.doRequestGetContactList()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Grant results line up with the permissions array by index, so READ_CONTACTS is looked up
        // by position; a denied WRITE_CONTACTS does not stop loading.
        val readIndex = permissions.indexOf(Manifest.permission.READ_CONTACTS)
        if (1005 == requestCode && readIndex >= 0 && grantResults.getOrNull(readIndex) == PackageManager.PERMISSION_GRANTED) {
            presenter.doRequestGetContactList()
        }
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Opens this fragment in CommonFragmentActivity with no arguments.
            CommonFragmentActivity.startFragment(activity, InvitedFriendFromContactFragment::class.java, null, false)
        }
    }

}
