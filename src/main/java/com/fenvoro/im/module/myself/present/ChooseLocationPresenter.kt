/*
 * Loads the list of selectable locations from the user info service and passes it unchanged to the
 * view.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.ChooseLocationContract
import com.fenvoro.im.module.myself.model.ChooseLocationModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class ChooseLocationPresenter : BasePresenter<ChooseLocationContract.MvpView>(), ChooseLocationContract.Presenter {
    /**
     * Only the success path is overridden, so on failure the base listener's onError runs and the
     * view receives nothing. getInstance()!! throws if the factory returns null.
     */
    override fun doRequestGetLocationList() {
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()!!.userInfoService.doGetLocationList())
            .execute(object : OnSimpleTaskListener<List<ChooseLocationModel>, Throwable>() {
                override fun onNext(list: List<ChooseLocationModel>) {
                    mRootView!!.onResponseLocationList(list)
                }
            })
    }
}
