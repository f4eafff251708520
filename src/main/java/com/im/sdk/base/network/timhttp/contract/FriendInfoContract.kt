/*
 * Declares the MVP pair for friend data: a Presenter whose request calls are keyed by user or
 * group id and return nothing, and an MvpView, extending IMvpView, that receives the outcomes.
 * Results arrive only through the view's onResponse callbacks, and nullable parameters such as
 * roomInfoModel or friendKey mean the view has to handle a missing value.
 */
package com.im.sdk.base.network.timhttp.contract

import com.im.sdk.base.common.basemodel.RoomInfoModel
import com.im.sdk.base.mvp.IMvpView
import com.im.sdk.base.network.timhttp.http.model.MyGroupInfoModel

interface FriendInfoContract {
    interface Presenter {
        fun doRequestGetFriendInfo(userId: String)
        fun doRequestDeleteFriend(userId: String, isSystem: Int, code: String)
        fun doRequestAddFriend(userId: String, code: String, msg: String, remark: String)
        fun doRequestSetSignature(signature: String)
        fun doRequestGetUserInfo(groupId: String, userId: String)
        /**
         * chooseItem and current have the same types as the parameters of
         * onResponseDeleteSecretSuccess, so that callback can carry the list and index that were
         * requested.
         */
        fun doRequestDeleteSecretFriend(chooseItem: ArrayList<String>, current: Int)
        fun doRequestGetFriendKey(groupId: String, userId: String)
        fun doRequestGetSingFriendKey(userId: String)

    }

    interface MvpView : IMvpView {
        fun onResponseFriendInfo(roomInfoModel: RoomInfoModel?)
        fun onResponseDeleteSuc()
        fun onResponseSetSignature(signature: String?)
        fun onResponseUserInfo(model: MyGroupInfoModel)
        fun onResponseDeleteSecretSuccess(chooseItem: ArrayList<String>, currentPosition: Int)
        fun onResponseSaveQRCode(filePath: String?)
        fun onResponseFriendKey(friendKey: String?)
        fun onResponseAddFriend()
        fun onResponseSingFriendKey(friendKey: String?)
    }
}
