/*
 * Holds one new-message entry parsed by Gson, where SerializedName maps JSON keys such as
 * user_logo onto camelCase properties; the unannotated properties use their own names as keys.
 */
package com.fenvoro.im.module.dynamic.model

import com.google.gson.annotations.SerializedName

data class DynamicNewMsgModel(
val userId: String,
@SerializedName("nickname")
val nickName: String,
@SerializedName("user_logo")
val userLogo: String,
val content: String,
val createTime: String,
val type: Int,
@SerializedName("community_content")
val communityContent: String,
@SerializedName("add_time")
val addTime: String,
val img: String
)
