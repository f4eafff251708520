/*
 * Pairs argument-free requests to load and delete new dynamic messages with view callbacks: a
 * DynamicNewMsgModel list, and a success flag for deletion.
 */
package com.fenvoro.im.module.dynamic.contract

import com.fenvoro.im.module.dynamic.model.DynamicNewMsgModel
import com.im.sdk.base.mvp.IMvpView
import java.util.ArrayList

interface DynamicNewMsgContract {
    interface Presenter {
        fun doRequestNewMsg()
        fun doRequestDelete()
    }

    interface MvpView : IMvpView {
        fun onResponseNewMsg(dynamicNewMsgModel: ArrayList<DynamicNewMsgModel>)
        fun onResponseDeleteMsg(isSuc: Boolean)
    }

}
