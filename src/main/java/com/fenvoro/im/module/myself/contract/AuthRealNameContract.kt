/*
 * Pairs the real-name view with its presenter. An identity check answers through
 * onResponseAuthRealName, whose model may be null, and a status check answers through
 * onResponseCheck with a wallet flag.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.AuthRealNameModel
import com.im.sdk.base.mvp.IMvpView

interface AuthRealNameContract {

    interface MvpView : IMvpView {
        fun onResponseAuthRealName(authRealNameModel: AuthRealNameModel?)
        fun onResponseCheck(walletStatus: Boolean)
    }

    interface Presenter {
        fun doRequestAuthRealName(name: String, idCard: String, metaInfo: String)
        fun doRequestCheckStatus()
    }
}
