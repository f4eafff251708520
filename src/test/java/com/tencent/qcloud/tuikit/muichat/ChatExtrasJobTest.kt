/*
 * End-to-end tests of the chat extras (red packets, transfers, contact cards and pokes), driven
 * through the app's screens by AppRun against a stub server and an in-memory IM cloud. Helpers
 * type into and press views in the topmost window. They register Ann and Bob from the first
 * launch, make them friends on both sides, fund Ann and set her pay password, then log her in.
 * switchTo logs out and back in as the other user. Tests then check toasts, on-screen texts and
 * server balances. press, tab and card settle after tapping so posted work runs before the next
 * step.
 */
package com.tencent.qcloud.tuikit.muichat

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.fenvoro.im.AppRun
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.R
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.tencent.imsdk.v2.IMCloud
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.math.BigDecimal

/** The app's chat extras, from the first launch, between two users registered on the register screen. */
@RunWith(RobolectricTestRunner::class)
class ChatExtrasJobTest {
    private val ann = "13700000041"
    private val bob = "13700000042"

    /**
     * Searches windows from the topmost down, so a dialog's field is found before one in the
     * activity beneath it; firstNotNullOf throws if no window has the id.
     */
    private fun AppRun.type(id: Int, text: String) =
        windows().asReversed().firstNotNullOf { it.findViewById<EditText>(id) }.setText(text)

    private fun AppRun.press(id: Int) {
        tap(windows().asReversed().firstNotNullOf { it.findViewById<View>(id) })
        settle()
    }

    /**
     * The agreement box is ticked directly rather than tapped; the activity that follows the login
     * tap is returned.
     */
    private fun AppRun.logIn(login: Activity, phone: String): Activity {
        type(R.id.cet_login_account, phone)
        type(R.id.cet_login_password, "secret1")
        login.findViewById<android.widget.CheckBox>(R.id.cb_agree_agreement).isChecked = true
        press(R.id.btn_login)
        return next()!!
    }

    /**
     * From the first launch: Ann and Bob register on the register screen, become friends (as the
     * IM service's admin API records it), Ann has 100 yuan and a pay password, and Ann logs in.
     */
    private fun AppRun.twoUsers(setup: () -> Unit = {}): Activity {
        // After launch and the first-run prompt, the login screen is kept so it can be made
        // current again once registration is done.
        launch()
        click("同意")
        val login = next()!!
        // Each user registers from the login screen, using the SMS code the stub server last
        // issued for that phone. The IM profile then gives the nickname and an avatar URL on the
        // stub server.
        for ((phone, nick) in listOf(ann to "Ann", bob to "Bob")) {
            press(R.id.tv_regis)
            next()
            type(R.id.cet_reg_phone, phone)
            press(R.id.btn_send_code)
            type(R.id.cet_reg_code, server.lastSmsCode(phone))
            type(R.id.cet_reg_username, nick)
            type(R.id.cet_reg_password, "secret1")
            type(R.id.cet_reg_confirm_password, "secret1")
            press(R.id.btn_register)
            IMCloud.get().setUserProfile(user(phone).tencentId, nick, server.baseUrl() + "face/$nick.png")
        }
        // Friendship is recorded in the IM cloud and on both stub users' friend lists, so both
        // sources agree.
        IMCloud.get().addFriend(user(ann).tencentId, user(bob).tencentId)
        user(ann).friends.add(user(bob).tencentId)
        user(bob).friends.add(user(ann).tencentId)
        // Ann starts with 100, the base from which the tests reckon every balance.
        server.setBalance(user(ann).id, BigDecimal(100))
        user(ann).payPassword = "123456"
        // setup runs after friendship, money and pay password are in place but before login, so
        // any data it adds is present at login.
        setup()
        // Registration moved through other screens, so login is made current again before typing
        // into it.
        current = login
        return logIn(login, ann)
    }

    private fun AppRun.user(phone: String): Store.User = server.user(phone)!!

