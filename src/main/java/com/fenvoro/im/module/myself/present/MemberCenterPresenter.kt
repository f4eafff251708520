/*
 * Fetches one page of member-center data from the user-info service and forwards the
 * MemberCenterModel to the view. ControllerTaskFactory.single binds the request to the view, and
 * only the success path is overridden.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.MemberCenterContract
import com.fenvoro.im.module.myself.model.MemberCenterModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class MemberCenterPresenter:BasePresenter<MemberCenterContract.MvpView>(),MemberCenterContract.Presenter {
    override fun doRequestMemberCenter(page: Int) {
        ControllerTaskFactory
            .single(
                mvpView,
                ServiceFactory.getInstance()?.getUserInfoService()?.doGetMemberCenter(page)
            )
            .execute(object : OnSimpleTaskListener<MemberCenterModel, Throwable>() {
                // The parsed model is handed straight to the view's onMemberCenterSuccess, with no
                // filtering here.
                override fun onNext(memberCenterModel: MemberCenterModel) {
                    mRootView.onMemberCenterSuccess(memberCenterModel)
                }
            })
    }
}
