package com.fenvoro.im.module.myself.model

/**
 * Answer of NcountPay/QuickNcountPay: the order that the SMS code confirms.
 */
data class RechargeModel(
    var nCountOrderId: String = "",
    var merOrderId: String = ""
)
