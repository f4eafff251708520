/*
 * Lists red packet records filtered by a type and a month, fetched a page at a time through the
 * presenter. Two mutable filters drive each request. mType switches between received ("1") and
 * sent ("2") from the right-menu popup, and mTime holds a "yyyy-MM" month chosen in a time picker
 * that the adapter's header opens. Any filter change calls onLoadData, which restarts at page 1,
 * while load-more keeps both filters and moves on a page. Each reply gives the adapter the model,
 * the returned time and the current type, then replaces or extends the rows depending on the page.
 */
package com.tencent.qcloud.tuikit.muichat.ui

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.im.sdk.base.fragment.BaseListTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.http.model.RedPacketRecordModel
import com.im.sdk.base.utils.DateUtil
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.dialog.ChooseItemPopWindow
import com.im.sdk.picker.pickerview.builder.TimePickerBuilder
import com.im.sdk.picker.pickerview.view.TimePickerView
import com.scwang.smart.refresh.header.MaterialHeader
import com.tencent.qcloud.tuikit.muichat.contract.RedPacketRecordContract
import com.tencent.qcloud.tuikit.muichat.present.RedPacketRecordPresenter
import com.tencent.qcloud.tuikit.muichat.ui.adapter.RedPackRecordHeardHelper
import com.tencent.qcloud.tuikit.muichat.ui.adapter.RedPacketRecordAdapter
import com.tencent.qcloud.tuikit.tuichat.R
import java.util.Calendar

class RedPacketRecordFragment : BaseListTitleBarFragment<RedPacketRecordModel.RedPacketChild, RedPacketRecordPresenter>(), RedPacketRecordContract.MvpView {

    private var mChoosePicturePopWindow: ChooseItemPopWindow? = null
    /**
     * Starts as "1", matching the default title "收到的红包".
     */
    private var mType = "1"
    /**
     * Empty until initViews sets it to the current month; a request made before that would carry
     * an empty month.
     */
    private var mTime = ""
    /**
     * Built once in initViews; the header listener shows it only when it exists.
     */
    private var mPvTimeChoice: TimePickerView? = null

    override fun getTitleBarBgResId(): Int {
        return R.color.color_red_packet_red
    }

    override fun getRightMenuImgResId(): Int {
        return R.mipmap.ic_red_packet_record_right
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        showChooseTypePopWindow()
    }

    override fun initViews() {
        super.initViews()
        mRefreshLayout.setRefreshHeader(MaterialHeader(getContext()))
        initTimeChoice()
        // The default filter is the current month: a timestamp in March of year Y gives "Y-03".
        mTime = DateUtil.parseTimeToStr(System.currentTimeMillis(), "yyyy-MM")
        (mRecyclerAdapter as RedPacketRecordAdapter).setIRedPackRecordTimeListener(object : RedPackRecordHeardHelper.Companion.IRedPackRecordTimeListener {
            // Tapping the time area in the list header opens the month picker, whose confirm
            // callback reloads the list.
            override fun onRedPackRecordTimeClick() {
                if (mPvTimeChoice != null) {
                    mPvTimeChoice?.show()
                }
            }
        })
    }

    /**
     * 红包类型选择弹出框
     */
    private fun showChooseTypePopWindow() {
        // The popup is created on first use and then reused; the item names and listener are set
        // again on every show, so the newest listener replaces the old one.
        if (mChoosePicturePopWindow == null) {
            mChoosePicturePopWindow = ChooseItemPopWindow(requireActivity())
        }
        mChoosePicturePopWindow!!.setItemName("收到的红包", "发出的红包");
        mChoosePicturePopWindow!!.setChooseTypeListener(object : ChooseItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(type: Int) {
                // Index 0 is the first item, "收到的红包", and maps to type "1"; any other index means
                // sent packets and type "2". The title is changed to match before the reload.
                mType = if (type == 0) {
                    setTitleText("收到的红包")
                    "1"
                } else {
                    setTitleText("发出的红包")
                    "2"
                }
                onLoadData()
            }
        })
        mChoosePicturePopWindow!!.showPopupWindow()
    }

    private fun initTimeChoice() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        endDate.setTimeInMillis(System.currentTimeMillis())
        // Calendar months start at 0, so the range begins in January four years before the current
        // year, on today's day of the month. For example, day 15 in year Y gives a start of
        // January 15 of Y-4.
        startDate.set(endDate.get(Calendar.YEAR) - 4, 0, endDate.get(Calendar.DATE))
        // On confirm the chosen date is reduced to its month, so every day in that month yields
        // the same mTime, and the list reloads from page 1.
        mPvTimeChoice = TimePickerBuilder(requireContext()) { date, _ ->
            Log.e("time", date.toString())
            mTime = DateUtil.parseTimeToStr(date.time, "yyyy-MM")
            onLoadData()
        }.setTitleText("时间")
                .setRangDate(startDate.getTimeInMillis(), endDate.getTimeInMillis())
                .setCurrentSelectDate(System.currentTimeMillis())
                .setTitleSize(16)
                .setTextColorOut(R.color.common_font_black)
                .setContentTextSize(18)
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setLabel("", "", "", "", "", "")
                .setLineSpacingMultiplier(3f)
                .setDayIsShowWeek(false)
                .setItemVisibleCount(5)
                .setDecorView(requireActivity().getWindow().getDecorView().findViewById<View>(android.R.id.content) as ViewGroup)
                .isCenterLabel(false)
                .build()
    }

    override fun onLoadData() {
        // Resetting to 1 makes every filter change start a fresh list and makes onResponseRecord
        // treat the reply as a replacement.
        mPageIndex = 1
        getPresenter().doRequestRedPacketRecord(mPageIndex, mType, mTime)
    }

    override fun onLoadMoreData() {
        super.onLoadMoreData()
        getPresenter().doRequestRedPacketRecord(mPageIndex, mType, mTime)
    }

    /**
     * The adapter gets the time from the reply together with the fragment's mType at the moment of
     * the reply. The rows then go through onLoadFinish on page 1 or onLoadMoreFinish on later
     * pages.
     */
    override fun onResponseRecord(redPacketRecordModel: RedPacketRecordModel, time: String) {
        (mRecyclerAdapter as RedPacketRecordAdapter).setRedPacketRecordModel(redPacketRecordModel, time, mType)
        if (mPageIndex == 1) {
            onLoadFinish(true, redPacketRecordModel.getGiftList())
        } else {
            onLoadMoreFinish(true, redPacketRecordModel.getGiftList())
        }
    }

    /**
     * Starts empty; the casts in initViews and onResponseRecord rely on this returning a
     * RedPacketRecordAdapter.
     */
    override fun getRecyclerAdapter(): BaseRecyclerAdapter<RedPacketRecordModel.RedPacketChild> {
        return RedPacketRecordAdapter(arrayListOf())
    }

    override fun getSkinType(): Int {
        return 2
    }

    override fun getTitleBarText(): String {
        return "收到的红包"
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // No arguments are passed, so the screen always opens on received packets for the
            // current month.
            CommonFragmentActivity.startFragment(activity, RedPacketRecordFragment::class.java, null, true);
        }
    }
}
