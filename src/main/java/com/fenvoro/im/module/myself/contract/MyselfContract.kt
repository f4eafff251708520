/*
 * Declares the view and presenter pair for status checks by type, for fetching user info by id,
 * which may arrive as null, and for setting the SA account.
 */
package com.fenvoro.im.module.myself.contract

import com.im.sdk.base.common.basemodel.UserInfoModel
import com.im.sdk.base.mvp.IMvpView

interface MyselfContract {

    interface MvpView : IMvpView {
        fun onResponseCheck(walletStatus: Boolean, type: Int)
        fun onResponseUserInfo(userInfoModel: UserInfoModel?)
        fun onResponseChangeSAAccount(saAccount:String)
    }

    interface Presenter {
        fun doRequestCheckStatus(type: Int)
        fun doRequestGetUserInfo(userId: String)
        fun doRequestSetSAAccount(saAccount: String)
    }
}
