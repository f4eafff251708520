package com.fenvoro.im.module.myself.model

/**
 * Answer of NcountPay/BindingNcountCard: the order that the SMS confirmation completes.
 */
data class AddBankCardModel(
    var nCountOrderId: String = "",
    var holderName: String = "",
    var cardNo: String = ""
)
