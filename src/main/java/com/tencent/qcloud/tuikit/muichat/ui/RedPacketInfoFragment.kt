/*
 * Shows the details of one red packet as a paged list. The id given to redirectTo is read from the
 * arguments in initViews, and every load and load-more asks the presenter for page mPageIndex of
 * that id. Each reply to onResponseInfo refreshes the adapter's header and also supplies the rows.
 * Those rows replace the list on page 1 and are appended on any later page. The right menu opens
 * the red packet record screen.
 */
package com.tencent.qcloud.tuikit.muichat.ui

import android.app.Activity
import android.os.Bundle
import com.im.sdk.base.fragment.BaseListTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.http.model.RedPacketInfoModel
import com.im.sdk.base.utils.device.QMUIDisplayHelper
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.scwang.smart.refresh.header.MaterialHeader
import com.tencent.qcloud.tuikit.muichat.contract.RedPacketInfoContract
import com.tencent.qcloud.tuikit.muichat.present.RedPacketInfoPresenter
import com.tencent.qcloud.tuikit.muichat.ui.adapter.RedPackInfoAdapter
import com.tencent.qcloud.tuikit.tuichat.R

class RedPacketInfoFragment : BaseListTitleBarFragment<RedPacketInfoModel.Child, RedPacketInfoPresenter>(), RedPacketInfoContract.MvpView {

    /**
     * Empty until initViews reads the argument, and it stays empty if the fragment was started
     * without RED_PACKET_ID; that empty id is then sent with every request.
     */
    private var mRedPacketId = ""

    override fun getTitleBarBgResId(): Int {
        return R.mipmap.bg_red_packet_info
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        RedPacketRecordFragment.redirectTo(requireActivity())
    }

    override fun initViews() {
        super.initViews()
        mRedPacketId = requireArguments().getString(RED_PACKET_ID, "")
        // Fixes the top background at 260 dp, converted to pixels for the device's density.
        getTopBgView().layoutParams.height = QMUIDisplayHelper.dp2px(requireContext(), 260)
        mRefreshLayout.setRefreshHeader(MaterialHeader(getContext()))
        mRootLayout.setBackgroundColor(resources.getColor(R.color.transparent))
    }

    override fun onLoadData() {
        getPresenter().doRequestRedPacketInfo(mPageIndex, mRedPacketId)
    }

    /**
     * Sends the same request as onLoadData; which page is fetched depends only on mPageIndex as
     * the base class leaves it after super.
     */
    override fun onLoadMoreData() {
        super.onLoadMoreData()
        getPresenter().doRequestRedPacketInfo(mPageIndex, mRedPacketId)
    }

    override fun onResponseInfo(redPacketInfoModel: RedPacketInfoModel) {
        (mRecyclerAdapter as RedPackInfoAdapter).setHeardInfo(redPacketInfoModel)
        // The header is updated from every reply, even a later page, while the rows replace the
        // list only when mPageIndex is 1 and are appended otherwise.
        if (mPageIndex == 1) {
            onLoadFinish(true, redPacketInfoModel.child)
        } else {
            onLoadMoreFinish(true, redPacketInfoModel.child)
        }
    }

    /**
     * Starts empty, so rows arrive only through onLoadFinish and onLoadMoreFinish; the cast in
     * onResponseInfo relies on this returning a RedPackInfoAdapter.
     */
    override fun getRecyclerAdapter(): BaseRecyclerAdapter<RedPacketInfoModel.Child> {
        return RedPackInfoAdapter(arrayListOf())
    }

    override fun getRightMenuTitle(): String {
        return "红包记录"
    }

    override fun getSkinType(): Int {
        return 2
    }

    override fun getTitleBarText(): String {
        return "红包详情"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    companion object {
        private const val RED_PACKET_ID = "RED_PACKET_ID"

        @JvmStatic
        fun redirectTo(activity: Activity?, giftId: String) {
            // The id is stored under RED_PACKET_ID, the key initViews reads back.
            val bundle = Bundle()
            bundle.putString(RED_PACKET_ID, giftId)
            CommonFragmentActivity.startFragment(activity, RedPacketInfoFragment::class.java, bundle, true);
        }
    }
}
