/*
 * Fetches one page of rankings of a given type from the user info service and passes the
 * RankingModel to the bound view.
 */
package com.fenvoro.im.module.myself.present

import com.fenvoro.im.module.myself.contract.RankingContract
import com.fenvoro.im.module.myself.model.RankingModel
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory

class RankingPresenter : BasePresenter<RankingContract.MvpView>(), RankingContract.Presenter {

    /**
     * type and page go to doGetRanking unchanged. Only success reaches the view, and on failure
     * this code makes no view callback.
     */
    override fun doRequestRanking(type: Int, page: Int) {

        ControllerTaskFactory
            .single(mvpView,  ServiceFactory.getInstance()?.userInfoService?.doGetRanking(type,page))
            .execute(object : OnSimpleTaskListener<RankingModel, Throwable>() {
                override fun onNext(rankingModel: RankingModel) {
                    mRootView.onResponseRanking(rankingModel)
                }

            })
    }

}
