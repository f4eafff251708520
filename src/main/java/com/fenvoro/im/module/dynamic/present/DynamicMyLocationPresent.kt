/*
 * Searches points of interest near a coordinate and passes each result page to the view. Each
 * doRequestPoiSearch call builds a new query and asynchronous search, storing the query and page
 * in fields. onPoiSearched later reads those fields to match the result and, on page 1, to put two
 * fixed entries in front of it.
 */
package com.fenvoro.im.module.dynamic.present

import android.content.Context

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.standin.PoiSearch
import com.fenvoro.im.module.dynamic.contract.DynamicMyLocationContract
import com.im.sdk.base.mvp.BasePresenter

/**
 * @类描述： 动态的我的位置
 */
class DynamicMyLocationPresent  : BasePresenter<DynamicMyLocationContract.MvpView>() ,DynamicMyLocationContract.Presenter, PoiSearch.OnPoiSearchListener {

    private var mLatLonPoint: LatLonPoint? = null
    private var mPoiSearch: PoiSearch? = null
    private var mPageIndex = 0
    private var mQuery: PoiSearch.Query? = null
    /**
     * One list is reused across responses: it is cleared and refilled each time, and the same
     * instance is passed to the view.
     */
    private val myPoiItemList = ArrayList<PoiItem>()
    private var mCity = ""

    fun setCity(city:String){
        mCity  = city
    }

    override fun doRequestPoiSearch(ctx: Context, lat: Double, lon: Double, keyWord:String, pageIndex:Int) {
        mPageIndex = pageIndex
        mQuery = PoiSearch.Query(keyWord, "", "")
        mLatLonPoint = LatLonPoint(lat, lon)
        mQuery!!.location = mLatLonPoint
        mQuery!!.pageSize = 20
        mQuery!!.pageNum = pageIndex
        mPoiSearch = PoiSearch(ctx, mQuery)
        mPoiSearch!!.setOnPoiSearchListener(this)
        // The bound is centred on the same point set on the query, with a radius of 5 * 1000 =
        // 5000.
        mPoiSearch!!.bound = PoiSearch.SearchBound(mLatLonPoint, 5 * 1000, true)
        mPoiSearch!!.searchPOIAsyn()
    }

    override fun onPoiSearched(result: PoiResult?, rCode: Int) {
        // 1000 is the AMap success code
        if (rCode == 1000) {
            if (result != null && result.query != null) {
                // A result whose query does not equal the latest mQuery is dropped, so an answer
                // to an earlier call does not overwrite a newer one.
                if (result.query == mQuery) {
                    myPoiItemList.clear()
                    myPoiItemList.addAll(result.pois)
                    // Both items are inserted at index 0, so the final order is the 不显示位置 item,
                    // then the city item, then the POIs; 20 POIs give 22 entries.
                    if (mPageIndex == 1){
                        val item = PoiItem("",null , mCity, "")
                        myPoiItemList.add(0,item)
                        val item1 = PoiItem("",null , "不显示位置", "")
                        myPoiItemList.add(0,item1)
                    }
                    mvpView.onResponsePoiSearch(mPageIndex,myPoiItemList)
                }
            }
        }

    }

    override fun onPoiItemSearched(poiItem: PoiItem?, rCode: Int) {
        TODO("Not yet implemented")
    }
}
