/*
 * Shows the user's bill records as a paged list and opens a transfer or red packet detail screen
 * when a row with a gift id is tapped. The base list fragment drives loading through onLoadData
 * and onLoadMoreData, each asking the presenter for the page in mPageIndex. The presenter answers
 * through onRequestBillList, which hands the rows back to the base class either as a fresh first
 * page or as an appended page.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View

import com.fenvoro.im.R
import com.fenvoro.im.module.myself.adapter.BillAdapter
import com.fenvoro.im.module.myself.contract.BillContract
import com.fenvoro.im.module.myself.model.BillModel
import com.fenvoro.im.module.myself.present.BillPresenter
import com.im.sdk.base.MyActivityManager
import com.im.sdk.base.fragment.BaseListTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener
import com.tencent.qcloud.tuikit.muichat.ui.RedPacketInfoFragment
import com.tencent.qcloud.tuikit.muichat.ui.TransferInfoFragment

import java.util.ArrayList

import kotlin.jvm.JvmStatic

class MyBillFragment : BaseListTitleBarFragment<BillModel, BillPresenter>(), BillContract.MvpView {
    override fun getTitleBarText(): String {
        return getString(R.string.str_bill_title)
    }

    override fun setChildViewBackground(rootView: View) {
        super.setChildViewBackground(rootView)
        // Set after the super call so the white background replaces whatever background the base
        // class applied.
        rootView.setBackgroundResource(R.color.white)
    }

    override fun initViews() {
        super.initViews()
        mRecyclerAdapter.setOnItemClickListener(object :OnAdapterItemClickListener{
            override fun onItemClick(view: View?, position: Int, id: Long) {
                // Rows whose giftId is exactly "0" have no detail screen, so tapping them does
                // nothing.
                if (mRecyclerAdapter.getItem(position).giftId != "0"){
                    // Types 8, 9 and 10 are transfers; everything else opens the red packet details
                    if (mRecyclerAdapter.getItem(position).type == "8" || mRecyclerAdapter.getItem(position).type == "9" || mRecyclerAdapter.getItem(position).type == "10"){
                        requireActivity().startActivity(
                            TransferInfoFragment.getIntent(requireActivity(), false, mRecyclerAdapter.getItem(position).giftId, "", "",0)
                        )
                    }else{

                        // Red packet details are started from the activity MyActivityManager
                        // reports as current, not from this fragment's host activity.
                        RedPacketInfoFragment.redirectTo(
                            MyActivityManager.getCurrentActivity(),
                            mRecyclerAdapter.getItem(position).giftId
                        )
                    }
                }
            }

            override fun onItemLongClick(view: View?, position: Int, id: Long): Boolean {
                return false
            }

        })
    }

    override fun getRecyclerAdapter(): BaseRecyclerAdapter<BillModel>? {
        // The adapter starts with an empty list; rows arrive only through onLoadFinish and
        // onLoadMoreFinish.
        return BillAdapter(ArrayList())
    }

    override fun onLoadData() {
        getPresenter().doRequestBillList(mPageIndex)
    }

    override fun onLoadMoreData() {
        // super runs first, so the request uses mPageIndex as the base class leaves it.
        super.onLoadMoreData()
        getPresenter().doRequestBillList(mPageIndex)
    }

    override fun onRequestBillList(pageIndex: Int, billList: ArrayList<BillModel>) {
        // Page 1 is a first load or refresh and goes to onLoadFinish; any other page, for example
        // 3, goes to onLoadMoreFinish to be added after the rows already shown.
        if (pageIndex == 1) {
            onLoadFinish(true, billList)
        } else {
            onLoadMoreFinish(true, billList)
        }
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            CommonFragmentActivity.startFragment(activity, MyBillFragment::class.java, null, false)
        }
    }
}
