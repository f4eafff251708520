/*
 * Shows two add pages in a child pager with a text tab for each. The tab colours follow the
 * current page whether it was reached by a tap or a swipe. The starting page comes from the tab
 * index passed to redirectTo.
 */
package com.fenvoro.im.module.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.fenvoro.im.R
import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.adaptor.CommonViewPageAdapter

/**
 * 添加: two tabs, 加好友 (AddFriendFragment) and 加群 (AddGroupFragment), opened on the tab the
 * caller names.
 */
class AddImFragment : BaseFragment<BasePresenter<*>>() {

    private lateinit var tabs: List<TextView>
    private lateinit var pager: ViewPager

    override fun getContentViewId(): View {
        return layoutInflater.inflate(R.layout.fragment_addim, null)
    }

    override fun initViews() {
        super.initViews()
        // mCacheView is the view the base class kept from getContentViewId.
        val root = mCacheView
        tabs = listOf(root.findViewById(R.id.tv_add_im_friend), root.findViewById(R.id.tv_add_im_group))
        pager = root.findViewById(R.id.vp_add_im)
        // Uses childFragmentManager because the pages are nested inside this fragment.
        pager.adapter = CommonViewPageAdapter(childFragmentManager, arrayListOf<Fragment>(AddFriendFragment(), AddGroupFragment()))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
        // Tapping tab i shows page i, and the page listener then recolours the tabs.
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { pager.currentItem = index } }
        // Without arguments the first tab (0) opens.
        val index = arguments?.getInt(EXTRA_TAB_INDEX) ?: 0
        pager.currentItem = index
        // Setting the page right after the adapter may not trigger onPageSelected, as with index
        // 0, which is already current, so the tabs are coloured directly.
        selectTab(index)
    }

    private fun selectTab(index: Int) {
        tabs.forEachIndexed { i, tab ->
            tab.setTextColor(resources.getColor(if (i == index) R.color.font_theme else R.color.color_333333))
        }
    }

    override fun onLoadData() {
    }

    /** Hands a result the host got on to the tabs (加好友's search asks for one). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passed to every child fragment, whichever page is showing.
        childFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    companion object {
        const val EXTRA_TAB_INDEX = "EXTRA_TAB_INDEX"

        @JvmStatic
        fun redirectTo(activity: Activity, tabIndex: Int) {
            val bundle = Bundle()
            bundle.putInt(EXTRA_TAB_INDEX, tabIndex)
            CommonFragmentActivity.startFragment(activity, AddImFragment::class.java, bundle, false)
        }
    }
}
