package com.fenvoro.im.module.myself.model

/**
 * Answer of UserApi/addUserAlbum: the id of the new album picture.
 */
data class AddPictureModel(
    var id: String = ""
)
