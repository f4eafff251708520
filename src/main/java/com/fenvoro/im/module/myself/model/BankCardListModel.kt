package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One bound bank card of UserApi/getUserAccount.
 */
data class BankCardListModel(
    var id: String = "",
    var bindCardAgrNo: String = "",
    @SerializedName("bank_name")
    var bankName: String = "",
    @SerializedName("card_no")
    var cardNo: String = ""
) : Serializable
