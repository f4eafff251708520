/*
 * Describes one ranking entry parsed from JSON, with every field nullable so missing keys become
 * null; its list nests further RankingItem entries.
 */
package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class RankingItem(
    @SerializedName("point_sum")
    val pointSum: Int?,
    val nickname: String?,
    val portraituri: String?,
    val point: Int?,
    val tencentid: String?,
    @SerializedName("user_account")
    val userAccount: String?,
    val rank: String?,
    val grade: Grade?,
    val isHeard: Boolean?,
    val list:ArrayList<RankingItem>?
)
