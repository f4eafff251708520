/*
 * Loads the list of selectable regions and saves the user's choice through userInfoService,
 * passing each success on to the SetRegionContract view. Both calls run as single tasks tied to
 * mvpView and override only onNext.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.SetRegionContract
import com.fenvoro.im.module.myself.model.RegionModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

import java.util.ArrayList

class SetRegionPresenter : BasePresenter<SetRegionContract.MvpView>(), SetRegionContract.Presenter {

    override fun doRequestGetLocation() {
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()?.userInfoService?.doGetRegion()
        )
            .execute(object : OnSimpleTaskListener<ArrayList<RegionModel>, Throwable>() {
                override fun onNext(regionList: ArrayList<RegionModel>) {
                    // The list reaches the view exactly as received, with no filtering or sorting
                    // here.
                    mRootView.onResponseLocationList(regionList)
                }
            })
    }

    /**
     * The region is sent by its name. The reply is typed Any and never read, so only its arrival
     * triggers onResponseSetRegionSuccess.
     */
    override fun doRequestSetLocation(regionName: String) {
        ControllerTaskFactory.single(
            mvpView,
            ServiceFactory.getInstance()?.userInfoService?.doSetRegion(regionName)
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    mRootView.onResponseSetRegionSuccess()
                }
            })
    }

}
