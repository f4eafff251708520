/*
 * Wraps one nullable, mutable user_account string, with data-class equality and copy.
 */
package com.im.sdk.base.network.timhttp.http.model

data class GroupSquareModel(
    var user_account: String?
)
