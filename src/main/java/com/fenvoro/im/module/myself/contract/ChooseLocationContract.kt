/*
 * Declares a view and presenter pair whose single request returns a list of ChooseLocationModel
 * entries.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.ChooseLocationModel
import com.im.sdk.base.mvp.IMvpView

interface ChooseLocationContract {

    interface MvpView : IMvpView {
        fun onResponseLocationList(list: List<ChooseLocationModel>)
    }

    interface Presenter {
        fun doRequestGetLocationList()
    }
}
