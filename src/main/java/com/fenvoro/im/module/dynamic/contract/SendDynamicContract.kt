/*
 * Pairs one send request, taking text, photo strings, address and a dynamicType code, with a
 * boolean result callback.
 */
package com.fenvoro.im.module.dynamic.contract

import com.im.sdk.base.mvp.IMvpView

/**
 * 发动态contract
 *
 */
interface SendDynamicContract {
    interface Presenter {
        fun doRequestSendDynamic(content: String, photo: MutableList<String>, address: String, dynamicType: Int)
    }

    interface MvpView : IMvpView {
        fun onResponseDynamic(isSuc: Boolean)
    }

}
