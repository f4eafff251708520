/*
 * Declares the view and presenter pair for regions. Fetching returns an ArrayList of RegionModel,
 * and setting sends a region name whose success callback carries no data.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.RegionModel
import com.im.sdk.base.mvp.IMvpView

import java.util.ArrayList

interface SetRegionContract {

    interface MvpView : IMvpView {
        fun onResponseLocationList(regionList: ArrayList<RegionModel>)
        fun onResponseSetRegionSuccess()
    }

    interface Presenter {
        fun doRequestGetLocation()
        fun doRequestSetLocation(regionName: String)
    }
}
