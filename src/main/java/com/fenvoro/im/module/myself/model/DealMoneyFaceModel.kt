package com.fenvoro.im.module.myself.model

/**
 * Answer of NcountPay/withdrawCashface: the withdrawal order the face check completes.
 */
data class DealMoneyFaceModel(
    var orderId: String = ""
)
