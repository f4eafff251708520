package com.im.sdk.base.common.basemodel

/**
 * @description: 媒体文件保存天数
 */
data class EventSaveDayModel(val saveDay : Int)
