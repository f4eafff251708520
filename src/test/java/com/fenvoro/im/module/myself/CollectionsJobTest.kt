/*
 * Exercises the collections screen. collections seeds two items for Ann on the server, logs her
 * in, and opens the list through openCollections (我的 → 我的收藏). The tests find list rows by their
 * visible text, or through the second fragment once a type tab is chosen. They long-press a row to
 * reach its menu and deliver picker results back with Robolectric's receiveResult. Outcomes are
 * read from the server's collection list, the IM history kept by IMCloud, and toasts.
 */
package com.fenvoro.im.module.myself

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.ui.MyCollectActivity
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.tencent.imsdk.v2.IMCloud
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** My collections, from the 我的 tab: list by type, open, delete, forward; sending one into the open chat; collecting from a chat. */
@RunWith(RobolectricTestRunner::class)
class CollectionsJobTest {
    /**
     * Seeds one text collection and one file collection, whose content is a URL under the server's
     * base URL and which carries its own file name.
     */
    private fun collections(run: AppRun): Activity {
        run.server.addUser("13700000401", "secret1", "Ann")
        run.server.addUser("13700000402", "secret1", "Bob")
        val ann = run.server.user("13700000401")
        run.server.addCollection(ann.id, 1, "hello note", "Bob", "")
        run.server.addCollection(ann.id, 5, run.server.baseUrl() + "files/plan.pdf", "Bob", "plan.pdf")
        return openCollections(run, run.loginFromStart("13700000401", "secret1"))
    }

    /** 我的 → 我的收藏. */
    private fun openCollections(run: AppRun, home: Activity): Activity {
        // Grants storage read and write permissions before the 我的 tab and collect card are tapped.
        shadowOf(run.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        run.click("我的")
        tap(home.findViewById(R.id.cv_collect))
        settle()
        return run.next()!!
    }


    @Test
    fun listByTypeOpenAndDelete() = AppRun().use { run ->
        val list = collections(run)
        val all = run.texts(list.window.decorView)
        assertTrue(all.toString(), all.contains("hello note") && all.any { it.contains("plan.pdf") })

        run.click("文字")
        // After choosing 文字, the second fragment in the manager is taken as the list on screen.
        // The filter keeps only the two seeded titles, so any other labels don't affect the check.
        val current = (list as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments[1].requireView()
        assertEquals(listOf("hello note"), run.texts(current).filter { it == "hello note" || it.contains("plan.pdf") })

        run.click("hello note")
        val info = run.next()!!
        assertTrue(run.texts(info.window.decorView).contains("hello note"))
        // Finishes the detail screen so the list is current again.
        info.finish()

        // Long-pressing the first row opens the menu holding 删除 and 转发.
        current.findViewById<RecyclerView>(R.id.sdk_recyclerView).getChildAt(0).performLongClick()
        settle()
        run.click("删除")
        run.click("确定")
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Of the two seeded collections, one remains.
        assertEquals(1, run.server.user("13700000401").collections.size)
    }

    @Test
    fun forwardToTwoChatsThroughThePicker() = AppRun().use { run ->
        val list = collections(run)
        val friends = listOf(run.server.user("13700000402"), run.server.addUser("13700000403", "secret1", "Carol")).map { it.tencentId }
        // A text from each friend to Ann gives both a conversation, so they appear in the picker.
        friends.forEach { IMCloud.get().sendText(it, run.server.user("13700000401").tencentId, "hi") }
        run.click("文字")
        val f = (list as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments[1]
        f.requireView().findViewById<RecyclerView>(R.id.sdk_recyclerView).getChildAt(0).performLongClick()
        settle()
        run.click("转发")
        // Captures the intent the forward started for a result before the picker screen is taken.
        val started = shadowOf(list).nextStartedActivityForResult
        val picker = run.next()!!
        run.click("Bob"); run.click("Carol"); run.click("确定")
        // Hands the picker's result back to the list by hand, as Robolectric does not deliver it
        // itself.
        shadowOf(list).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        settle()
        // The latest message in each of the two histories is the forwarded note.
        assertEquals(listOf("hello note", "hello note"), friends.map { IMCloud.get().history(it).last().textElem.text })
    }

    @Test
    fun collectATextFromTheChat() = AppRun().use { run ->
        run.server.addUser("13700000421", "secret1", "Ann")
        val bob = run.server.addUser("13700000422", "secret1", "Bob")
        val home = run.loginFromStart("13700000421", "secret1")
        ContactUtils.startChatActivity(bob.tencentId, 1, "Bob", null)
        run.next()!!.findViewById<EditText>(R.id.chat_message_input).setText("keep this")
        run.click("发送")
        (run.find("Ann: keep this")!!.parent as View).performLongClick()
        settle()
        run.click("收藏")
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast())
        val list = openCollections(run, home)
        assertTrue(run.texts(list.window.decorView).contains("keep this"))
    }

    @Test
    fun sendIntoTheCurrentChat() = AppRun().use { run ->
        run.server.addUser("13700000411", "secret1", "Ann")
        val bob = run.server.addUser("13700000412", "secret1", "Bob")
        run.server.addCollection(run.server.user("13700000411").id, 1, "see you", "Bob", "")
        val home = run.loginFromStart("13700000411", "secret1")
        // as the chat's input bar opens it: the chat partner in the extras
        home.startActivity(Intent(home, MyCollectActivity::class.java).putExtra("fromChatLayout", true)
            .putExtra("isGroup", false).putExtra("id", bob.tencentId).putExtra("userName", "Bob").putExtra("userAvatar", ""))
        val list = run.next()!!
        run.click("see you")
        // The send confirmation names the chat partner.
        assertTrue(run.texts().toString(), run.texts().contains("Bob"))
        run.click("发送")
        val sent = IMCloud.get().history(bob.tencentId).last()
        assertEquals("see you", sent.textElem.text)
        // Sending closes the list, and the collection itself stays on the server.
        assertTrue(list.isFinishing)
        assertFalse(run.server.user("13700000411").collections.isEmpty())
    }
}
