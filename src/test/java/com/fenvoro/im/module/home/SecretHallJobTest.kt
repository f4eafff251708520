/*
 * Tests the secret hall end to end. A long press on an activity opens a password dialog, the right
 * password opens the hall's management page, and a long press there closes the hall again. Hall
 * state (password, friends, groups, personal-room passwords) is set directly on the stub server's
 * Store users before login. The UI then drives creation, password change, deletion, friend and
 * group membership, and personal rooms. The checks cover both the server fields and
 * MyLocalUserRepository's local copy. Several tests verify that the home conversation list hides
 * hall members while the hall is closed and shows them while it is open.
 */
package com.fenvoro.im.module.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.field
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.fenvoro.im.typeInChat
import com.fenvoro.im.module.message.ui.MessageFragment
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.network.timhttp.FriendInfoActivity
import com.im.sdk.base.network.timhttp.FriendSetInfoActivity
import com.tencent.imsdk.v2.IMCloud
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.Store

/** The secret hall (密厅), reached by a long press anywhere in the app. */
@RunWith(RobolectricTestRunner::class)
class SecretHallJobTest {

    /** A finger held still for over a second, then lifted. */
    private fun longPress(activity: Activity) {
        // All three events share the down time t. The move and the up are stamped 1200 and 1300 ms
        // later and shifted by only one pixel.
        val t = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2f, 2f, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_MOVE, 3f, 3f, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 3f, 3f, 0))
        settle(5)
    }

    private fun typeInDialog(run: AppRun, text: String) {
        // The password dialog is taken to be the newest window.
        val dialog = run.windows().last()
        dialog.findViewById<EditText>(R.id.dialog_message).setText(text)
        tap(dialog.findViewById(R.id.dialog_positivebutton))
        settle()
    }

    /** Ann with a hall (password 1234) holding Bob; Bob and Carol have each written to her. */
    private fun AppRun.annWithHall(): Triple<Store.User, Store.User, Store.User> {
        // Every test here calls this before loginFromStart, so the hall state already exists on
        // the server when the user logs in.
        val ann = server.addUser("13700000951", "pw", "Ann")
        val bob = server.addUser("13700000952", "pw", "Bob")
        val carol = server.addUser("13700000953", "pw", "Carol")
        for (u in listOf(bob, carol)) {
            ann.friends.add(u.tencentId)
            u.friends.add(ann.tencentId)
            IMCloud.get().addFriend(ann.tencentId, u.tencentId)
            // Each friend sends one message so that both have a conversation. Only Bob is a hall
            // friend, so Carol's conversation is shown on home while Bob's is not.
            IMCloud.get().sendText(u.tencentId, ann.tencentId, "hi from ${u.nickname}")
        }
        ann.backroomPassword = "1234"
        ann.hallFriends.add(bob.tencentId)
        return Triple(ann, bob, carol)
    }

    /** Long press, the hall's password, 进入: the hall opens on its management page. */
    private fun enter(run: AppRun, home: Activity, pwd: String = "1234"): Activity? {
        longPress(home)
        typeInDialog(run, pwd)
        // Returns the next started activity, which is null when nothing opened, for example after
        // a wrong password.
        return run.next()
    }

    @Test
    fun createTheHallFromTheGuide() = AppRun().use { run ->
        val ann = run.server.addUser("13700000950", "pw", "Ann")
        val home = run.loginFromStart("13700000950", "pw")
        longPress(home)
        // With no hall password set, the long press offers 创建密厅, which shows a guide window.
        run.click("创建密厅")
        val guide = run.windows().last()
        tap(guide.findViewById(R.id.btn_create_secret_room))
        settle(5)
        // Tapping the guide's button dismisses it before the create page opens.
        assertFalse(guide.isAttachedToWindow)
        val create = run.next()!!
        create.findViewById<EditText>(R.id.et_secreroom_password).setText("1234")
        // A mismatched confirmation must be rejected with a toast before any password is saved.
        create.findViewById<EditText>(R.id.et_password_again).setText("1235")
        tap(create.findViewById(R.id.btn_create_secret_room))
        assertEquals("请输入相同的密码", ShadowToast.getTextOfLatestToast())
        create.findViewById<EditText>(R.id.et_password_again).setText("1234")
        tap(create.findViewById(R.id.btn_create_secret_room))
        settle()
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast())
        // Creation writes the password to the server user and marks the hall open locally.
        assertEquals("1234", ann.backroomPassword)
        assertTrue(MyLocalUserRepository.getInstance().secretHallOpen())
        // After creation the next page is the hall's management page.
        assertTrue(run.texts(run.next()!!.window.decorView).contains("密厅管理"))
    }

    @Test
    fun enterWithThePasswordAndLeaveWithALongPress() = AppRun().use { run ->
        val (ann, _, _) = run.annWithHall()
        val home = run.loginFromStart(ann.phone, "pw")
        // chats is the MessageFragment's view, captured once. The list lambda re-reads its text on
        // every call, so each check sees the current rows.
        val chats = (home as HomeActivity).supportFragmentManager.fragments.first { it is MessageFragment }.requireView()
        val list = { run.texts(chats).joinToString() }
        assertTrue(list(), list().contains("Carol"))
        assertFalse(list().contains("Bob"))

        // A wrong password starts no activity and shows a toast.
        assertNull(enter(run, home, "9999"))
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())

        val manage = enter(run, home)!!
        assertTrue(list().contains("Bob"))
        // A long press on the management page closes the hall: the page finishes, the local flag
        // turns off and Bob is hidden again.
        longPress(manage)
        assertTrue(manage.isFinishing)
        assertFalse(MyLocalUserRepository.getInstance().secretHallOpen())
        assertFalse(list().contains("Bob"))
    }

    @Test
    fun manageTheHallChangePasswordThenDelete() = AppRun().use { run ->
        val (ann, _, _) = run.annWithHall()
        val manage = enter(run, run.loginFromStart(ann.phone, "pw"))!!
        // One friend is selected because annWithHall put only Bob in the hall.
        assertNotNull(run.find("已选择1人"))
        assertNotNull(run.find("添加密群"))

        tap(manage.findViewById(R.id.cv_change_room))
        settle(5)
        val change = run.next()!!
        change.findViewById<EditText>(R.id.et_old_password).setText("1234")
        change.findViewById<EditText>(R.id.et_new_password).setText("5678")
        change.findViewById<EditText>(R.id.et_password_again).setText("5678")
        tap(change.findViewById(R.id.btn_sure))
        settle()
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("5678", ann.backroomPassword)

        tap(manage.findViewById(R.id.btn_delete_room))
        settle(5)
        run.click("确定")
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // Deleting clears the server password to an empty string, empties hallFriends and closes
        // the hall.
        assertEquals("", ann.backroomPassword)
        assertTrue(ann.hallFriends.isEmpty())
        assertFalse(MyLocalUserRepository.getInstance().secretHallOpen())
        assertTrue(manage.isFinishing)
    }

    @Test
    fun addASecretFriendThenRemoveThem() = AppRun().use { run ->
        val (ann, _, carol) = run.annWithHall()
        val manage = enter(run, run.loginFromStart(ann.phone, "pw"))!!
        tap(manage.findViewById(R.id.cv_room_friends))
        settle(5)
        val friends = run.next()!!
        run.click("添加密友")
        val add = run.next()!!
        run.click("Carol")
        run.click("完成")
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        assertTrue(ann.hallFriends.contains(carol.tencentId))
        // Adding Carol sends her a custom-type message from Ann, which is the last entry in
        // Carol's history.
        val tip = IMCloud.get().history(carol.tencentId).last()
        assertEquals(ann.tencentId, tip.sender)
        assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM, tip.elemType)
        assertTrue(add.isFinishing)

        // Reopens the friends list with its original intent so that it lists the newly added
        // member.
        run.open(android.content.Intent(friends.intent))
        var row: View = run.find("Carol")!!
        // Climbs from the name view up to the first long-clickable ancestor, which is the row.
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        settle(5)
        run.click("确定")
        settle()
        assertEquals("移出成功", ShadowToast.getTextOfLatestToast())
        assertFalse(ann.hallFriends.contains(carol.tencentId))
        assertFalse(MyLocalUserRepository.getInstance().secretModel!!.secretHall!!.friend!!.contains(carol.tencentId))
    }

    @Test
    fun aSecretFriendRemovedJustBeforeLeavingStaysRemoved() = AppRun().use { run ->
        val (ann, _, carol) = run.annWithHall()
        // Carol starts out as a hall friend here, so she can be removed straight away.
        ann.hallFriends.add(carol.tencentId)
        val manage = enter(run, run.loginFromStart(ann.phone, "pw"))!!
        tap(manage.findViewById(R.id.cv_room_friends))
        settle(5)
        run.next()
        var row: View = run.find("Carol")!!
        while (!row.isLongClickable) row = row.parent as View
        row.performLongClick()
        settle(5)
        tap(run.find("确定")!!)
        // settle(0) and then leaving at once gives the removal little time to finish. Both the
        // server and the local copy must still drop Carol.
        settle(0)
        run.leave()
        settle()
        assertFalse(ann.hallFriends.contains(carol.tencentId))
        assertFalse(MyLocalUserRepository.getInstance().secretModel!!.secretHall!!.friend!!.contains(carol.tencentId))
    }

    @Test
    fun addASecretGroup() = AppRun().use { run ->
        val (ann, bob, _) = run.annWithHall()
        // Both groups exist on the IM service, but only @grp5 is registered on the server.
        IMCloud.get().createGroup("@grp5", "Club", "Public", bob.tencentId, ann.tencentId)
        IMCloud.get().createGroup("@grp6", "Pub", "Public", bob.tencentId, ann.tencentId)
        run.server.addGroup("@grp5", "Club", bob.tencentId, ann.tencentId)
        val manage = enter(run, run.loginFromStart(ann.phone, "pw"))!!
        tap(manage.findViewById(R.id.cv_room_group))
        settle(5)
        run.next()
        run.click("添加密群")
        run.next()
        run.click("Club")
        run.click("完成")
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        assertTrue(ann.hallGroups.contains("@grp5"))
        // The local repository also marks the added group as a hall group.
        assertTrue(MyLocalUserRepository.getInstance().isSecretRoomGroup("@grp5"))

        // the hall closed: 群聊 → 我加入的群聊 leaves the secret group out
        longPress(manage)
        // Consumes the Home start issued when the hall closes.
        shadowOf(run.app).nextStartedActivity // Home, brought back to the top
        run.click("通讯录")
        run.click("群聊")
        tap(run.next()!!.findViewById(R.id.cv_my_join_group))
        settle()
        val joined = run.texts(run.next()!!.window.decorView)
        assertTrue(joined.toString(), joined.contains("Pub"))
        // Club is a hall group and is hidden while the hall is closed, while Pub is still listed.
        assertFalse(joined.contains("Club"))
    }

    @Test
    fun aPersonalRoomsPasswordOpensItsChatAndRemovalShowsTheFriend() = AppRun().use { run ->
        val (ann, bob, carol) = run.annWithHall()
        // Carol gets a personal room with its own password, so her conversation is missing from
        // home right after login.
        ann.secrets[carol.tencentId] = "8642"
        IMCloud.get().createGroup("@grp7", "Club", "Public", bob.tencentId, ann.tencentId)
        run.server.addGroup("@grp7", "Club", bob.tencentId, ann.tencentId)
        val home = run.loginFromStart(ann.phone, "pw")
        val chats = (home as HomeActivity).supportFragmentManager.fragments.first { it is MessageFragment }.requireView()
        assertFalse(run.texts(chats).joinToString().contains("Carol"))

        // 群聊 → the group → its chat → 群信息: locked in a personal room, it leaves 消息 and 群聊 at once
        run.click("通讯录")
        run.click("群聊")
        val groups = run.next()!!
        tap(groups.findViewById(R.id.cv_my_join_group)); settle()
        val joined = run.next()!!
        run.click("Club")
        typeInChat(run, run.next()!!, "hi club")
        run.click("群信息")
        val info = run.next()!!
        // Sets the group's personal-room password on its 群信息 page.
        field(info, "密室密码").setText("8260")
        assertTrue(run.texts(chats).joinToString().contains("Club"))
        run.click("加入个人密室")
        assertNotNull(run.find("已加入个人密室"))
        // Joining the personal room removes Club from the message list at once, and reopening
        // 我加入的群聊 shows it gone there too.
        assertFalse(run.texts(chats).joinToString().contains("Club"))
        run.open(Intent(joined.intent))
        assertFalse(run.texts().contains("Club"))
        // Entering with a personal-room password opens that chat directly instead of the hall's
        // management page.
        assertTrue(enter(run, home, "8260") is TUIGroupChatActivity)
        assertTrue(run.texts().contains("Club"))
        // Points later lookups back at home before the next long press.
        run.current = home

        val chat = enter(run, home, "8642")
        assertTrue(chat is TUIC2CChatActivity)
        assertEquals(carol.tencentId, chat!!.intent.getStringExtra("chatId"))
        assertTrue(run.texts().contains("Carol")) // the name from the IM service, not the id
        // Opening a personal room leaves the hall flag off.
        assertFalse(MyLocalUserRepository.getInstance().secretHallOpen())

        // Opens the friend info page by its registered name with Carol's id as chatId.
        TUICore.startActivity("FriendInfoActivity", Bundle().apply { putString("chatId", carol.tencentId) })
        tap((run.next() as FriendInfoActivity).rightMenuBtn.view)
        settle(5)
        tap((run.next() as FriendSetInfoActivity).binding.rlSecret)
        settle(5)
        run.click("删除密室")
        run.click("确定")
        assertEquals("移出个人密室成功", ShadowToast.getTextOfLatestToast())
        // Removing Carol from her personal room brings her conversation back to home.
        assertTrue(run.texts(chats).joinToString().contains("Carol"))
    }
}
