/*
 * Response holding one page of ranked groups and a count.
 */
package com.fenvoro.im.module.home.model

data class GroupRankModel(
    val list: List<GroupRankItem>,
    val count: Int
)
