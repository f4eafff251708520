/*
 * Groups a message time string with its list of V2TIMMessage entries.
 */
package com.fenvoro.im.module.myself.model

import com.tencent.imsdk.v2.V2TIMMessage

data class ChatRecordMediaModel(
    var msgTime: String,
    var msgData: List<V2TIMMessage>
)
