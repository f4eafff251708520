/*
 * Declares a view and presenter pair that fetches a MemberCenterModel page and reports it on
 * success.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.MemberCenterModel
import com.im.sdk.base.mvp.IMvpView

interface MemberCenterContract {

    interface MvpView : IMvpView {
        fun onMemberCenterSuccess(data: MemberCenterModel)
    }

    interface Presenter {
        fun doRequestMemberCenter(page:Int)
    }
}
