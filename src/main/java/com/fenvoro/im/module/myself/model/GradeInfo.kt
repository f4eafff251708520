/*
 * Holds level, experience and difference as non-null Ints, unlike Grade.
 */
package com.fenvoro.im.module.myself.model

data class GradeInfo(
    val level: Int,
    val experience: Int,
    val difference: Int
)
