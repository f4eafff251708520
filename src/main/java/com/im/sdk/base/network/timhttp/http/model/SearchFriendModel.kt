/*
 * Holds one user record parsed by Gson from a JSON response, with flag fields and several key
 * strings for that user.
 */
package com.im.sdk.base.network.timhttp.http.model

import com.google.gson.annotations.SerializedName

/**
 * Properties marked with SerializedName read the snake_case JSON key given there; every other
 * property reads the JSON key of the same name.
 */
data class SearchFriendModel(
    val id: String,
    val tencentid: String,
    val nickname:String,
    @SerializedName("is_secret")
    val isSecret:Int,
    val friendkey:String,
    val publicKey:String,
    val privateKey:String,
    @SerializedName("user_account")
    val userAccount: String,
    val gender:String,
    val yyzKey: String,
    @SerializedName("is_del")
    val isDel: String,
    @SerializedName("is_hall")
    val isHall: String,
    @SerializedName("is_enabled")
    val isEnabled: Int,
    @SerializedName("save_day")
    val saveDay: Int
)
