/*
 * Pairs the join-request screen with its presenter: doRequestGroupAccept delivers the list to
 * onResponseGroupAccept, and doRequestAgreeGroupAccept reports the handled request and status to
 * onResponseGroupAcceptSuc.
 */
package com.im.sdk.base.network.timhttp.contract

import com.im.sdk.base.common.basemodel.GroupAcceptModel
import com.im.sdk.base.mvp.IMvpView

/**
 * 入群申请
 */
interface GroupAcceptContract {
    interface MvpView : IMvpView {
        fun onResponseGroupAccept(data: ArrayList<GroupAcceptModel>)

        fun onResponseGroupAcceptSuc(model: GroupAcceptModel, status: Int)
    }

    interface Presenter {
        fun doRequestGroupAccept(groupId: String)

        /** status 1 同意, 0 拒绝 */
        fun doRequestAgreeGroupAccept(model: GroupAcceptModel, status: Int)
    }
}
