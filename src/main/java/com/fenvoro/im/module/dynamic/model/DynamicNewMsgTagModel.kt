/*
 * Gson-mapped new-message tag; only newLogo and count are var, so they can be changed after
 * parsing.
 */
package com.fenvoro.im.module.dynamic.model

import com.google.gson.annotations.SerializedName

data class DynamicNewMsgTagModel(
        @SerializedName("notice_count")
        val noticeCount: String,
        @SerializedName("user_logo")
        val userLogo: String,
        @SerializedName("new_logo")
        var newLogo:String,
        var count: Int
)
