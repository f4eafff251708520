package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName

/**
 * 榜单用户信息
 */
data class RankingUserInfo(
        val level: Int?,
        val experience: Int?,
        val difference: Int?,
        @SerializedName("ranking_num") val rankingNum: Int?,
        val nickname: String?,
        val portraituri: String?,
        @SerializedName("is_ranking") val isRanking: Int?,
        @SerializedName("ranking_point") val rankingPoint: Int?
)
