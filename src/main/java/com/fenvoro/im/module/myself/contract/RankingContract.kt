/*
 * Declares a view and presenter pair that fetches RankingModel pages by type and page number.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.RankingModel
import com.im.sdk.base.mvp.IMvpView

interface RankingContract {

    interface MvpView : IMvpView {
        fun onResponseRanking(data: RankingModel)
    }

    interface Presenter {
        fun doRequestRanking(type:Int,page:Int)
    }
}
