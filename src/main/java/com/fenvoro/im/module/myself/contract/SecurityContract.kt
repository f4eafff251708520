/*
 * Declares the privacy settings screen's view and presenter: doRequestGetSecurity answers with a
 * SecurityModel, and doRequestSecurity sends all four switches in one call.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.model.SecurityModel
import com.im.sdk.base.mvp.IMvpView

interface SecurityContract {

    interface MvpView : IMvpView {
        fun onResponseSecurity(securityType: String, status: Int)
        fun onResponseGetSecurity(securityModel: SecurityModel)
    }

    interface Presenter {
        fun doRequestSecurity(phoneVerify: Int, stSearchVerify: Int, friVerify: Int, groupVerify: Int)
        fun doRequestGetSecurity()
    }
}