    /** Logs out (as the settings page does) and in as the other user. */
    private fun AppRun.switchTo(phone: String): Activity {
        (app as BaseAPP).exitToLogin()
        settle()
        return logIn(next()!!, phone)
    }

    private fun AppRun.tab(home: Activity, index: Int) {
        tap(home.findViewById<ViewGroup>(R.id.btl_home).getChildAt(index))
        settle()
    }

    /** Taps the message card that shows this text (its clickable frame). */
    private fun AppRun.card(text: String) {
        // Climbs parents until one has a click listener, since the text view may sit inside the
        // clickable frame; the AssertionError lists the texts on screen.
        var v: View = find(text) ?: throw AssertionError("no card \"$text\": ${texts()}")
        while (!v.hasOnClickListeners()) v = v.parent as View
        tap(v)
        settle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Ann sends from the chat with Bob (amount, title, pay password); the card shows in the chat. */
    private fun AppRun.sendRed(money: String, title: String, count: String? = null) {
        click("红包")
        next()
        // The count is typed only when given, as for the group packet; one-to-one sends leave the
        // field as it is.
        count?.let { type(R.id.et_red_packet_num, it) }
        type(R.id.et_red_packet_money, money)
        type(R.id.et_red_packet_content, title)
        click("发红包")
        // No confirm button is pressed after the pay password; settle lets the send finish before
        // the caller checks the toast.
        type(R.id.sdk_et_pay_password, "123456")
        settle()
    }

    /** Contacts tab, the friend's profile, its send-message entry: the chat opens. */
    private fun AppRun.chatWith(home: Activity, name: String): Activity {
        tab(home, 1)
        card(name)
        next()
        click("发消息")
        return next()!!
    }

    private fun AppRun.annChatsWithBob(setup: () -> Unit = {}): Activity = chatWith(twoUsers(setup), "Bob")

    private fun AppRun.bobOpensChatWithAnn() {
        chatWith(switchTo(bob), "Ann")
    }

    /** Bob's chat with Ann opened again (its texts). */
    private fun AppRun.bobOpensChatWithAnnAgain(): List<String> {
        // Opens the chat directly instead of through the contacts tab; these tests pass type 1 for
        // one-to-one chats and 2 for the group.
        ContactUtils.startChatActivity(user(ann).tencentId, 1, "Ann", null)
        return texts(next()!!.window.decorView)
    }

    @Test
    fun redPacketOneToOneSentClaimedAndRecorded() = AppRun().use { run ->
        val chat = run.annChatsWithBob()
        run.sendRed("8", "开心")
        assertEquals("红包发送成功", toast())
        // 100 less the 8 sent leaves 92.00, compared with two decimals as the server keeps it.
        assertEquals(BigDecimal("92.00"), run.server.balance(run.user(ann).id))
        // Reopening the chat from its intent lets texts() see the new card.
        run.open(chat.intent)
        assertTrue(run.texts().containsAll(listOf("开心", "领取红包")))

        run.bobOpensChatWithAnn()
        run.card("领取红包")
        assertTrue(run.texts().contains("Ann的红包"))
        val players = ArrayList<android.media.MediaPlayer>()
        // Records each MediaPlayer created from here on so the grab's sound can be checked below.
        ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        run.press(R.id.iv_red_envelope_open)
        run.next()
        assertTrue(run.texts().containsAll(listOf("我是Ann共发出", "1个红包共8.00,已被抢光", "8.00元")))
        // the grab's sound (the asset open_red_music2.mp3) was prepared, played through, then released
        assertTrue(players.any { org.robolectric.Shadows.shadowOf(it).let { p -> p.state == ShadowMediaPlayer.State.END && p.currentPositionRaw >= p.durationRaw } })
        // A one-to-one packet has a single share, so Bob gets the whole 8.00.
        assertEquals(BigDecimal("8.00"), run.server.balance(run.user(bob).id))
        // records: received this month
        run.click("红包记录")
        run.next()
        assertTrue(run.texts().toString(), run.texts().contains("8.00"))
        // the card is taken, a money tip follows it; a second tap only shows the details (530)
        val texts = run.bobOpensChatWithAnnAgain()
        assertTrue(texts.toString(), texts.containsAll(listOf("已领取", "[红包]")))
        run.card("已领取")
        run.next()
        assertTrue(run.texts().contains("红包详情"))
        // The second tap leaves Bob's balance at 8.00.
        assertEquals(BigDecimal("8.00"), run.server.balance(run.user(bob).id))
    }

    @Test
    fun groupRedPacketSplitsAmongMembersAndRunsOut() = AppRun().use { run ->
        run.twoUsers()
        // The group exists in the IM cloud and on the stub server, with both users as members.
        IMCloud.get().createGroup("g1", "Team", "Public", run.user(ann).tencentId, run.user(bob).tencentId)
        run.server.addGroup("g1", "Team", run.user(ann).tencentId, run.user(bob).tencentId)
        ContactUtils.startChatActivity("g1", 2, "Team", "Public")
        run.next()
        // 10 split into 2 packets: Ann grabs one, then Bob, logged in after her, grabs the other.
        run.sendRed("10", "大家好", count = "2")
        assertEquals("红包发送成功", toast())
        ContactUtils.startChatActivity("g1", 2, "Team", "Public")
        run.next()
        run.card("领取红包")
        run.press(R.id.iv_red_envelope_open)
        run.next()
        run.switchTo(bob)
        ContactUtils.startChatActivity("g1", 2, "Team", "Public")
        run.next()
        run.card("领取红包")
        run.press(R.id.iv_red_envelope_open)
        run.next()
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("2个红包共10.00,已被抢光", "手气最佳")))
        // Whatever the split, the two balances sum to 100: Ann's 90 left plus her share, plus
        // Bob's share.
        assertEquals(BigDecimal("100.00"), run.server.balance(run.user(ann).id).add(run.server.balance(run.user(bob).id)))
    }

    @Test
    fun expiredRedPacketIsRefundedAndSaysSo() = AppRun().use { run ->
        run.annChatsWithBob()
        run.sendRed("5", "过期")
        // Moves the stub server's clock 86400 seconds, one day, ahead before Bob tries to claim.
        run.server.advanceClock(86400)
        run.bobOpensChatWithAnn()
        run.card("领取红包")
        assertEquals("该红包超时未领取，已退回", toast())
        // The 5 comes back, so Ann is at 100.00 again.
        assertEquals(BigDecimal("100.00"), run.server.balance(run.user(ann).id))
        run.next()
        assertTrue(run.bobOpensChatWithAnnAgain().contains("已过期"))
    }

    @Test
    fun transferWithNoteReceivedByTheOther() = AppRun().use { run ->
        val chat = run.annChatsWithBob()
        run.click("转账")
        run.next()
        // with two decimals typed, the whole-number part still takes a digit
        run.type(R.id.et_transfer_money, "0.55")
        run.current.findViewById<EditText>(R.id.et_transfer_money).text.insert(0, "2")
        assertEquals("20.55", run.current.findViewById<EditText>(R.id.et_transfer_money).text.toString())
        // The amount is then replaced with a plain 20 before the note is added.
        run.type(R.id.et_transfer_money, "20")
        run.press(R.id.tv_add_explain)
        run.type(R.id.dialog_message, "饭钱")
        run.click("确定")
        run.press(R.id.btn_transfer_sure)
        run.type(R.id.sdk_et_pay_password, "123456")
        settle()
        assertEquals("转账成功", toast())
        // 100 less the 20 sent leaves 80.00.
        assertEquals(BigDecimal("80.00"), run.server.balance(run.user(ann).id))
        run.open(chat.intent)
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("￥20", "饭钱")))

        run.bobOpensChatWithAnn()
        val bobChat = run.current
        run.card("饭钱")
        val info = run.next()!!
        assertTrue(run.texts().containsAll(listOf("20.00", "待您收款")))
        run.press(R.id.btn_collection)
        assertTrue(run.texts().contains("您已收款"))
        assertEquals(BigDecimal("20.00"), run.server.balance(run.user(bob).id))
        // back: the chat records the card as received
        info.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        org.robolectric.Shadows.shadowOf(bobChat).receiveResult(info.intent, org.robolectric.Shadows.shadowOf(info).resultCode,
            org.robolectric.Shadows.shadowOf(info).resultIntent)
        settle()
        assertTrue(run.texts(bobChat.window.decorView).toString(), run.texts(bobChat.window.decorView).contains("已收款"))
    }

    @Test
    fun sendScreenAsksForAPayPasswordFirst() = AppRun().use { run ->
        run.annChatsWithBob()
        run.bobOpensChatWithAnn()
        run.click("红包")
        // Bob has no pay password, so pressing send leads to the set-password screen instead of
        // payment.
        val send = run.next()!!
        run.type(R.id.et_red_packet_money, "1")
        run.press(R.id.btn_send_red_packet)
        assertEquals("支付密码未设置,请先设置支付密码。", toast())
        val set = run.next()!!
        run.press(R.id.btn_send_code)
        run.type(R.id.et_sms_code, run.server.lastSmsCode(bob))
        run.type(R.id.et_pay_password, "111222")
        run.press(R.id.btn_save)
        assertEquals("111222", run.user(bob).payPassword)
        // The set screen's result is fed back to the send screen, which is made current again so
        // send can be pressed a second time.
        org.robolectric.Shadows.shadowOf(send).receiveResult(set.intent, org.robolectric.Shadows.shadowOf(set).resultCode,
            org.robolectric.Shadows.shadowOf(set).resultIntent)
        run.current = send
        run.press(R.id.btn_send_red_packet)
        // with the password set the amount rules run: Bob has no money
        assertEquals("余额不足", toast())
    }

    @Test
    fun idCardSentAndOpenedByTheReceiver() = AppRun().use { run ->
        run.annChatsWithBob {
            // Cat is a friend kept in Ann's secret room: the card list hides Cat
            val cat = run.server.addUser("13700000043", "secret1", "Cat")
            IMCloud.get().setUserProfile(cat.tencentId, "Cat", "")
            IMCloud.get().addFriend(run.user(ann).tencentId, cat.tencentId)
            // Ann's secrets map holds Cat's IM id with a code, which is what keeps Cat out of the
            // card list.
            run.user(ann).secrets[cat.tencentId] = "888888"
        }
        run.click("名片")
        run.next()
        assertTrue(run.texts().toString(), run.texts().contains("Bob") && !run.texts().contains("Cat"))
        run.card("Bob")
        run.card("确定")
        // Besides the picker flow above, a card for Bob is sent straight through ChatLayoutSetting
        // with empty avatar fields.
        ChatLayoutSetting.getInstance(run.app).sendIdCardMsg(run.user(bob).tencentId, "", "Bob", "") // a card with no avatar
        run.bobOpensChatWithAnn()
        assertTrue(run.texts().toString(), run.texts().containsAll(listOf("Bob", "消息无法显示")))
        run.card("Bob")
        val info = run.next()!!
        assertEquals("FriendInfoActivity", info.javaClass.simpleName)
        // The info screen receives Bob's IM id through the chatId extra.
        assertEquals(run.user(bob).tencentId, info.intent.getStringExtra("chatId"))
    }

    @Test
    fun pokeSentAndShown() = AppRun().use { run ->
        run.annChatsWithBob()
        run.click("戳一戳")
        // The poke prompt names the chat partner, Bob.
        assertTrue(run.texts().contains("向Bob发起通知"))
        run.click("发送")
        run.bobOpensChatWithAnn()
        // Only some text containing the poke character is required on Bob's side.
        assertTrue(run.texts().toString(), run.texts().any { it.contains("戳") })
    }
}
