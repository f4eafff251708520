package com.im.sdk.base.common.basemodel

/**
 * 拉人入群结果: open 已加入, close 关闭了被直接拉入群的用户
 */
data class AddFriendToGroupModel(val open: List<String>?, val close: List<CloseUser>?) {
    data class CloseUser(val nickName: String)
}
