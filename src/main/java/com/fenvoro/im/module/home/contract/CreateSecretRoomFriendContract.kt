/*
 * Pairs a presenter that creates a secret room from a password with a view callback that carries
 * no data.
 */
package com.fenvoro.im.module.home.contract

import com.im.sdk.base.mvp.IMvpView

class CreateSecretRoomFriendContract {
    interface Presenter {
        fun doRequestCreateSecretRoom(password:String)
    }

    interface MvpView : IMvpView {
        fun onResponseSecretRoom()

    }
}
