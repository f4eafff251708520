/*
 * Requests one page of experience data of a given type from the user-info service and passes the
 * ExperienceModel to the view. The request runs through ControllerTaskFactory.single, bound to the
 * presenter's view.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.ExperienceContract
import com.fenvoro.im.module.myself.model.ExperienceModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class ExperiencePresenter:BasePresenter<ExperienceContract.MvpView>(),ExperienceContract.Presenter {
    override fun doRequestExperience(type: Int, page: Int) {
        ControllerTaskFactory
            .single(
                mvpView,
                ServiceFactory.getInstance()?.getUserInfoService()?.doGetExperienceData(type, page)
            )
            .execute(object:OnSimpleTaskListener<ExperienceModel, Throwable>(){
                // Only success is overridden, so errors go to OnSimpleTaskListener's inherited
                // onError.
                override fun onNext(experienceModel: ExperienceModel) {
                    mRootView.onResponseExperience(experienceModel)
                }
            })
    }
}
