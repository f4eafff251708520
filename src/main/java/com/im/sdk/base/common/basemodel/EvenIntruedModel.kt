package com.im.sdk.base.common.basemodel

/**
 * @description: 版本检查返回的简介
 */
data class EvenIntruedModel(val intrude: String?)
