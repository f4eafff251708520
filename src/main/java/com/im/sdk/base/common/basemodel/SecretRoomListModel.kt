/*
 * Groups friend and group lists with an optional SecretHall read from the secret_hall key.
 */
package com.im.sdk.base.common.basemodel

import com.google.gson.annotations.SerializedName

data class SecretRoomListModel(
    var friend: List<String>,
    var group: List<String>,
    @SerializedName("secret_hall")
    var secretHall: SecretHall?
) {
    /**
     * The defaults give empty lists and a fresh SecretHall, not null.
     */
    constructor() : this(
        arrayListOf(),
        arrayListOf(),
        SecretHall()
    )
}
