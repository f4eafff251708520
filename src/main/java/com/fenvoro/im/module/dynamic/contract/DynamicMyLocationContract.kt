/*
 * Pairs a paged POI search by coordinates and keyword with a view callback that receives the page
 * index back with the PoiItem results.
 */
package com.fenvoro.im.module.dynamic.contract

import android.content.Context
import com.amap.api.services.core.PoiItem
import com.im.sdk.base.mvp.IMvpView
import java.util.ArrayList

class DynamicMyLocationContract {
    interface Presenter {
        fun doRequestPoiSearch(ctx: Context, lat: Double, lon: Double, keyWord: String, pageIndex: Int)
    }

    interface MvpView : IMvpView {
        fun onResponsePoiSearch(pageIndex: Int, list: ArrayList<PoiItem>)
    }
}
