/*
 * Reuses the TUI conversation list page and passes the secret chat flag straight to it, adding
 * only a way to drop one conversation.
 */
package com.fenvoro.im.module.message.ui

import com.fenvoro.im.databinding.FragmentMessageBinding
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment

/**
 * The type Message fragment.
 */
class MessageFragment : TUIConversationFragment() {

    override fun setSecretChatStatus(secretChatStatus: Boolean) {
        super.setSecretChatStatus(secretChatStatus)
    }

    lateinit var binding: FragmentMessageBinding

    /**
     * Removes the row with this conversation id from the list kept by the parent page.
     */
    fun onRenovate(conversationId: String) {
        removeConversationItem(conversationId)
    }
}
