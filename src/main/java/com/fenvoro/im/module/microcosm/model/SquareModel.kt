/*
 * Holds one square's data as Gson reads it; only groupEmchatId maps from a renamed JSON key.
 */
package com.fenvoro.im.module.microcosm.model

import com.google.gson.annotations.SerializedName

data class SquareModel(
    val name: String,
    @SerializedName("group_emchat_id")
    val groupEmchatId: String,
    val yyzKey: String,
    val onlione: String,
    val icons: List<String>
)
