package com.im.sdk.base.network.timhttp.http.model

/**
 * 建群结果
 */
data class CreateGroupModel(val groupId: String?, val groupName: String?)
