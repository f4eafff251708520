/*
 * Holds one group's settings and key strings; Gson's SerializedName maps the JSON keys
 * certiStatus, is_secret and save_day onto differently named properties.
 */
package com.im.sdk.base.network.timhttp.http.model

import com.google.gson.annotations.SerializedName

data class MyGroupInfoModel(
    val memberProtection: Int,
    @SerializedName("certiStatus")
    val certIStatus: Int,
    val invitationInfo: String,
    @SerializedName("is_secret")
    val isSecret: Int,
    val groupAccount: String,
    val exposure: Int,
    val publicKey: String,
    val privateKey: String,
    val yyzKey: String,
    val isMute: Int,
    @SerializedName("save_day")
    val saveDay: Int
)
