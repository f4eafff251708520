/*
 * Walks group features from a first login through the contacts tab: creating a group from friends,
 * the 群聊 lists sorted by role, a group's chat and its 群信息 page. The extension helpers chain the
 * navigation, with groupChat feeding groupInfo. pickMember passes a member-search result back to
 * its caller by hand. Groups are usually made on both sides with group(). Tests that only call
 * IMCloud.get().createGroup have no backend record for the group. Checks read the backend
 * Store.Group fields (name, owner, managers, mutes, requests, saveDays, switches) and IMCloud
 * membership and history.
 */
package com.fenvoro.im.module.home

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.assertRecordSearchFinds
import com.fenvoro.im.photoFile
import com.fenvoro.im.pickPictures
import com.fenvoro.im.field
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.fenvoro.im.typeInChat
import com.im.sdk.base.network.timhttp.FriendInfoActivity
import com.tencent.imsdk.v2.IMCloud
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils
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
 * Group chats, from the first launch: the contacts tab's 群聊 (the app's group chats page) and
 * 发起群聊, a group's chat window and its info page (TUIKit stand-ins) hand the work to the app's group
 * presenters and screens.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatJobTest {
    /**
     * Makes up to four users numbered 1370000090 followed by 1 to n, with names taken in order;
     * users(2) gives 13700000901 Ann and 13700000902 Bob. Any n above 4 runs past the four-name
     * list.
     */
    private fun AppRun.users(n: Int) = (1..n).map { server.addUser("1370000090$it", "pw", listOf("Ann", "Bob", "Carol", "Dan")[it - 1]) }

    /** A group that the IM service and the backend both hold. */
    private fun AppRun.group(id: String, owner: String, vararg members: String): stubserver.Store.Group {
        // The same id, name and members go to IMCloud and to the backend, so screens that read
        // either source agree.
        IMCloud.get().createGroup(id, "Club", "Public", owner, *members)
        return server.addGroup(id, "Club", owner, *members)
    }

    /** 通讯录 → 群聊 → the card → the group → its chat. */
    private fun AppRun.groupChat(card: Int, group: String): Activity {
        // card picks one of the three 群聊 lists (created, managed or joined). The first next() is
        // the list page, and the one after clicking the group name is its chat.
        click("通讯录")
        click("群聊")
        val groups = next()!!
        tap(groups.findViewById(card)); settle()
        next()
        click(group)
        return next()!!
    }

    /** The group's chat → 群信息. */
    private fun AppRun.groupInfo(card: Int, group: String): Activity {
        groupChat(card, group)
        click("群信息")
        return next()!!
    }

    /** Picks [name] on the app's member search page that [caller] opened for a result, and confirms. */
    private fun AppRun.pickMember(caller: Activity, name: String) {
        // The started intent is read before the search page is taken, and the page's result code
        // and intent are then delivered back to caller.
        val started = shadowOf(caller).nextStartedActivityForResult
        val search = next()!!
        // The search uses the name minus its last letter, so "Carol" is searched as "Caro" and the
        // match does not need the full name.
        search(search, name.dropLast(1))
        click(name)
        click("确定")
        shadowOf(caller).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        settle()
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
        // The friendships exist only in IMCloud, and they are what 发起群聊 offers for picking.
        for (friend in listOf(bob, carol, dan)) IMCloud.get().addFriend(ann.tencentId, friend.tencentId)
        run.loginFromStart(ann.phone, "pw")
        run.click("通讯录")
        run.click("发起群聊")
        run.next()
        run.click("Bob"); run.click("Carol"); run.click("Dan"); run.click("确定")
        val chat = run.next()!!
        run.click("群信息")
        val info = run.next()!!
        // The group id comes from the info page's group_id extra, looked up in the backend.
        val groupId = run.server.group(info.intent.getStringExtra("group_id")).id
        assertTrue(IMCloud.get().isGroupMember(groupId, dan.tencentId))
        // The default name joins the picked members' names with 、 in the order they were picked.
        assertEquals("Bob、Carol、Dan", run.server.group(groupId).name)

        field(info, "群名称").setText("Team")
        run.click("修改群名称")
        // Each management action is clicked on the info page, and pickMember then completes it
        // through the member search.
        run.click("设置管理员"); run.pickMember(info, "Carol")
        assertNotNull(run.find("Carol 管理员"))
        run.click("群管理员")
        // The admin list page shows only its header and Carol.
        assertEquals(listOf("群管理员", "Carol"), run.texts(run.next()!!.window.decorView))
        run.click("禁言成员"); run.pickMember(info, "Dan")
        assertTrue(run.server.group(groupId).mutedUntil.containsKey(dan.tencentId))
        run.click("全员禁言")
        assertEquals(1, run.server.group(groupId).muteAll)
        run.click("移除成员"); run.pickMember(info, "Dan")
        // After the transfer Bob is owner, which leaves Ann a plain member for the send check
        // below.
        run.click("转让群主"); run.pickMember(info, "Bob")
        assertNotNull(run.find("Bob 群主"))
        // Ann, now a plain member under 全员禁言, is refused and her text is kept nowhere
        val kept = IMCloud.get().history(ann.tencentId).size
        chat.findViewById<EditText>(R.id.chat_message_input).setText("hi")
        run.click("发送")
        assertEquals("发送失败：全员禁言中", ShadowToast.getTextOfLatestToast())
        assertEquals(kept, IMCloud.get().history(ann.tencentId).size)
        // Leaving the group finishes the info page; the asserts that follow check the backend and
        // IMCloud.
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

    @Test
    fun myGroupChatsAreSortedByRole() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        // Ann owns @own, is admin in @adm and a plain member of @mem. These groups exist only in
        // IMCloud, with no backend record.
        IMCloud.get().createGroup("@own", "Mine", "Public", ann.tencentId, bob.tencentId)
        IMCloud.get().createGroup("@adm", "Helped", "Public", bob.tencentId, ann.tencentId)
        IMCloud.get().setGroupMemberRole("@adm", ann.tencentId, com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)
        IMCloud.get().createGroup("@mem", "Joined", "Public", bob.tencentId, ann.tencentId)
        run.loginFromStart(ann.phone, "pw")
        run.click("通讯录")
        run.click("群聊")
        val groups = run.next()!!
        // Each card is tapped on the same list page, and only the three group names are kept from
        // what it shows.
        val shown = listOf(R.id.cv_my_create_group, R.id.cv_my_manage_group, R.id.cv_my_join_group).map { card ->
            tap(groups.findViewById(card)); settle()
            run.texts(run.next()!!.window.decorView).filter { it in listOf("Mine", "Helped", "Joined") }
        }
        assertEquals(listOf(listOf("Mine"), listOf("Helped"), listOf("Joined")), shown)
        run.click("Joined")
        // Opening a group from the list passes the group id as chatId.
        assertEquals("@mem", run.next()!!.intent.getStringExtra("chatId"))
    }

    @Test
    fun plainMemberCannotRenameTheGroup() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        run.group("@grp9", bob.tencentId, ann.tencentId)
        run.loginFromStart(ann.phone, "pw")
        val info = run.groupInfo(R.id.cv_my_join_group, "Club")
        field(info, "群名称").setText("Mine")
        run.click("修改群名称")
        // The name stays Club, and the toast tells a plain member that only the owner or an admin
        // may change it.
        assertEquals("Club", run.server.group("@grp9").name)
        assertEquals("只有群主或管理员可以操作", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun ownerAnswersJoinRequests() = AppRun().use { run ->
        val (ann, bob, carol) = run.users(3)
        IMCloud.get().createGroup("@grp8", "Club", "Public", ann.tencentId)
        // Both requests carry empty messages.
        run.server.addGroup("@grp8", "Club", ann.tencentId).requests.apply { put(bob.tencentId, ""); put(carol.tencentId, "") }
        run.loginFromStart(ann.phone, "pw")
        run.groupInfo(R.id.cv_my_create_group, "Club")
        run.click("加群申请")
        val requests = run.next()!!
        fun answer(name: String, button: Int) {
            // Climbs from the name's view through its parents until one holds the wanted button,
            // so it works whatever the row's nesting depth.
            var row = run.find(name)!!
            while (row.findViewById<View>(button) == null) row = row.parent as View
            tap(row.findViewById(button)); settle()
        }
        answer("Bob", R.id.btn_accept)
        assertEquals("已同意", ShadowToast.getTextOfLatestToast())
        answer("Carol", R.id.btn_refuse)
        val g = run.server.group("@grp8")
        assertTrue(g.members.contains(bob.tencentId) && IMCloud.get().isGroupMember("@grp8", bob.tencentId))
        assertFalse(g.members.contains(carol.tencentId) || IMCloud.get().isGroupMember("@grp8", carol.tencentId))
        assertTrue(g.requests.isEmpty())
        // Answered requests leave the list, and the page is finished by hand at the end.
        assertEquals(null, run.find("Bob"))
        requests.finish()
    }

    @Test
    fun searchAMemberAndAddThemFromTheGroup() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        run.group("@grp7", bob.tencentId, ann.tencentId)
        run.loginFromStart(ann.phone, "pw")
        run.groupInfo(R.id.cv_my_join_group, "Club")
        run.click("群成员搜索")
        // Searching "Bo" finds Bob by part of his name.
        search(run.next()!!, "Bo")
        run.click("Bob")
        val info = run.next() as FriendInfoActivity
        // The profile opened from the member search carries the group id.
        assertEquals("@grp7", info.mGroupId)
        tap(info.findViewById(R.id.btn_add_friend))
        settle()
        assertTrue(IMCloud.get().isFriend(ann.tencentId, bob.tencentId))
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun groupQrCodeLeadsToTheGroup() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        // The group exists only in IMCloud; 2人 counts Bob and Ann.
        IMCloud.get().createGroup("@grp5", "Club", "Public", bob.tencentId, ann.tencentId)
        run.loginFromStart(ann.phone, "pw")
        run.groupInfo(R.id.cv_my_join_group, "Club")
        run.click("群二维码")
        val qr = run.next()!!
        assertTrue(run.texts(qr.window.decorView).containsAll(listOf("Club", "2人")))
        val code = (qr.findViewById<android.widget.ImageView>(R.id.iv_qrcode).drawable as android.graphics.drawable.BitmapDrawable).bitmap
        // The decoded link carries toStartAddGroup set to the group id.
        assertEquals("https://www.app.example/Home/Index/skip?toStartAddGroup=@grp5", com.fenvoro.im.module.myself.ui.MyCaptureActivity.decode(code))
    }

    @Test
    fun ownerSetsPortraitAndNoticeThenDismisses() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        run.group("@grp6", ann.tencentId, bob.tencentId)
        run.loginFromStart(ann.phone, "pw")
        val info = run.groupInfo(R.id.cv_my_create_group, "Club")
        run.click("修改群头像")
        pickPictures(photoFile("group.jpg"))
        // The picked photo is uploaded, and the backend portrait URI ends in .jpg.
        assertTrue(run.server.group("@grp6").portraitUri.endsWith(".jpg"))
        field(info, "群公告").setText("Meet at 8")
        run.click("修改群公告")
        assertEquals("Meet at 8", run.server.group("@grp6").bulletin)
        run.click("解散群聊")
        // Dismissing removes Bob from the IMCloud group and closes the info page.
        assertFalse(IMCloud.get().isGroupMember("@grp6", bob.tencentId))
        assertTrue(info.isFinishing)
    }

    /** Ann sends [texts] to the group as the signed-in user. */
    private fun send(groupId: String, vararg texts: String) {
        val manager = com.tencent.imsdk.v2.V2TIMManager.getMessageManager()
        for (t in texts) {
            // Each text goes to the group as the receiver, with no user receiver, priority 0, not
            // limited to online users, no offline push info and no callback.
            manager.sendMessage(manager.createTextMessage(t), null, groupId, 0, false, null, null)
        }
        settle(3)
    }

    @Test
    fun keepingOneDayOfMessagesRemovesTheOlderOnes() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        run.group("@grp10", ann.tencentId, bob.tencentId)
        run.loginFromStart(ann.phone, "pw")
        send("@grp10", "old", "today")
        // The old message's timestamp is set through reflection to now minus 3 × 24 × 3600 =
        // 259,200 seconds, well over the 86,400 seconds in one day.
        val old = IMCloud.get().history(ann.tencentId).first { it.textElem?.text == "old" }
        com.tencent.imsdk.v2.V2TIMMessage::class.java.getDeclaredField("timestamp").apply { isAccessible = true }
            .setLong(old, System.currentTimeMillis() / 1000 - 3 * 24 * 3600)
        val info = run.groupInfo(R.id.cv_my_create_group, "Club")
        // The save-days field starts at 0 for a new group.
        assertEquals("0", field(info, "消息保存天数").text.toString())
        field(info, "消息保存天数").setText("1")
        run.click("设置消息保存时间")
        // saveDays is kept per user, and after saving only the message from today is left in Ann's
        // history for the group.
        assertEquals(1, run.server.group("@grp10").saveDays[ann.tencentId])
        assertEquals(listOf("today"), IMCloud.get().history(ann.tencentId).filter { it.groupID == "@grp10" }.map { it.textElem.text })
    }

    @Test
    fun ownerSwitchesProtectionsAndExposure() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        run.group("@grp11", ann.tencentId, bob.tencentId)
        run.loginFromStart(ann.phone, "pw")
        run.groupInfo(R.id.cv_my_create_group, "Club")
        // Each click toggles a switch: the two protections are turned on once, and the two taps on
        // 群曝光 leave it at 0, where it began.
        for (label in listOf("群保护", "加群保护", "群曝光", "群曝光")) run.click(label)
        val g = run.server.group("@grp11")
        assertEquals(listOf(1, 1, 0), listOf(g.memberProtection, g.certification, g.exposure))
        assertEquals(listOf(true, true, false), listOf("群保护", "加群保护", "群曝光").map { (run.find(it) as android.widget.Switch).isChecked })
    }

    @Test
    fun friendsAreAddedUnlessTheyTurnedItOff() = AppRun().use { run ->
        val (ann, bob, carol, dan) = run.users(4)
        run.group("@grp12", ann.tencentId, bob.tencentId)
        for (friend in listOf(bob, carol, dan)) IMCloud.get().addFriend(ann.tencentId, friend.tencentId)
        // With groupVerify set to 1, Dan is not added directly: a request is filed for him and a
        // toast names him.
        dan.privacy["groupVerify"] = 1
        run.loginFromStart(ann.phone, "pw")
        run.groupInfo(R.id.cv_my_create_group, "Club")
        run.click("添加成员")
        // Bob is already a member, so only Carol and Dan are offered.
        assertEquals(listOf("Carol", "Dan"), run.texts().filter { it in listOf("Bob", "Carol", "Dan") })
        run.click("Carol"); run.click("Dan"); run.click("确定")
        assertEquals("用户：\"Dan\"已关闭允许被直接添加至群聊", ShadowToast.getTextOfLatestToast())
        assertTrue(IMCloud.get().isGroupMember("@grp12", carol.tencentId))
        assertFalse(IMCloud.get().isGroupMember("@grp12", dan.tencentId))
        assertTrue(run.server.group("@grp12").requests.containsKey(dan.tencentId))
        assertNotNull(run.find("Carol"))
    }

    @Test
    fun ownerTakesAManagerBack() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        run.group("@grp13", ann.tencentId, bob.tencentId)
        // Bob is made a manager on both the backend and IMCloud before login.
        run.server.group("@grp13").managers.add(bob.tencentId)
        IMCloud.get().setGroupMemberRole("@grp13", bob.tencentId, com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN)
        run.loginFromStart(ann.phone, "pw")
        run.groupInfo(R.id.cv_my_create_group, "Club")
        run.click("取消管理员"); run.click("Bob"); run.click("确定")
        assertFalse(run.server.group("@grp13").managers.contains(bob.tencentId))
        // Bob is gone from the backend managers but still shown as a member.
        assertNotNull(run.find("Bob"))
    }

    @Test
    fun groupLockedInThePersonalRoomThenFreed() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        run.group("@grp14", bob.tencentId, ann.tencentId)
        run.loginFromStart(ann.phone, "pw")
        val info = run.groupInfo(R.id.cv_my_join_group, "Club")
        // The first password adds the group to Ann's secrets and changes the label; a new password
        // then replaces it.
        field(info, "密室密码").setText("1234")
        run.click("加入个人密室")
        assertNotNull(run.find("已加入个人密室"))
        field(info, "密室密码").setText("5678")
        run.click("修改密室密码")
        assertEquals("5678", ann.secrets["@grp14"])
        run.click("移出个人密室")
        // Removing the group clears its secrets entry, and the label reads 未加入个人密室.
        assertNotNull(run.find("未加入个人密室"))
        assertFalse(ann.secrets.containsKey("@grp14"))
    }

    @Test
    fun groupChatRecordSearchFindsTheTypedMessage() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        run.group("@grp15", bob.tencentId, ann.tencentId)
        run.loginFromStart(ann.phone, "pw")
        val chat = run.groupChat(R.id.cv_my_join_group, "Club")
        typeInChat(run, chat, "dinner", "lunch")
        // Chat rows read as sender, colon, text, and the full text list is the assertion message.
        assertTrue(run.texts(chat.window.decorView).toString(), run.texts(chat.window.decorView).containsAll(listOf("Ann: dinner", "Ann: lunch")))
        run.click("群信息")
        run.next()
        run.click("查找聊天记录")
        assertRecordSearchFinds(run, "dinner", "lunch")
    }

    @Test
    fun memberRecallsTheirMessageForEveryone() = AppRun().use { run ->
        val (ann, bob) = run.users(2)
        run.group("@grp16", bob.tencentId, ann.tencentId)
        run.loginFromStart(ann.phone, "pw")
        ContactUtils.startChatActivity("@grp16", 2, "Club", "Public")
        run.next()!!.findViewById<EditText>(R.id.chat_message_input).setText("oops")
        run.click("发送")
        (run.find("Ann: oops")!!.parent as View).performLongClick()
        settle()
        run.click("撤回")
        // Recalling removes the message from Bob's side too and from the chat view.
        assertTrue(IMCloud.get().history(bob.tencentId).none { it.groupID == "@grp16" })
        assertEquals(null, run.find("Ann: oops"))
    }
}
