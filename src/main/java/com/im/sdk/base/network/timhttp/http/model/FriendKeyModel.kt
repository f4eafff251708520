/*
 * The key is nested one level down, under info.
 */
package com.im.sdk.base.network.timhttp.http.model

/**
 * 好友密钥 (info.friendKey)
 */
data class FriendKeyModel(val info: Info) {
    data class Info(val friendKey: String?)
}
