/*
 * Holds friend and group lists plus a boolean room state.
 */
package com.im.sdk.base.common.basemodel

/**
 * 密聊大厅
 */
data class SecretHall(

    var friend: ArrayList<String>?,
    var group: ArrayList<String>?,
    var secretRoomState: Boolean) {

    /**
     * The no-argument form starts with empty lists and the state false.
     */
    constructor() : this(arrayListOf(), arrayListOf(), false)
}
