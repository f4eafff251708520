/*
 * Holds one album picture: its id and the image URL read from the album_image_url key.
 */
package com.im.sdk.base.common.basemodel

import com.google.gson.annotations.SerializedName

data class PictureModel(val id:String,@SerializedName("album_image_url")val albumImageUrl:String)
