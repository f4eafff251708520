/*
 * One resultCode and resultInfo pair per invited user.
 */
package com.im.sdk.base.network.timhttp.http.model

/**
 * 好友邀请结果，每个被邀请人一项
 */
data class InviteModel(val resultItem: List<Item>?) {
    data class Item(val resultCode: Int, val resultInfo: String?)
}
