package com.im.sdk.base.common.basemodel

/**
 * @description: 手势锁验证失败次数用完，退出应用
 */
data class EvenExitAppModel(val exit: Boolean)
