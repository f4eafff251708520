package com.fenvoro.im.module.myself

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.ui.MyCollectActivity
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.tencent.imsdk.v2.IMCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** My collections, from the 我的 tab: list by type, open, delete, forward; and sending one into the open chat. */
@RunWith(RobolectricTestRunner::class)
class CollectionsJobTest {
    private fun collections(run: AppRun): Activity {
        run.server.addUser("13700000401", "secret1", "Ann")
        run.server.addUser("13700000402", "secret1", "Bob")
        val ann = run.server.user("13700000401")
        run.server.addCollection(ann.id, 1, "hello note", "Bob", "")
        run.server.addCollection(ann.id, 5, run.server.baseUrl() + "files/plan.pdf", "Bob", "plan.pdf")
        shadowOf(run.app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val home = run.loginFromStart("13700000401", "secret1")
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
        val current = (list as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments[1].requireView()
        assertEquals(listOf("hello note"), run.texts(current).filter { it == "hello note" || it.contains("plan.pdf") })

        run.click("hello note")
        val info = run.next()!!
        assertTrue(run.texts(info.window.decorView).contains("hello note"))
        info.finish()

        current.findViewById<RecyclerView>(R.id.sdk_recyclerView).getChildAt(0).performLongClick()
        settle()
        run.click("删除")
        run.click("确定")
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, run.server.user("13700000401").collections.size)
    }

    @Test
    fun forwardToAFriendThroughThePicker() = AppRun().use { run ->
        val list = collections(run)
        val bob = run.server.user("13700000402")
        run.click("文字")
        val f = (list as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments[1]
        f.requireView().findViewById<RecyclerView>(R.id.sdk_recyclerView).getChildAt(0).performLongClick()
        settle()
        run.click("转发")
        // TUIKit's forward picker answers with the chosen conversations (id -> is group)
        val picked = Intent().putExtra("forward_select_conversation_key", hashMapOf(bob.tencentId to false))
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(list, 1002, 101, picked)
        settle()
        val sent = IMCloud.get().history(bob.tencentId).last()
        assertEquals(run.server.user("13700000401").tencentId, sent.sender)
        assertEquals("hello note", sent.textElem.text)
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
        assertTrue(run.texts().toString(), run.texts().contains("Bob"))
        run.click("发送")
        val sent = IMCloud.get().history(bob.tencentId).last()
        assertEquals("see you", sent.textElem.text)
        assertTrue(list.isFinishing)
        assertFalse(run.server.user("13700000411").collections.isEmpty())
    }
}
