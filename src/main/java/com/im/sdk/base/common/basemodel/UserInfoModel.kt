/*
 * Holds one user's profile as Gson maps it from JSON. Annotated properties read JSON keys whose
 * names differ from the property names. Region, region name, signature, cover photo, birthday and
 * level may be null.
 */
package com.im.sdk.base.common.basemodel

import com.google.gson.annotations.SerializedName

data class UserInfoModel(
    @SerializedName("nickname") val nickName: String,
    @SerializedName("portraitUri") var portraitUri: String,
    var stAccount: String,
    var gender: String,
    var phone: String,
    @SerializedName("user_account") val userAccount: String,
    @SerializedName("region_name") var regionName: String?,//洲名称
    val signature: String?,
    @SerializedName("is_authentication") var isAuthentication: Int,
    var region: String?,//洲id
    @SerializedName("cover_photo") var coverPhoto: String?,
    var birthday: String?,
    var level: Int?// 用户等级
)
