/*
 * Holds the member center response, and SerializedName maps the snake_case JSON keys onto
 * camelCase fields.
 */
package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName

data class MemberCenterModel(
    @SerializedName("day_count")
    val dayCount: Int,
    val list: List<MemberItem>,
    @SerializedName("user_info")
    val userInfo: UserInfo,
    @SerializedName("grade_info")
    val gradeInfo: GradeInfo
)
