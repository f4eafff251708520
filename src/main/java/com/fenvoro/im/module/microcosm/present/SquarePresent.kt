/*
 * Fetches square data through the user info service and hands each result to the bound view.
 */
package com.fenvoro.im.module.microcosm.present

import com.fenvoro.im.module.microcosm.contract.SquareContract
import com.fenvoro.im.module.microcosm.model.SquareModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class SquarePresent : BasePresenter<SquareContract.MvpView>(), SquareContract.Presenter {

    override fun doRequestSquare() {
        // Safe calls mean that a null factory or null service passes null to single; the view is
        // passed in alongside the request.
        ControllerTaskFactory.single(mvpView, ServiceFactory.getInstance()?.userInfoService?.getSquareData())
            .execute(object : OnSimpleTaskListener<SquareModel, Throwable>() {
                // Only onNext is overridden, so nothing in this class reacts to a failed request.
                // The root view is cast to the square view to deliver the model.
                override fun onNext(squareModel: SquareModel) {
                    (mRootView as SquareContract.MvpView).onRequestSquare(squareModel)
                }
            })
    }


}
