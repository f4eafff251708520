/*
 * Pairs a presenter that sends an SMS code to a phone and then sets the pay password with that
 * code, with a view callback for each of the two steps.
 */
package com.tencent.qcloud.tuikit.muichat.contract

import com.im.sdk.base.mvp.IMvpView
import com.im.sdk.base.network.http.CommonResponseBodyDTO

interface SetPayPassWordContract {
    interface Presenter {
        fun doRequestSetPayPassWord(phone: String, smsCode: String, payPassWord: String)
        fun doRequestSendCode(phone: String)
    }

    interface MvpView : IMvpView {
        fun onResponseSetPayPassWord(comment: CommonResponseBodyDTO)
        fun onResponseCode()
    }
}
