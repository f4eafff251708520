/*
 * Lets the user pick a nearby place from a searchable, paged list and returns its title to the
 * calling activity. On creation it starts a high-accuracy AMap location client. Each location
 * update stores latitude and longitude, passes the city to the presenter and requests a POI search
 * around that point. Search, clear, refresh and load-more all reissue that request with the
 * current keyword and page. onResponsePoiSearch then replaces or appends to the list, depending on
 * the page. Tapping an item sets RESULT_OK with the place title and finishes the activity.
 */
package com.fenvoro.im.module.dynamic.ui.fragment

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.fragment.app.Fragment

import com.amap.api.location.AMapLocation
import com.amap.standin.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.PoiItem
import com.fenvoro.im.R
import com.fenvoro.im.module.dynamic.adapter.DynamicLocationAdapter
import com.fenvoro.im.module.dynamic.contract.DynamicMyLocationContract
import com.fenvoro.im.module.dynamic.present.DynamicMyLocationPresent
import com.im.sdk.base.fragment.BaseListTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener

import java.util.ArrayList

class DynamicMyLocationFragment : BaseListTitleBarFragment<PoiItem, DynamicMyLocationPresent>(),
    DynamicMyLocationContract.MvpView, AMapLocationListener {
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * Latitude and longitude stay 0.0 until the first location callback, and onLoadData treats a
     * 0.0 latitude as no fix yet.
     */
    private var lat = 0.0 //纬度
    private var log = 0.0 //经度
    /**
     * An empty keyword is passed to the presenter as is. Searching sets the keyword and clearing
     * resets it, and each is followed by a reload from page 1.
     */
    private var mKeyWord: String = ""

    companion object {
        const val REQUEST_LOCATION = "REQUEST_LOCATION"

        /**
         * 获去我的位置newIntent
         */
        @JvmStatic
        fun getIntent(fragment: Fragment): Intent {
            return CommonFragmentActivity.buildStartIntent(
                fragment, DynamicMyLocationFragment::class.java,
                null, false
            )
        }
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_dynamic_location_title)
    }

    override fun getRightMenuTitle(): String {
        return getString(R.string.str_btn_complete)
    }

    override fun onClickSearchAction(content: String) {
        super.onClickSearchAction(content)
        mKeyWord = content
        onLoadData()
    }

    override fun onClickCleanSearchAction() {
        super.onClickCleanSearchAction()
        mKeyWord = ""
        onLoadData()
    }


    override fun initViews() {
        super.initViews()
        mRefreshLayout.setBackgroundColor(resources.getColor(R.color.white))

        //高德地图
        AMapLocationClient.updatePrivacyShow(requireContext(), true, true)
        AMapLocationClient.updatePrivacyAgree(requireContext(), true)
        startLocation()

        mRecyclerAdapter.setOnItemClickListener(object : OnAdapterItemClickListener {
            override fun onItemClick(view: View?, position: Int, id: Long) {
                var item: PoiItem = mRecyclerAdapter.getItem(position) as PoiItem
                var intent = Intent()
                // Only the POI title is returned; coordinates and address are not put in the
                // intent.
                intent.putExtra(REQUEST_LOCATION, item.title)
                requireActivity().setResult(Activity.RESULT_OK, intent)
                requireActivity().finish()
            }
            override fun onItemLongClick(view: View?, position: Int, id: Long): Boolean {
                return false
            }
        })
    }


    override fun getRecyclerAdapter(): BaseRecyclerAdapter<PoiItem> {
        return DynamicLocationAdapter(requireActivity(), ArrayList())
    }

    private fun startLocation() {
        //初始化定位
        if (mLocationClient == null) {
            try {
                mLocationClient = AMapLocationClient(requireActivity())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 初始化定位参数
            mLocationOption = AMapLocationClientOption()
            // 设置定位监听
            mLocationClient!!.setLocationListener(this)
            // 设置定位模式为高精度模式
            mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // 设置定位参数
            mLocationClient!!.setLocationOption(mLocationOption)
            // 启动定位
            mLocationClient!!.startLocation()

        }
    }

    override fun onLocationChanged(aMapLocation: AMapLocation) {
        lat = aMapLocation.latitude
        log = aMapLocation.longitude
        val poiName = aMapLocation.poiName
        // Updates keep arriving, and each one triggers another search, until one carries a
        // non-empty POI name; then the client stops.
        if (poiName.isNotEmpty()) {
            mLocationClient!!.stopLocation();
        }
        presenter.setCity(aMapLocation.city)
        presenter.doRequestPoiSearch(requireContext(), lat, log, mKeyWord, mPageIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops updates and then releases the client. A client that was never created is skipped.
        if (mLocationClient != null) {
            mLocationClient!!.stopLocation();
            mLocationClient!!.onDestroy();
        }
    }

    override fun onLoadData() {// 刷新
        super.onLoadData()
        // Before the first fix, a refresh requests nothing and only clears the loading indicator.
        // After it, the list restarts at page 1.
        if (lat != 0.0) {
            mPageIndex = 1
            presenter.doRequestPoiSearch(requireContext(), lat, log, mKeyWord, mPageIndex)
        }
        hideLoading()
    }

    override fun onLoadMoreData() {
        super.onLoadMoreData()
        presenter.doRequestPoiSearch(requireContext(), lat, log, mKeyWord, mPageIndex)
    }

    override fun onResponsePoiSearch(pageIndex: Int, list: ArrayList<PoiItem>) {
        // Page 1 replaces the list and any later page is appended, judged by mPageIndex at the
        // time the response arrives.
        if (mPageIndex == 1) {
            onLoadFinish(true, list)
        } else {
            onLoadMoreFinish(true, list)
        }
    }

    override fun getTitleBarBgResId(): Int {
        return R.color.common_bg;
    }

    override fun isShowSearchView(): Boolean {
        return true;
    }
}
