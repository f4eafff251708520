/*
 * Carries a user's room profile as parsed from JSON, with snake_case keys mapped to camelCase
 * properties and album pictures nested as PictureModel entries.
 */
package com.im.sdk.base.common.basemodel

import com.google.gson.annotations.SerializedName

/**
 * Flags come in mixed types: isSecret is an Int, while isDel and isFreeze are Strings, and only
 * isDel may be null.
 */
data class RoomInfoModel(@SerializedName("is_secret")val isSecret:Int,
                         @SerializedName("user_account")val userAccount:String,
                         val signature:String,
                         @SerializedName("region_name")val regionName:String,
                         @SerializedName("is_del")val isDel:String?,
                         val gender:String,
                         @SerializedName("albums_info")val albumsInfo:List<PictureModel>,
                         @SerializedName("is_freeze")val isFreeze:String,
                         val level:Int)
