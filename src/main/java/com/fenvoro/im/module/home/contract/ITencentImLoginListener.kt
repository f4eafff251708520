package com.fenvoro.im.module.home.contract

/**
 * Result of the IM sign-in started by BaseAPP.LoginTencentIm after the app login.
 */
interface ITencentImLoginListener {
    fun onSuccess()
    fun onFailure(errorCode: Int, errorMsg: String)
}
