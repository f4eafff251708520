/*
 * Pairs a presenter that submits a list of chosen item strings with a type, and a view callback
 * with no arguments.
 */
package com.fenvoro.im.module.home.contract

import com.im.sdk.base.mvp.IMvpView

class SecretRoomAddFriendContract {
    interface Presenter {
        fun doRequestAddFriend(choseItem: java.util.ArrayList<String>,type:Int)

    }

    interface MvpView : IMvpView {
        fun onResponseSuccess()
    }
}
