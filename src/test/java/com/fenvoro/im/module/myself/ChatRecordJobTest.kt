/*
 * Checks chat-history search by two routes. The first goes through the UI: from contacts, into a
 * chat, type messages, then open 查找聊天记录 and check with assertRecordSearchFinds; the test then logs
 * out and back in as the peer to see the same messages. The second starts ChatRecordActivity
 * directly with the extras a chat window passes and opens its file tab. IMCloud.get() seeds
 * friendships and messages on the IM side, and run.texts collects the visible strings that the
 * assertions read.
 */
package com.fenvoro.im.module.myself

import android.content.Intent
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.assertRecordSearchFinds
import com.fenvoro.im.module.myself.ui.ChatRecordActivity
import com.fenvoro.im.settle
import com.fenvoro.im.typeInChat
import com.tencent.imsdk.v2.IMCloud
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching a chat's history: from the chat window's 查找聊天记录 (or with the extras it sends), over the IM service's messages. */
@RunWith(RobolectricTestRunner::class)
class ChatRecordJobTest {
    @Test
    fun keywordFindsTheTypedMessageAndThePeerReadsIt() = AppRun().use { run ->
        val ann = run.server.addUser("13700000501", "secret1", "Ann")
        val bob = run.server.addUser("13700000502", "secret1", "Bob")
        // Making them friends puts Bob under Ann's 通讯录 tab.
        IMCloud.get().addFriend(ann.tencentId, bob.tencentId)
        run.loginFromStart("13700000501", "secret1")
        run.click("通讯录")
        run.click("Bob")
        com.fenvoro.im.tap(run.next()!!.findViewById(R.id.ll_send_msg))
        settle()
        // Sends both texts in order from the chat screen that ll_send_msg opened.
        typeInChat(run, run.next()!!, "dinner", "lunch")
        run.click("查找聊天记录")
        assertRecordSearchFinds(run, "dinner", "lunch")

        (run.app as com.fenvoro.im.BaseAPP).exitToLogin()
        settle()
        run.login(run.next()!!, "13700000502", "secret1")
        // Bob's list shows Ann's conversation as "Ann (2)" for the two messages, with the latest
        // text beside it.
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Ann (2)", "lunch")))
        run.click("lunch")
        val chat = run.next()!!
        // Inside the chat each line carries the sender's name, in the order sent.
        assertTrue(run.texts(chat.window.decorView).containsAll(listOf("Ann: dinner", "Ann: lunch")))
    }

    @Test
    fun fileTabListsTheChatsFiles() = AppRun().use { run ->
        run.server.addUser("13700000511", "secret1", "Ann")
        val bob = run.server.addUser("13700000512", "secret1", "Bob")
        val home = run.loginFromStart("13700000511", "secret1")
        val file = java.io.File(run.app.cacheDir, "plan.pdf").apply { writeText("plan") }
        val manager = com.tencent.imsdk.v2.V2TIMManager.getMessageManager()
        // Sends one file and one plain text to Bob, so the file tab can be checked to hold the
        // first and not the second.
        manager.sendMessage(manager.createFileMessage(file.absolutePath, "plan.pdf"), bob.tencentId, null, 0, false, null, null)
        manager.sendMessage(manager.createTextMessage("not a file"), bob.tencentId, null, 0, false, null, null)
        settle(3)
        // The extras copy what a chat window sends; for a one-to-one chat the conversation ID is
        // "c2c_" followed by the peer's IM ID.
        home.startActivity(Intent(home, ChatRecordActivity::class.java).putExtra("chatTitle", "Bob").putExtra("chatIcon", "")
            .putExtra("isGroup", false).putExtra("conversationId", "c2c_${bob.tencentId}")
            .putExtra("privateKey", "0123456789abcdef").putExtra("vipara", "fedcba9876543210"))
        val search = run.next()!!
        com.fenvoro.im.tap(search.findViewById(R.id.tv_chat_file))
        settle()
        val files = run.next()!!
        val shown = run.texts(files.window.decorView)
        assertTrue(shown.toString(), shown.contains("plan.pdf"))
        assertFalse(shown.contains("not a file"))
    }
}
