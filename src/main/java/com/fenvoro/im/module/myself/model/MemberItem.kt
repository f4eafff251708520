/*
 * Holds one Gson-parsed record with a point value, creation date and status name.
 */
package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName

data class MemberItem(
    val id: String,
    val point: String,
    @SerializedName("createdat")
    val createDate: String,
    @SerializedName("status_name")
    val statusName: String
)
