/*
 * Pairs the group-creation screen with its presenter: doRequestGetFriendKey answers through
 * onResponseFriendKey, and doRequestCreateGroup answers through onResponseCreateGroupSuccess.
 */
package com.im.sdk.base.network.timhttp.contract

import com.im.sdk.base.mvp.IMvpView
import com.im.sdk.base.network.timhttp.http.model.CreateGroupModel

/**
 * 建群 / 名片所需的好友密钥
 */
interface CreateGroupContract {
    interface MvpView : IMvpView {
        fun onResponseCreateGroupSuccess(createGroupModel: CreateGroupModel)

        fun onResponseFriendKey(cardPath: String)
    }

    interface Presenter {
        fun doRequestGetFriendKey(tencentId: String)

        fun doRequestCreateGroup(userTencentId: String, name: String, memberIds: MutableList<String>)
    }
}
