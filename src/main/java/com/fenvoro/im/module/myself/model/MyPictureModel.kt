/*
 * Wraps the parsed JSON list of PicTureItem picture entries.
 */
package com.fenvoro.im.module.myself.model

data class MyPictureModel(
    var list: List<PicTureItem>
)
