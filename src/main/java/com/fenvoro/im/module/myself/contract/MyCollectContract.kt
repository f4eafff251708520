/*
 * Declares the view and presenter pair for collected items, which are fetched by page and type.
 * Deletion takes an id plus a position, and the delete callback on the view receives a position.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.MyCollectModel
import com.im.sdk.base.mvp.IMvpView

interface MyCollectContract {

    interface MvpView : IMvpView {
        fun onResponseCollectData(collectList: List<MyCollectModel>)
        fun onResponseDeleteCollect(position: Int)
    }

    interface Presenter {
        fun doRequestDeleteCollect(id: String, position: Int)
        fun doRequestGetCollectList(page: Int, type: Int)
    }
}
