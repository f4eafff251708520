package com.im.sdk.base.common.basemodel

/**
 * 通讯录联系人
 */
data class SimplePhoneContactModel(val name: String, val phone: String)
