package com.im.sdk.base.common.basemodel

/**
 * 密码搜索密厅的结果: the hall's friends and groups (or the chats locked with that password), and
 * whether the password opened the hall itself.
 */
data class SearchSecretRoomModel(val friend: List<String>?, val group: List<String>?, val secretRoomState: Boolean)
