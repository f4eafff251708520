package com.im.sdk.base.network.timhttp.http.model

import java.io.Serializable

/**
 * 钱包: 余额与最低提现金额 (元)
 */
data class WalletInfoModel(val userBalance: Double, val withdrawalLower: Double) : Serializable
