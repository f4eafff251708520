/*
 * Holds one page of MemberItem entries with a count, and maps point_sum onto pointSum.
 */
package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName

data class ExperienceModel(
    val list: List<MemberItem>,
    val count: Int,
    @SerializedName("point_sum")
    val pointSum: Int
)
