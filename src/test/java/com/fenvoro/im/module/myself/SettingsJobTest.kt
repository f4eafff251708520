/*
 * Drives the settings screens reached from the my tab end to end under Robolectric, with each test
 * building its own AppRun inside use. The settings helper registers a user on the server, lets a
 * test change that user's record, logs in from the first launch and walks 我的 → 设置 to return the
 * settings screen. Other helpers open entries, fill fields and read the latest toast or the IM
 * conversation list. Tests then check both sides: what the app shows or keeps locally through
 * MyLocalUserRepository, V2TIMManager and IMCloud, and what the server's Store.User record now
 * holds.
 */
package com.fenvoro.im.module.myself

import android.app.Activity
import android.app.NotificationManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.CompoundButton
import android.widget.EditText
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.module.home.HomeActivity
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.github.ihsg.patternlocker.PatternLockerView
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.network.timhttp.FriendInfoActivity
import com.im.sdk.base.network.timhttp.FriendSetInfoActivity
import com.im.sdk.base.widget.CommonMenuView
import com.tencent.imsdk.v2.IMCloud
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.Store

/** My tab → 设置 and the screens it opens, logged in from the first launch. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {
    /**
     * Phone number of the logged-in user in every test; deleteAccount also reads the SMS code sent
     * to it.
     */
    private val phone = "13600000001"
    /**
     * Set by settings, so tests can read the server record after the app has changed it; reading
     * it before settings runs throws, since it is lateinit.
     */
    private lateinit var user: Store.User

    /** Logs in from the start, taps 我的 then 设置; returns the settings screen. */
    private fun AppRun.settings(setUp: (Store.User) -> Unit = {}): Activity {
        user = server.addUser(phone, "secret1", "Ann")
        // setUp runs before the login, so privacy flags, friends or a saved gesture lock are
        // already in place when the app first loads them.
        setUp(user)
        loginFromStart(phone, "secret1")
        click("我的")
        click("设置")
        // next() returns the activity that the last click started; the non-null assertion fails
        // the test if 设置 opened nothing.
        return next()!!
    }

    /** Taps the entry and opens the screen it starts. */
    private fun AppRun.open(text: String): Activity {
        click(text)
        return next()!!
    }

    /**
     * Sets the text directly, so no key events are sent to the field.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Only the most recent toast of the run is read, so each assert sees just the toast from the
     * step before it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Reads up to 100 conversations from offset 0 through the SDK's callback API.
     */
    private fun conversations(): List<V2TIMConversation> {
        var list: List<V2TIMConversation>? = null
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) { list = t.conversationList }
            override fun onError(code: Int, desc: String?) {}
        })
        // settle(2) lets the callback run before list is read; if onError ran or no callback came,
        // list stays null and the !! fails the test.
        settle(2)
        return list!!
    }

    @Test
    fun theHubShowsItsEntriesAndTheRealNameState() = AppRun().use { run ->
        run.settings { it.isAuthentication = 1 }

        // containsAll checks only that the entries are present, not their order.
        assertTrue(run.texts().containsAll(listOf("账号与安全", "添加我的方式", "新消息通知", "清除缓存", "清空聊天记录", "应用锁", "退出登录", "注销账号")))
        // This label depends on isAuthentication = 1, which is set on the server user before
        // login.
        assertTrue(run.texts().contains("已实名认证"))
    }

    @Test
    fun logoutClearsTheLoginAndReturnsToTheLoginScreen() = AppRun().use { run ->
        run.settings()
        run.click("退出登录")
        // Logout needs the dialog's 确认; clicking only 退出登录 leaves the user logged in.
        run.click("确认")

        assertTrue(run.next()!!.findViewById<View>(R.id.btn_login).isShown)
        // The logout is checked in three places: the local token, the IM SDK's login user and the
        // server's token for this user.
        assertEquals("", MyLocalUserRepository.instance.getToken())
        assertNull(V2TIMManager.getInstance().loginUser)
        assertEquals("", user.token)
    }

    @Test
    fun changingThePasswordReplacesTheOldOne() = AppRun().use { run ->
        run.settings()
        run.open("账号与安全")
        val screen = run.open("修改密码")
        // Each CommonMenuView row holds its input in rightEditText; the new and confirm values
        // match, so only the old password can be the reason for a rejection.
        listOf(R.id.cv_old_password to "secret1", R.id.cv_new_password to "newpass", R.id.cv_sure_password to "newpass")
            .forEach { (id, text) -> screen.findViewById<CommonMenuView>(id).rightEditText.setText(text) }
        tap(screen.findViewById(R.id.btn_sure))
        // settle lets the change request and its reply run before the toast and the finish are
        // checked.
        settle()

        assertEquals("修改成功", toast())
        assertTrue(screen.isFinishing)
        assertEquals("newpass", user.password)
    }

    @Test
    fun theNewPhoneLogsInAfterAChange() = AppRun().use { run ->
        run.settings()
        run.open("账号与安全")
        val old = run.open("手机号")
        run.click("获取验证码")
        // The code is read back from the server's last SMS to this phone, so 获取验证码 must be clicked
        // first; otherwise lastSmsCode returns null and the !! fails.
        old.type(R.id.cet_reg_code, run.server.lastSmsCode(phone)!!)
        val new = run.open("下一步")
        new.type(R.id.et_phone, "13600000009")
        run.click("获取验证码")
        // A wrong code goes in first to show that 提交 is refused with 验证码错误; the right code is then
        // tried on the same screen.
        new.type(R.id.cet_reg_code, "0000000")
        run.click("提交")
        assertEquals("验证码错误", toast())
        new.type(R.id.cet_reg_code, run.server.lastSmsCode("13600000009")!!)
        run.click("提交")

        assertEquals("换绑成功,请重新登录", toast())
        val login = run.next()!!
        // The new phone with the unchanged password reaches HomeActivity, which shows the server
        // moved the account to the new number; login returns null on failure.
        assertEquals(HomeActivity::class.java, run.login(login, "13600000009", "secret1")!!.javaClass)
    }

    /**
     * Shared by both deletion tests: type is the label of the chosen deletion option. The flow
     * ends after the final 确定, on whatever screen that leaves.
     */
    private fun AppRun.deleteAccount(type: String) {
        settings()
        open("注销账号")
        click(type)
        val screen = open("下一步")
        click("获取验证码")
        // The verification box is a ViewGroup, and the whole code is written into its first
        // EditText child.
        val codeBox = screen.findViewById<ViewGroup>(R.id.v_verification_code)
        (0 until codeBox.childCount).map { codeBox.getChildAt(it) }.filterIsInstance<EditText>().first()
            .setText(server.lastSmsCode(phone))
        click("确认注销")
        click("确定")
    }

    @Test
    fun anAccountDeletedNowCanNoLongerLogIn() = AppRun().use { run ->
        run.deleteAccount("立即注销")

        assertEquals("注销成功", toast())
        // login returns null when the login screen does not move on; the toast then gives the
        // reason.
        assertNull(run.login(run.next()!!, phone, "secret1"))
        assertEquals("账号不存在", toast())
    }

    @Test
    fun aDelayedDeletionEndsTheAccountAfterSevenDays() = AppRun().use { run ->
        run.deleteAccount("7天后注销")
        val login = run.next()!!
        // Only the server's clock moves, by 7 × 86400 = 604800, which is seven days counted in
        // seconds; no login is tried in between.
        run.server.advanceClock(7 * 86400L)

        assertNull(run.login(login, phone, "secret1"))
        assertEquals("账号不存在", toast())
    }

    @Test
    fun thePrivacySwitchesShowAndSaveTheServersSettings() = AppRun().use { run ->
        run.settings { it.privacy["phoneVerify"] = 1 }
        val screen = run.open("添加我的方式")
        // Each setting row is a ViewGroup whose second child is the CompoundButton; the cast fails
        // if the row's layout changes.
        fun switch(id: Int) = screen.findViewById<View>(id).let { (it as ViewGroup).getChildAt(1) as CompoundButton }
        assertTrue(switch(R.id.siv_search_phone).isChecked)
        assertFalse(switch(R.id.siv_friend_verify).isChecked)

        switch(R.id.siv_friend_verify).apply {
            // A press that is cancelled must not count as a change: if it toggled the switch, the
            // tap below would turn it back and friVerify would not read 1.
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 1f, 1f, 0))
            tap(this)
        }
        settle()

        assertEquals("修改成功", toast())
        // The change is checked on the server (friVerify = 1) and in the IM profile, whose
        // allowType must be 1 as well.
        assertEquals(1, user.privacy["friVerify"])
        assertEquals(1, IMCloud.get().userProfile(user.tencentId).allowType)
    }

    /** The profile's menu opens the friend settings: 加入黑名单's switch shows [blocked], one tap turns it over. */
    private fun AppRun.switchBlacklist(info: Activity, blocked: Boolean) {
        // The profile's right menu button opens FriendSetInfoActivity; settle comes before next()
        // so that screen has started.
        tap((info as FriendInfoActivity).rightMenuBtn.view); settle()
        val set = next() as FriendSetInfoActivity
        assertEquals(blocked, set.binding.blackList.isChecked)
        // The tap goes to the fourth child of the blackList row, not to the row itself.
        tap(set.binding.blackList.getChildAt(3)); settle()
    }

    @Test
    fun aFriendBlockedFromTheirSettingsIsUnblockedFromTheBlacklist() = AppRun().use { run ->
        val zed = run.server.addUser("13600000002", "pw", "Zed")
        // The friendship is made in both server records and in IMCloud before login, so the
        // contacts list shows the other user.
        run.settings { it.friends.add(zed.tencentId); zed.friends.add(it.tencentId); IMCloud.get().addFriend(it.tencentId, zed.tencentId) }
        run.click("通讯录")
        run.click("Zed")
        run.switchBlacklist(run.next()!!, false)
        // Blocking from the friend settings puts the other user on the server blacklist and ends
        // the IM friendship.
        assertTrue(user.blacklist.contains(zed.tencentId))
        assertFalse(IMCloud.get().isFriend(user.tencentId, zed.tencentId))

        run.open("添加我的方式")
        run.open("黑名单")
        run.click("Zed")
        val info = run.next()!!
        // The profile opened from the blacklist shows the blocked state, and switchBlacklist
        // expects the switch to be checked.
        assertTrue(run.texts().contains("已加入黑名单"))
        run.switchBlacklist(info, true)
        assertFalse(user.blacklist.contains(zed.tencentId))
        assertFalse(zed.friends.contains(user.tencentId)) // the block ended the friendship on both sides

        // no longer blocked: the profile offers 添加好友 again, and it makes them friends in both stand-ins
        TUICore.startActivity("FriendInfoActivity", Bundle().apply { putString("chatId", zed.tencentId) })
        tap(run.next()!!.findViewById(R.id.btn_add_friend)); settle()
        assertTrue(user.friends.contains(zed.tencentId) && zed.friends.contains(user.tencentId))
        assertTrue(IMCloud.get().isFriend(user.tencentId, zed.tencentId) && IMCloud.get().isFriend(zed.tencentId, user.tencentId))
    }

    @Test
    fun theMessageSoundSwitchIsKept() = AppRun().use { run ->
        val settings = run.settings()
        run.open("新消息通知").findViewById<CompoundButton>(R.id.sw_msg_voice).apply {
            // The switch is flipped from whatever state it starts in, and the stored state must
            // then be the opposite.
            val was = isChecked
            tap(this)
            settle(2)
            assertEquals(!was, MyLocalUserRepository.instance.getMsgVoiceState())
        }
        // Reopening the screen from the settings row checks that the switch is drawn from the
        // stored state.
        tap(settings.findViewById(R.id.cv_new_notice))
        assertEquals(MyLocalUserRepository.instance.getMsgVoiceState(),
            run.next()!!.findViewById<CompoundButton>(R.id.sw_msg_voice).isChecked)
    }

    @Test
    fun aMessageRingsWhileTheSwitchIsOnAndNotifiesWhileTheAppIsAway() = AppRun().use { run ->
        // the device: its ring volume up, a sound for the default notification uri
        run.app.getSystemService(AudioManager::class.java).setStreamVolume(AudioManager.STREAM_RING, 5, 0)
        val players = ArrayList<MediaPlayer>()
        // Every MediaPlayer the app creates is collected, so the test can count the ones playing.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        // Each media source gets a 60 000 ms duration and no preparation delay, so a created
        // player can start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        run.settings()
        val switch = run.open("新消息通知").findViewById<CompoundButton>(R.id.sw_msg_voice)
        val notes = shadowOf(run.app.getSystemService(NotificationManager::class.java))
        // A text from another IM id arrives while the app is in front: one player plays and no
        // notification is posted.
        IMCloud.get().sendText("im-zed", user.tencentId, "hi")
        settle(2)
        assertEquals(1, players.count { it.isPlaying })
        assertEquals(0, notes.size())

        // With the sound off and the app away, a second message creates no new player and posts
        // one notification that opens HomeActivity.
        tap(switch)
        run.away(0) {
            IMCloud.get().sendText("im-zed", user.tencentId, "again")
            settle(2)
        }
        // Still one player, the one from the first message.
        assertEquals(1, players.size)
        assertEquals(HomeActivity::class.java.name, shadowOf(notes.allNotifications.single().contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun clearingTheCacheDropsTheWebCookies() = AppRun().use { run ->
        run.settings()
        // The cookie is set after the settings screen is open, so only the clear step can remove
        // it.
        CookieManager.getInstance().setCookie("http://127.0.0.1/", "seen=1")

        run.click("清除缓存")
        run.click("确认")

        assertEquals("清除成功", toast())
        assertNull(CookieManager.getInstance().getCookie("http://127.0.0.1/"))
    }

    @Test
    fun clearingTheChatHistoryEmptiesEveryConversation() = AppRun().use { run ->
        run.settings()
        val messages = V2TIMManager.getMessageManager()
        // A text sent through the SDK gives at least one conversation a last message before the
        // clear.
        messages.sendMessage(messages.createTextMessage("hello"), "im-zed", null, 0, false, null, null)
        settle(2)
        assertTrue(conversations().any { it.lastMessage != null })

        run.click("清空聊天记录")
        run.click("确认")

        assertEquals("清理成功", toast())
        // all is also true for an empty list, so this passes too if clearing removed the
        // conversations.
        assertTrue(conversations().all { it.lastMessage == null })
    }

    @Test
    fun aGestureLockDrawnTwiceIsAskedForAtTheNextLaunch() = AppRun().use { run ->
        run.settings()
        val screen = run.open("应用锁")
        val locker = screen.findViewById<PatternLockerView>(R.id.patternLockerView)
        // Three points are refused with a hint; a four-point pattern drawn twice, once to set and
        // once to confirm, saves the lock.
        run.draw(locker, listOf(0, 1, 2))
        assertTrue(run.texts().contains("至少连接4个点，请重新绘制"))
        run.draw(locker, listOf(0, 1, 2, 5))
        run.draw(locker, listOf(0, 1, 2, 5))
        assertEquals("设置成功", toast())

        // A new launch with the lock saved shows the welcome text and the lock view before home
        // opens.
        run.launch()
        assertTrue(run.texts().contains("欢迎您，Ann"))
        // The lock view sits in the last window, above the splash screen.
        run.draw(run.windows().last().findViewById(R.id.patternLockerView), listOf(0, 1, 2, 5))
        assertEquals(HomeActivity::class.java, run.next()!!.javaClass)
    }

    @Test
    fun aGestureLockIsResetAfterTheOldPattern() = AppRun().use { run ->
        run.settings { MyLocalUserRepository.instance.saveGestureLock("0125") }
        val locker = run.open("重置手势密码").findViewById<PatternLockerView>(R.id.patternLockerView)
        // A wrong pattern first, which reports the remaining tries; then the old pattern, then the
        // new one twice.
        run.draw(locker, listOf(0, 1, 2, 4))
        assertTrue(run.texts().contains("密码错误，还剩4次机会"))
        run.draw(locker, listOf(0, 1, 2, 5))
        run.draw(locker, listOf(6, 7, 8, 5))
        run.draw(locker, listOf(6, 7, 8, 5))

        assertEquals("更改成功", toast())
        assertEquals("6785", MyLocalUserRepository.instance.getGestureLock())
    }

    /** Taps 超时锁定 and turns the wheel [rows] rows on from the shown choice, then 确定. */
    private fun AppRun.chooseTimeout(rows: Int) {
        click("超时锁定")
        // The picker opens as the last window, and sdk_options1 is its wheel.
        val wheel = windows().last().findViewById<View>(R.id.sdk_options1)
        // One row is a fifth of the wheel's height; the drag starts 3 rows down and moves up by
        // rows, or down when rows is negative. For example, rows = 2 drags from 3 × item to 1 ×
        // item.
        val item = wheel.height / 5f
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 3 * item, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5f, (3 - rows) * item, 0))
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, (3 - rows) * item, 0))
        click("确定")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the wheel's rows are as high as its text is drawn
    fun theTimeoutIsChosenAndRemovingTheLockNeedsThePattern() = AppRun().use { run ->
        val settings = run.settings { MyLocalUserRepository.instance.saveGestureLock("0125") }
        // Two rows on from the shown choice gives 5分钟, which is stored as 2.
        run.chooseTimeout(2)
        assertEquals("5分钟", settings.findViewById<CommonMenuView>(R.id.cv_gesture_lock_time).rightText.text.toString())
        assertEquals(2, MyLocalUserRepository.instance.getGestureLockOpen())

        run.click("应用锁")
        run.draw(run.windows().last().findViewById(R.id.patternLockerView), listOf(0, 1, 2, 4))
        // The wrong pattern must be refused without 验证成功; the assert message prints every text if
        // it is not.
        assertTrue(run.texts().toString(), run.texts().any { it.startsWith("密码错误") } && "验证成功" !in run.texts())
        run.draw(run.windows().last().findViewById(R.id.patternLockerView), listOf(0, 1, 2, 5))

        assertEquals("删除成功", toast())
        assertEquals("", MyLocalUserRepository.instance.getGestureLock())
        assertEquals(0, MyLocalUserRepository.instance.getGestureLockOpen())
        // Removing the lock clears the pattern and the timeout and hides the timeout row.
        assertFalse(settings.findViewById<View>(R.id.cv_gesture_lock_time).isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theLockAsksAgainAfterTheChosenTimeAway() = AppRun().use { run ->
        val settings = run.settings { MyLocalUserRepository.instance.saveGestureLock("0125") }
        // One row on gives 1分钟.
        run.chooseTimeout(1)
        assertEquals("1分钟", settings.findViewById<CommonMenuView>(R.id.cv_gesture_lock_time).rightText.text.toString())

        // 30 000 ms away is under the one-minute timeout, so no lock shows; the 120 000 ms absence
        // after it is past the timeout, and the lock appears.
        run.away(30_000)
        assertNull(run.find("欢迎您，Ann"))
        run.away(120_000)
        assertTrue(run.texts().contains("欢迎您，Ann"))
        run.draw(run.windows().last().findViewById(R.id.patternLockerView), listOf(0, 1, 2, 5))
        // The right pattern closes the lock window and leaves the settings screen on top, with
        // nothing new started.
        assertEquals(settings.window.decorView, run.windows().last())
        assertNull(run.next())

        // Moving one row back picks the earlier choice, after which a 1 000 ms absence already
        // brings back the lock.
        run.chooseTimeout(-1)
        run.away(1_000)
        assertTrue(run.texts().contains("欢迎您，Ann"))
    }
}
