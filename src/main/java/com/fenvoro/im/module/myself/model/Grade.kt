/*
 * Holds level, experience and difference, each nullable, unlike GradeInfo.
 */
package com.fenvoro.im.module.myself.model

data class Grade(
    val level: Int?,
    val experience: Int?,
    val difference: Int?
)
