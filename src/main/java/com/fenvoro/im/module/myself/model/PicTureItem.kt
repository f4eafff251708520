/*
 * Picture entry: id and album image URL parsed from JSON.
 */
package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName

data class PicTureItem(
    var id: String,
    @SerializedName("album_image_url")
    var albumImageUrl: String
)
