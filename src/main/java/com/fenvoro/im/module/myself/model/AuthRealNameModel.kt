package com.fenvoro.im.module.myself.model

/**
 * Answer of NcountPay/OpenNcountfaceAccount: the id the face verification runs under.
 */
data class AuthRealNameModel(
    var certifyId: String = ""
)
