/*
 * Holds a video's duration and image path; the no-argument constructor sets duration to zero.
 */
package com.fenvoro.im.module.myself.model

data class VideoInfoModel(var duration:Long?,var imgPath:String){
    constructor():this(0L,"")
}
