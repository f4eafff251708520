/*
 * Gson turns a red packet's JSON into RedPacketInfoModel: each snake_case key is bound to its
 * property by @SerializedName, and keys without the annotation match by property name. Entries of
 * the JSON "child" array become Child records.
 */
package com.im.sdk.base.network.timhttp.http.model

import com.google.gson.annotations.SerializedName

/**
 * allowGetUserId is typed Any, so Gson keeps whatever JSON shape arrives, with numbers read as
 * Double. child is a nullable var, so it stays null when the key is absent.
 */
data class RedPacketInfoModel(
    @SerializedName("add_time")
    val addTime: String,
    @SerializedName("allow_get_user_id")
    val allowGetUserId: Any,
    var child: ArrayList<Child>?,
    @SerializedName("get_nick_name")
    val getNickName: String,
    @SerializedName("gift_finish_time")
    val giftFinishTime: String,
    @SerializedName("gift_money")
    val giftMoney: String,
    @SerializedName("gift_quantity")
    val giftQuantity: Int,
    @SerializedName("gift_title")
    val giftTitle: String,
    @SerializedName("gift_type")
    val giftType: String,
    @SerializedName("group_emchat_id")
    val groupEmChatId: String,
    val id: String,
    @SerializedName("is_group_set")
    val isGroupSet: String,
    @SerializedName("is_lei_set")
    val isLeiSet: String,
    @SerializedName("is_over")
    val isOver: String,
    @SerializedName("left_money")
    val leftMoney: String,
    @SerializedName("my_money")
    val myMoney: String,
    @SerializedName("no_get_gift")
    val noGetGift: String,
    val type: String,
    @SerializedName("user_emchat_id")
    val userEmChatId: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_logo_thumb")
    val userLogoThumb: String,
    @SerializedName("user_nick_name")
    val userNickName: String,
    @SerializedName("yes_get_gift")
    val yesGetGift: Int,
    val status: Int,
    @SerializedName("gift_status")
    val giftStatus: Int,
    @SerializedName("user_tencent_id")
    val userTencentId: String)
{
    // portraituri in the JSON maps to portraitUri here.
    data class Child(
        @SerializedName("add_time")
        val addTime: String,
        @SerializedName("best_luck")
        val bestLuck: String,
        @SerializedName("get_user_id")
        val getUserId: String,
        @SerializedName("gift_money")
        val giftMoney: String,
        val id: String,
        @SerializedName("portraituri")
        val portraitUri: String,
        @SerializedName("user_nick_name")
        val userNickName: String,
    ) {
        /**
         * Gson calls this no-argument constructor when present, so any Child field missing from
         * the JSON stays "" instead of becoming null.
         */
        constructor() : this("", "", "", "", "", "", "")
    }

}
