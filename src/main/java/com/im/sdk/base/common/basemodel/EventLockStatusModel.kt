package com.im.sdk.base.common.basemodel

/**
 * @description: 长按锁屏 (posted after a 1 s long press on any screen)
 */
data class EventLockStatusModel(val status: Boolean)
