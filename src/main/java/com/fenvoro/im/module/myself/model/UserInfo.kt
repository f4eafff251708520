/*
 * Holds a user's nickname, portrait URI and point value, all as strings.
 */
package com.fenvoro.im.module.myself.model

data class UserInfo(val nickname: String, val portraitUri: String, val point: String)
