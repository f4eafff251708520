package com.fenvoro.im.module.myself.model

/**
 * Privacy switches of user/get_privacy: 1 on, 0 off.
 */
data class SecurityModel(
    var phoneVerify: Int = 0,
    var stSearchVerify: Int = 0,
    var friVerify: Int = 0,
    var groupVerify: Int = 0
)
