/*
 * Holds one collected entry parsed by Gson, with optional text, image, video, voice and file
 * fields plus a numeric type and timestamp.
 */
package com.fenvoro.im.module.myself.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable for Java object streams; only id, type and timestamp are non-nullable.
 */
data class MyCollectModel(
    var id: String,
    @SerializedName("user_id")
    var userId: String?,
    var type: Int,
    var content: String?,
    @SerializedName("img_url")
    var imgUrl: String?,
    @SerializedName("video_url")
    var videoUrl: String?,
    var voice: String?,
    var file: String?,
    @SerializedName("other_tencent_name")
    var otherTencentName: String?,
    var source: String?,
    var timestamp: Long,
    var createdat: String?,
    var uuid: String?,
    @SerializedName("file_size")
    var fileSize: String?,
    @SerializedName("file_name")
    var fileName: String?
) : Serializable
