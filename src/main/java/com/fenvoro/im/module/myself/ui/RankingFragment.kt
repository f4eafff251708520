/*
 * Shows a global ranking screen in which a tab bar and a ViewPager hold three RankingChildFragment
 * pages, and the title bar's right menu opens a popup that switches the user's own ranking on or
 * off or opens an explanation page. initViews registers the fragment on EventBus, builds the pages
 * and links tabs and pager in both directions, and onDestroy unregisters it. An
 * EvenRankStatusModel event stores the current status in mMyRankStatus, which the popup reads to
 * label its first item and flips when that item is chosen. After the server accepts a change, only
 * the page at mCurrentIndex is refreshed.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentRankingBinding
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.EvenRankStatusModel
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.AgreementFragment
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.adaptor.CommonViewPageAdapter
import com.im.sdk.base.widget.dialog.ChooseItemPopWindow
import com.im.sdk.base.widget.tab1.BottomTabLayout1
import com.im.sdk.base.widget.utils.TipHelper
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 全球排行榜
 */
class RankingFragment : BaseTitleBarFragment<BasePresenter<*>>() {


    companion object {

        @JvmStatic
        fun redirectTo(activity: Activity) {
            CommonFragmentActivity.startFragment(
                activity,
                RankingFragment::class.java,
                null,
                false
            )
        }
    }

    /**
     * Assigned in getContentViewId; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: FragmentRankingBinding

    override fun getContentViewId(): View {
        binding = FragmentRankingBinding.inflate(layoutInflater)
        return binding.root

    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        // Every tap on the right menu icon rebuilds the popup's labels from the current status.
        showChoosePicturePopWindow()

    }


    /**
     * Held as fields as well as in fragmentList so that doRequestChangeStatus can call onRef on
     * the page matching mCurrentIndex.
     */
    lateinit var rankingChildFragment1: RankingChildFragment
    lateinit var rankingChildFragment2: RankingChildFragment
    lateinit var rankingChildFragment3: RankingChildFragment
    var fragmentList = ArrayList<Fragment>()

    override fun initViews() {
        super.initViews()
        EventBus.getDefault().register(this)
        // Posted so the tab bar marks tab 0 after it has been laid out, matching the pager's first
        // page.
        binding.btlRanking.post {
            binding.btlRanking.updateState(0)
        }
        binding.btlRanking.setOnClickListener(BottomTabLayout1.OnTabLayoutListener { index ->
            binding.vpRanking.setCurrentItem(index)
            binding.vpRanking.setCurrentItem(index, false)
        })
        // Page order and argument differ: page 0 gets 1, page 1 gets 3 and page 2 gets 2, and the
        // when block in doRequestChangeStatus follows page order, not these arguments.
        rankingChildFragment1 = RankingChildFragment.getIntent(1)
        rankingChildFragment2 = RankingChildFragment.getIntent(3)
        rankingChildFragment3 = RankingChildFragment.getIntent(2)
        fragmentList.add(rankingChildFragment1)
        fragmentList.add(rankingChildFragment2)
        fragmentList.add(rankingChildFragment3)
        // With three pages, a limit of 3 keeps every page alive once created, so the fields above
        // stay attached while the user swipes between pages.
        binding.vpRanking.offscreenPageLimit = 3
        binding.vpRanking.adapter = CommonViewPageAdapter(childFragmentManager,fragmentList)
        binding.vpRanking.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Set on every scroll callback to the leftmost visible page, so during a swipe
                // from page 0 to page 1 it stays 0 until the scroll settles on 1.
                mCurrentIndex = position
            }

            override fun onPageSelected(position: Int) {
                // Keeps the tab bar in step when the user swipes instead of tapping a tab.
                binding.btlRanking.updateState(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    var mCurrentIndex = 0


    /**
     * Runs on the main thread, the same thread on which the popup reads mMyRankStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRankingStatus (event : EvenRankStatusModel){
        mMyRankStatus = event.status
    }


    /**
     * 0 means the user is out of the ranking, so the popup offers to join, and any other value
     * means in; it stays 0 until an EvenRankStatusModel event arrives.
     */
    private var mMyRankStatus = 0
    private fun showChoosePicturePopWindow() {
        // The popup is created once and reused, and its labels and listener are set again before
        // each show.
        if (mChoosePicturePopWindow == null) {
            mChoosePicturePopWindow = ChooseItemPopWindow(requireActivity())
        }
        val s: String = if(mMyRankStatus == 0){
            "参加排名"
        }else{
            "不参加排名"
        }

        mChoosePicturePopWindow?.setItemName(s,"排行说明")
        mChoosePicturePopWindow!!.setChooseTypeListener(object : ChooseItemPopWindow.IChooseTypeListener { override fun chooseTypeListener(type: Int) {
            if (type == 0) {

                // Flipped before the request is sent, so a status of 0 becomes 1 and 1 is sent;
                // any value other than 0 also becomes 0.
                mMyRankStatus = if (mMyRankStatus == 0) 1 else 0
                doRequestChangeStatus(mMyRankStatus)

            } else {
                AgreementFragment.redirectTo(
                    requireActivity(),
                    10,
                    MyLocalUserRepository.getInstance().agreementModel?.explain_url ?: ""
                )
            }

        } })
        mChoosePicturePopWindow!!.showPopupWindow()
    }



    private var mChoosePicturePopWindow: ChooseItemPopWindow? = null

    fun doRequestChangeStatus(status: Int) {


        // Sends the new status through the user info service; onNext shows a toast chosen by the
        // status that was sent and refreshes the current page.
        ControllerTaskFactory.single(this, ServiceFactory.getInstance()?.userInfoService?.doChangeRanking(status))
            .execute(object : OnSimpleTaskListener<Any, Throwable>(){
                override fun onNext(any: Any) {
                    TipHelper.showToast( if (status == 0) "已关闭我的排名" else "已开启我的排名")

                    // Only indexes 0 to 2 are handled, so any other value refreshes nothing.
                    when (mCurrentIndex) {
                        0 -> rankingChildFragment1.onRef()
                        1 -> rankingChildFragment2.onRef()
                        2 -> rankingChildFragment3.onRef()
                    }
                }
            })
    }



    override fun onLoadData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the EventBus registration made in initViews.
        EventBus.getDefault().unregister(this)
    }

    override fun getRightMenuImgResId(): Int {
        return R.mipmap.chat_title_bar_more_menu_light
    }

    override fun getTitleBarBgResId(): Int {
        return R.color.colorPrimary
    }

    override fun getTitleBarText(): String {
        return "全球排行榜"
    }


}
