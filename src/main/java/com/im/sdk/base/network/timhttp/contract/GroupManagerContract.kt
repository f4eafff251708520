/*
 * Declares the Presenter and MvpView pair for group administration: muting, manager roles and
 * ownership transfer. Requests take a groupId plus one or more user ids, and each result comes
 * back through a matching onResponse call.
 */
package com.im.sdk.base.network.timhttp.contract

import com.im.sdk.base.mvp.IMvpView

interface GroupManagerContract {
    interface Presenter {
        fun doRequestChangeAllMuteState(groupId: String, muteStatus: Int)
        /**
         * muteStatus is an Int for whole-group mute but a Long here, and onResponseChangeMuteState
         * also takes a Long.
         */
        fun doRequestChangeMuteState(groupId: String, userId: MutableList<String>, muteStatus: Long)
        fun doRequestCleanGroupManager(groupId: String, userId: MutableList<String>)
        fun doRequestSetGroupManager(groupId: String, userId: MutableList<String>)
        fun doRequestTransferGroup(groupId: String, userId: String, code: String)

    }

    interface MvpView : IMvpView {
        fun onResponseSetGroupManager()
        fun onResponseCancelGroupManager()
        fun onResponseChangeAllMuteState(muteStatus: Int)
        fun onResponseChangeMuteState(muteTime: Long)
        fun onResponseTransferRoom(newOwnerId: String)
    }
}
