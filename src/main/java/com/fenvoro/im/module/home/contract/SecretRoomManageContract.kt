/*
 * Pairs a presenter that deletes a list of chosen items of a given type with a view callback that
 * gets the same list and type back.
 */
package com.fenvoro.im.module.home.contract

import com.im.sdk.base.mvp.IMvpView

class SecretRoomManageContract {
    interface Presenter {
        fun doRequestDeleteFriend(chooseItem: java.util.ArrayList<String>,type:Int)

    }

    interface MvpView : IMvpView {
        fun onResponseSuccess(chooseItem: java.util.ArrayList<String>, type: Int)
    }
}
