package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName

/**
 * Answer of UserApi/transferDetail for a bill: the transfer behind it.
 */
data class BillInfoModel(
    var id: String = "",
    var amount: String = "",
    var type: String = "",
    @SerializedName("is_receive")
    var isReceive: String = "",
    @SerializedName("add_time")
    var addTime: String = ""
)
