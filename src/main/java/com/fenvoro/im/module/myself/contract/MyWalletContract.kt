/*
 * Declares the wallet screen's view and presenter: doRequestWalletInfo is answered by
 * onResponseWalletInfo, while doRequestPayStatus takes a payment-password status and has no
 * matching view callback.
 */
package com.fenvoro.im.module.myself.contract

import com.fenvoro.im.module.myself.present.MyWalletPresenter
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel
import com.im.sdk.base.mvp.IMvpView

interface MyWalletContract {

    interface MvpView : IMvpView {
        fun onResponseWalletInfo(walletInfoModel: WalletInfoModel)
    }

    interface Presenter {
        fun doRequestWalletInfo()
        fun doRequestPayStatus(passWordStatus: MyWalletPresenter.PayPassWordStatus)
    }
}
