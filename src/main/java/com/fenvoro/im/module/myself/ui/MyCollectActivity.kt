/*
 * Hosts a tabbed collection screen: six MyCollectFragment pages in a ViewPager, with titles shown
 * in a tab strip. The title list and the fragment list are built in the same order, so each
 * title's position matches its fragment. Launch extras are read once in initViews into fields that
 * fall back to false or an empty string when absent. Activity results are forwarded to whichever
 * page is currently selected.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.fenvoro.im.databinding.ActivityMycollectBinding
import com.im.sdk.base.mvp.BaseMvpActivity
import com.im.sdk.base.mvp.BasePresenter

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class MyCollectActivity : BaseMvpActivity<BasePresenter<*>>() {
    lateinit var binding: ActivityMycollectBinding
    private var mAdapter: MyPagerAdapter? = null
    var mFromChatLayout = false
    var mIsGroup = false
    private val mTitles = ArrayList<String>()
    private val mFragments = ArrayList<Fragment>()
    var mId = ""
    var mUserName = ""
    var mUserAvatar = ""

    override fun getContentViewId(): View {
        binding = ActivityMycollectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // Missing extras fall back to false or an empty string, so these fields are never null.
        mFromChatLayout = intent.getBooleanExtra("fromChatLayout", false)
        mIsGroup = intent.getBooleanExtra("isGroup", false)
        mId = intent.getStringExtra("id") ?: ""
        mUserName = intent.getStringExtra("userName") ?: ""
        mUserAvatar = intent.getStringExtra("userAvatar") ?: ""
        mTitles.add("全部")
        mTitles.add("文字")
        mTitles.add("语音")
        mTitles.add("文件")
        mTitles.add("图片")
        mTitles.add("视频")
        // The fragment at index i is labelled by the title at index i, so reordering one list
        // without the other mislabels the tabs.
        mFragments.add(MyCollectFragment.newInstance(99))
        mFragments.add(MyCollectFragment.newInstance(1))
        mFragments.add(MyCollectFragment.newInstance(4))
        mFragments.add(MyCollectFragment.newInstance(5))
        mFragments.add(MyCollectFragment.newInstance(2))
        mFragments.add(MyCollectFragment.newInstance(3))
        // With six pages, a limit of 6 keeps every page alive, so none is destroyed and recreated
        // when the user switches tabs.
        binding.vpMycollect.offscreenPageLimit = 6
        mAdapter = MyPagerAdapter(supportFragmentManager, mTitles, mFragments)
        binding.vpMycollect.adapter = mAdapter
        binding.slCollect.setViewPager(binding.vpMycollect)
        checkPermission()
    }

    override fun getTitleBarText(): String {
        return "我的收藏"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mAdapter != null) {
            // FragmentPagerAdapter tags its fragments "android:switcher:<viewId>:<itemId>", where
            // itemId defaults to the position. After the activity is recreated, the live fragment
            // is found by that tag, and only when none exists is the instance from the adapter's
            // list used.
            val fragment = supportFragmentManager.findFragmentByTag(
                "android:switcher:" + binding.vpMycollect.id + ":" + binding.vpMycollect.currentItem
            ) ?: mAdapter!!.getItem(binding.vpMycollect.currentItem)
            (fragment as MyCollectFragment).onActivityResults(
                requestCode,
                resultCode,
                data
            )
        }
    }

    /**
     * Keeps references to the lists it is given rather than copies, so its count, titles and pages
     * follow the activity's own lists.
     */
    class MyPagerAdapter(
        fm: FragmentManager,
        title: ArrayList<String>,
        fragments: ArrayList<Fragment>
    ) :
        FragmentPagerAdapter(fm) {
        private var mFragments = ArrayList<Fragment>()
        private var mTitles = ArrayList<String>()


        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        init {
            mFragments = fragments
            mTitles = title
        }
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            activity.startActivity(
                Intent(activity, MyCollectActivity::class.java)
            )
        }
    }
}
