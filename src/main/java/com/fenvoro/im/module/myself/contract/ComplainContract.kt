/*
 * Declares the view and presenter pair for reports and feedback. Submit carries photos, a reported
 * id, a type and a blacklist flag, while the view has one Boolean callback.
 */
package com.fenvoro.im.module.myself.contract

import com.im.sdk.base.mvp.IMvpView

interface ComplainContract {

    interface MvpView : IMvpView {
        fun onResponseComplain(isFeedback:Boolean)

    }

    interface Presenter {
        fun doRequestSubmit(typeName: String, content: String, photo: List<String>, reportedId: String,type:Int, isBlack: Boolean)
        fun doRequestAddBlackList(userId: String)
        fun doRequestFeedBack(images:List<String>,content:String,typeName:String,phone:String)
    }
}
