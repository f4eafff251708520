package com.fenvoro.im.util.tutil

import android.os.Bundle
import com.tencent.qcloud.tuicore.TUICore

/**
 * Opens a chat window through TUICore, the way FriendInfoActivity opens a one-to-one chat.
 */
object TUIUtils {

    /**
     * chatType 1 opens a one-to-one chat, 2 a group chat. yyzKey is the square's key and online
     * its online count; both travel with the chat.
     */
    @JvmStatic
    fun startChat(chatId: String?, chatName: String?, yyzKey: String?, online: String?, chatType: Int) {
        val bundle = Bundle()
        bundle.putString("chatId", chatId)
        bundle.putString("chatName", chatName)
        bundle.putInt("chatType", chatType)
        bundle.putString("yyzKey", yyzKey)
        bundle.putString("online", online)
        TUICore.startActivity(if (chatType == 2) "TUIGroupChatActivity" else "TUIC2CChatActivity", bundle)
    }
}
