/*
 * Holds en and zh strings, and ChooseLocationModel uses zh as its index target.
 */
package com.fenvoro.im.module.myself.model

data class LocaleModel(
    val en: String,
    val zh: String
)
