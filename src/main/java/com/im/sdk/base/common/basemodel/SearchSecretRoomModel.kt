package com.im.sdk.base.common.basemodel

/**
 * 密码搜索密厅的结果
 */
data class SearchSecretRoomModel(val groupId: String?, val groupName: String?)
