/*
 * Holds one transfer record parsed by Gson from JSON, with every value, including the amount and
 * times, kept as a string.
 */
package com.im.sdk.base.network.timhttp.http.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can
 * build the object through it, and any key missing from the JSON keeps its empty-string default.
 */
data class TransferInfoModel(

    @SerializedName(value = "add_time")
    val addTime: String = "",

    val amount: String = "",

    val id: String = "",

    @SerializedName(value = "is_receive")
    val isReceive: String = "",

    @SerializedName(value = "operation_id")
    val operationId: String = "",

    @SerializedName(value = "over_time")
    val overTime: String = "",

    val type: String = "",

    @SerializedName(value = "user_emchat_id")
    val userEmChatId: String = "",

    @SerializedName(value = "user_id")
    val userId: String = "",

    @SerializedName(value = "user_tencent_id")
    val userTencentId: String = "",

    @SerializedName(value = "user_receive_id")
    val userReceiveId: String = ""

)
