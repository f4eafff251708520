package com.im.sdk.base.common.basemodel

/**
 * @description: 我的排名权限变化
 */
data class EvenRankStatusModel(val status : Int)
