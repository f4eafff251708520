package com.im.sdk.base.network.timhttp.http.model

/**
 * 发红包/转账的结果
 */
data class TransferOrRedModel(val giftId: String?, val accountId: String)
