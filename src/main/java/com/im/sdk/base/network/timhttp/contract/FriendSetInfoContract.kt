/*
 * Declares a Presenter of Unit-returning friend requests keyed by userId, and an MvpView extending
 * IMvpView whose four callbacks report friend info, deletion, room creation and room password
 * removal.
 */
package com.im.sdk.base.network.timhttp.contract

import com.im.sdk.base.common.basemodel.RoomInfoModel
import com.im.sdk.base.mvp.IMvpView

interface FriendSetInfoContract {
    interface Presenter {
        fun doRequestGetFriendInfo(userId: String)
        fun doRequestDeleteFriend(userId: String, isSystem: Int)
        fun doRequestAddBlackList(userId: String)
        fun doRequestRemoveBlackList(userId: String)
        fun doRequestCreateUserRoom(userId: String, code: String)
        fun doRequestChangeUserPwd(userId: String, code: String)
        fun doRequestDeleteUserPwd(userId: String)
    }

    interface MvpView : IMvpView {
        fun onResponseFriendInfo(roomInfoModel: RoomInfoModel?)
        fun onResponseDeleteFriend()
        fun onResponseCreateRoom()
        fun onResponseDeleteRoomPwd()
    }
}
