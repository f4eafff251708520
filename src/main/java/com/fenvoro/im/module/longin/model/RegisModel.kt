package com.fenvoro.im.module.longin.model

import java.io.Serializable

/**
 * Answer of user/new_register: the new account's ids.
 */
data class RegisModel(
    val id: String = "",
    val account: String = "",
    val tencentId: String = ""
) : Serializable
