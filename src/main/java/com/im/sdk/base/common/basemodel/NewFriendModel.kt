/*
 * Immutable record of a friend request: friendId reads JSON key "friendid" under Gson, alongside
 * message, status and a FriendApplication.
 */
package com.im.sdk.base.common.basemodel

import com.google.gson.annotations.SerializedName
import com.tencent.imsdk.relationship.FriendApplication

data class NewFriendModel (
        @SerializedName("friendid")
        val friendId: String,//对方用户ID
        val message: String,//申请信息
        val status: Int,
        val statusName: String,// 请求状态
        val userInfo: FriendApplication
)
