package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
排行榜
 */

data class RankingModel(
    val list: ArrayList<RankingItem>?,
    @SerializedName("user_info")
    val userInfo: RankingUserInfo?
)
