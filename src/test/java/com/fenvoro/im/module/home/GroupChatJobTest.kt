package com.fenvoro.im.module.home

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.photoFile
import com.fenvoro.im.pickPictures
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.network.timhttp.FriendInfoActivity
import com.tencent.imsdk.v2.IMCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Issue 8, group chats, from the first launch: the contacts tab's 群聊 (the app's group chats page) and
 * 发起群聊, a group's chat window and its info page (TUIKit stand-ins) hand the work to the app's group
 * presenters and screens.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatJobTest {
    private fun AppRun.users(n: Int) = (1..n).map { server.addUser("1370000090$it", "pw", listOf("Ann", "Bob", "Carol", "Dan")[it - 1]) }

    /** 通讯录 → 群聊 → the card → the group → its chat → 群信息. */
    private fun AppRun.groupInfo(card: Int, group: String): Activity {
        click("通讯录")
        click("群聊")
        val groups = next()!!
        tap(groups.findViewById(card)); settle()
        next()
        click(group)
        next()
        click("群信息")
        return next()!!
    }

    /** Picks [name] on the app's member search page that [caller] opened for a result, and confirms. */
    private fun AppRun.pickMember(caller: Activity, name: String) {
        val started = shadowOf(caller).nextStartedActivityForResult
        val search = open(started.intent)
        search(search, name.dropLast(1))
        click(name)
        click("确定")
        shadowOf(caller).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        settle()
    }

    /** The stand-in page's text field with the given hint. */
    private fun field(page: Activity, hint: String): EditText {
        fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
        return all(page.window.decorView).filterIsInstance<EditText>().first { it.hint == hint }
    }

    private fun search(page: Activity, text: String) {
        val input = page.findViewById<EditText>(R.id.sdk_edit_input)
        input.setText(text)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle(5)
    }

    @Test
    fun createGroupWithFriendsThenManageIt() = AppRun().use { run ->
        val (ann, bob, carol, dan) = run.users(4)
        for (friend in listOf(bob, carol, dan)) IMCloud.get().addFriend(ann.tencentId, friend.tencentId)
        run.loginFromStart(ann.phone, "pw")
        run.click("通讯录")
        run.click("发起群聊")
        run.next()
        run.click("Bob"); run.click("Carol"); run.click("Dan"); run.click("确定")
        run.next()
        run.click("群信息")
        val info = run.next()!!
        val groupId = run.server.group(info.intent.getStringExtra("group_id")).id
        assertTrue(IMCloud.get().isGroupMember(groupId, dan.tencentId))
        assertEquals("Bob、Carol、Dan", run.server.group(groupId).name)

        field(info, "群名称").setText("Team")
        run.click("修改群名称")
        run.click("设置管理员"); run.pickMember(info, "Carol")
        assertNotNull(run.find("Carol 管理员"))
        run.click("禁言成员"); run.pickMember(info, "Dan")
        assertTrue(run.server.group(groupId).mutedUntil.containsKey(dan.tencentId))
        run.click("移除成员"); run.pickMember(info, "Dan")
        run.click("转让群主"); run.pickMember(info, "Bob")
        assertNotNull(run.find("Bob 群主"))
        run.click("退出群聊")

        val g = run.server.group(groupId)
        assertEquals("Team", g.name)
        assertEquals(bob.tencentId, g.ownerId)
        assertTrue(g.managers.contains(carol.tencentId))
        assertFalse(g.members.contains(dan.tencentId))
        assertFalse(IMCloud.get().isGroupMember(groupId, dan.tencentId))
        assertFalse(IMCloud.get().isGroupMember(groupId, ann.tencentId))
        assertTrue(info.isFinishing)
    }
}
