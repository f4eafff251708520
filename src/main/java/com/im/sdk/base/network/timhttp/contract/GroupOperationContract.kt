/*
 * Declares the Presenter and MvpView pair for group operations: info, membership, passwords,
 * protection and exposure flags, avatar upload and transfer. Requests return Unit, so the view
 * learns each outcome through onResponse callbacks. Several of these callbacks echo back the
 * request's input, such as the state Int or the chosen member list.
 */
package com.im.sdk.base.network.timhttp.contract

import com.im.sdk.base.mvp.IMvpView
import com.im.sdk.base.network.timhttp.http.model.MyGroupInfoModel

interface GroupOperationContract {
    interface Presenter {
        fun doRequestGetGroupInfo(groupId: String, ownUserId: String)
        fun doRequestQuitGroup(groupId: String, chooseItem: String, isSystem: Int)
        fun doRequestDeleteGroup(groupId: String)
        fun doRequestCreateRoom(groupId: String, tencentId: String)
        fun doRequestChangeGroupProtectState(groupId: String, state: Int)
        fun doRequestSetExposure(groupId: String, state: Int)
        fun doRequestChangeRoomPwd(groupId: String, code: String)
        fun doRequestDeleteRoomPwd(groupId: String)
        /**
         * The chosen ids are taken as a MutableList, but onResponseAddGroupMember and
         * onResponseDeleteGroupMember receive them as a read-only List.
         */
        fun doRequestAddGroupMember(groupId: String, chooseMember: MutableList<String>)
        fun doRequestDeleteGroupMember(groupId: String, chooseItem: MutableList<String>)
        fun doRequestTransferGroup(groupId: String, userId: String, nickName: String)
        /**
         * Unlike the other requests, this one takes no groupId. The image arrives already encoded
         * as a String, and onResponseAvatar may be given a null URL.
         */
        fun doRequestUploadAvatar(encodedImage: String)
        fun doRequestChangeAddGroupProtectState(groupId: String, state: Int)

    }

    interface MvpView : IMvpView {
        fun onResponseGroupInfo(model: MyGroupInfoModel?)
        fun onResponseDeleteGroup()
        fun onResponseCreateRoom()
        fun onResponseDeleteRoom()
        fun onResponseChangeGroupProtectState(state: Int)
        fun onResponseChangeExposureState(state: Int)
        fun onResponseAddGroupMember(chooseMember: List<String>)
        fun onResponseDeleteGroupMember(chooseMember: List<String>)
        fun onResponseTransferGroup()
        fun onResponseAvatar(avatarUrl: String?)
        /**
         * Receives the transferId as a non-null String, while onResponseTransferGroup carries no
         * value.
         */
        fun onResponseTransferRoom(transferId: String)
        fun onResponseChangeAddGroupProtectState(state: Int)


    }
}
