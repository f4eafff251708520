package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName

/**
 * One row of UserApi/getAccountDetails. type "8", "9" and "10" are transfers, the others red
 * packets; giftId "0" has no detail page.
 */
data class BillModel(
    var id: String = "",
    var giftId: String = "",
    var type: String = "",
    var title: String = "",
    var amount: String = "",
    @SerializedName("add_time")
    var addTime: String = ""
)
