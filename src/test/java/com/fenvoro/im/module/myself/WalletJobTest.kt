/*
 * Walks the wallet from the my tab through opening it, identity checks, recharge, withdrawal,
 * bills, bank cards and the pay password, with each test in its own AppRun. myPage registers the
 * user, applies the test's changes to the server record, logs in and taps the tab; wallet also
 * marks the wallet opened and enters it. Views are searched through every window from the top
 * down, so dialogs are found before the screens under them. Server calls such as setPaid and
 * balance both arrange states the app cannot reach itself and check what the app's requests
 * changed.
 */
package com.fenvoro.im.module.myself

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.fenvoro.im.module.myself.ui.MyBillFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.math.BigDecimal

/** The wallet jobs, from the first launch: my tab → 我的钱包 and the screens it leads to. */
@RunWith(RobolectricTestRunner::class)
class WalletJobTest {
    /**
     * Phone number of the logged-in user; the pay password screen reads its SMS code.
     */
    private val phone = "13700000031"

    /** Logs in from the start and taps the my tab; the wallet is opened (and more) per test. */
    private fun AppRun.myPage(setup: (Store.User) -> Unit = {}): Activity {
        val user = server.addUser(phone, "secret1", "Ann")
        setup(user)
        val home = loginFromStart(phone, "secret1")
        // The sixth child of the bottom tab bar is taken as the my tab, so this index must follow
        // the bar's layout.
        tap(home.findViewById<ViewGroup>(R.id.btl_home).getChildAt(5))
        settle()
        return home
    }

    private fun AppRun.wallet(setup: (Store.User) -> Unit = {}): Activity {
        // walletOpened is set before the test's own setup runs, so a test can still override it.
        val home = myPage { it.walletOpened = true; setup(it) }
        tap(home.findViewById(R.id.cv_my_wallet))
        settle()
        return next()!!
    }

    /**
     * Windows are searched newest first and the first match is returned; firstNotNullOf throws
     * NoSuchElementException if no window has the id.
     */
    private fun <T : View> AppRun.view(id: Int): T = windows().asReversed().firstNotNullOf { it.findViewById<T>(id) }

    private fun AppRun.type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun AppRun.press(id: Int) {
        // settle after each tap lets the request or screen change it starts finish before the next
        // step.
        tap(view(id))
        settle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Adds one bound card to the server record, with the number under both cardNo and card_no;
     * payment SMS codes go to its mobile.
     */
    private fun card(u: Store.User) {
        u.bankCards.add(mutableMapOf<String, Any>("id" to "7", "bindCardAgrNo" to "AGR7", "cardNo" to "6222020000001234",
            "card_no" to "6222020000001234", "bank_name" to "工商银行", "mobile" to "13900000001"))
    }

    @Test
    fun openWalletRealNameAndFace() = AppRun().use { run ->
        val home = run.myPage()
        tap(home.findViewById(R.id.cv_my_wallet))
        settle()
        run.next()
        assertTrue(run.texts().contains("开通钱包"))
        run.press(R.id.btn_agree_agreement)
        // Agreeing without the checkbox only gives a toast; the box is then checked directly.
        assertEquals("请认真阅读并勾选同意支付服务协议", toast())
        run.view<CheckBox>(R.id.cb_agree_agreement).isChecked = true
        run.press(R.id.btn_agree_agreement)
        run.next()
        run.type(R.id.et_name, "张三")
        run.type(R.id.et_id_card, "11010119900307123X")
        run.press(R.id.btn_sure)
        // the face stand-in answers that the device cannot verify: the wallet stays closed
        assertEquals("人脸认证失败", toast())
        // The open request leaves an order of kind open on the server, which setPaid then marks as
        // paid.
        val check = run.server.orders(run.server.user(phone).id).single { it.kind == "open" }
        assertTrue(!run.server.user(phone).walletOpened)
        // a face check passed at the provider (test code only) opens it: the wallet page follows
        run.server.setPaid(check.id)
        tap(home.findViewById(R.id.cv_my_wallet))
        settle()
        run.next()
        assertTrue(run.texts().contains("我的钱包"))
    }

    @Test
    fun identityAuthenticationFromSettings() = AppRun().use { run ->
        val home = run.myPage()
        tap(home.findViewById(R.id.cv_setting))
        settle()
        run.next()
        run.press(R.id.cv_real_name)
        run.next()
        run.type(R.id.et_real_name, "张三")
        // An id card of 1234 fails; a full-length one then succeeds, and the server records
        // isAuthentication = 1.
        run.type(R.id.et_id_card, "1234")
        run.type(R.id.et_phone, phone)
        run.press(R.id.btn_sure)
        run.next()
        assertTrue(run.texts().contains("认证失败"))
        run.click("重新认证")
        run.next()
        run.type(R.id.et_real_name, "张三")
        run.type(R.id.et_id_card, "11010119900307123X")
        run.type(R.id.et_phone, phone)
        run.press(R.id.btn_sure)
        run.next()
        assertTrue(run.texts().contains("认证成功"))
        assertEquals(1, run.server.user(phone).isAuthentication)
    }

    @Test
    fun balanceShowsOnTheWalletPage() = AppRun().use { run ->
        run.wallet { it.balanceCents = 1250 }
        // 1250 cents shows as ¥12.5 here and 5000 cents as ¥50.0 below, so the text is not padded
        // to two decimals.
        assertEquals("¥12.5", run.view<TextView>(R.id.tv_my_money).text.toString())
    }

    @Test
    fun rechargeWithoutPayPasswordAsksForOneFirst() = AppRun().use { run ->
        run.wallet()
        run.press(R.id.btn_recharge)
        run.next()
        assertTrue(run.texts().contains("设置支付密码"))
    }

    @Test
    fun rechargeStaysUnpaidUntilTheProviderPays() = AppRun().use { run ->
        val wallet = run.wallet { it.payPassword = "123456"; card(it) }
        run.press(R.id.btn_recharge)
        run.next()
        run.type(R.id.et_deal_amount, "50")
        run.press(R.id.btn_next_deal_money)
        assertTrue(run.texts().contains("充值 ¥50"))
        run.click("立即充值")
        // The payment field takes the SMS code sent to the card's mobile, not the pay password.
        run.type(R.id.sdk_et_pay_password, run.server.lastSmsCode("13900000001"))
        settle()
        val order = run.server.orders(run.server.user(phone).id).single { it.kind == "recharge" }
        // The order is confirmed but unpaid, and the balance stays 0.00 until setPaid runs.
        assertTrue(order.confirmed && !order.paid)
        assertEquals(BigDecimal("0.00"), run.server.balance(run.server.user(phone).id))
        run.server.setPaid(order.id)
        // The wallet page is reopened from its first intent so that it reads the new balance.
        run.current.finish()
        run.open(wallet.intent)
        assertEquals("¥50.0", run.view<TextView>(R.id.tv_my_money).text.toString())
    }

    @Test
    fun withdrawChecksAmountPasswordAndFace() = AppRun().use { run ->
        run.wallet { it.balanceCents = 10000; it.payPassword = "123456"; card(it) }
        // Camera and storage permissions are granted up front for the face step that follows.
        shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
        run.press(R.id.btn_drawal_money)
        val deal = run.next()!!
        run.type(R.id.et_deal_amount, "5")
        run.press(R.id.btn_next_deal_money)
        // The amounts are checked in turn: 5 is under the 10.0 minimum, 200 is over the 100.00
        // balance (10000 cents), and 20 passes.
        assertEquals("提现金额不能小于10.0元", toast())
        run.type(R.id.et_deal_amount, "200")
        run.press(R.id.btn_next_deal_money)
        assertEquals("余额不足", toast())
        run.type(R.id.et_deal_amount, "20")
        run.press(R.id.btn_next_deal_money)
        run.click("立即提现")
        run.type(R.id.sdk_et_pay_password, "123456")
        settle()
        val order = run.server.orders(run.server.user(phone).id).single { it.kind == "withdraw" }
        val face = run.next()!!
        run.press(R.id.btn_camera_face)
        val photo = Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        // The camera result is delivered by hand, with an 8 × 8 bitmap under the data extra.
        shadowOf(face).receiveResult(shadowOf(face).nextStartedActivityForResult.intent, Activity.RESULT_OK, photo)
        settle()
        assertTrue(face.isFinishing)
        val faceResult = shadowOf(face).resultIntent
        // the provider has not passed the face check: nothing is paid out
        shadowOf(deal).receiveResult(face.intent, Activity.RESULT_OK, faceResult)
        settle()
        assertEquals("提现失败，请稍后再试", toast())
        // After setPaid, the same face result is delivered again and the withdrawal goes through.
        run.server.setPaid(order.id)
        shadowOf(deal).receiveResult(face.intent, Activity.RESULT_OK, faceResult)
        settle()
        assertEquals("提现成功", toast())
        // 100.00 − 20 = 80.00.
        assertEquals(BigDecimal("80.00"), run.server.balance(run.server.user(phone).id))
    }

    @Test
    fun supportedBanksImage() = AppRun().use { run ->
        run.wallet { it.payPassword = "123456" }
        run.press(R.id.btn_drawal_money)
        run.next()
        run.press(R.id.tv_withdraw_supported_banks)
        run.next()
        assertTrue(run.texts().contains("支持银行"))
    }

    @Test
    fun billsPageOnAndOpenATransfer() = AppRun().use { run ->
        val bob = run.server.addUser("13700000032", "secret2", "Bob")
        run.wallet { me ->
            me.balanceCents = 100000
            // Transfers of 1 to 21 yuan, so the newest one is 21.
            repeat(21) { i -> run.server.transfer(me.id, bob.id, BigDecimal(i + 1), "") }
        }
        run.press(R.id.tv_bill)
        val bills = run.next()!!
        val list = bills.findViewById<RecyclerView>(R.id.sdk_recyclerView)
        // The first page holds 20 rows, and loading more adds the 21st.
        assertEquals(20, list.adapter!!.itemCount)
        // what a pull-up at the end of the list calls (the layout has no footer to drag)
        ((bills as FragmentActivity).supportFragmentManager.fragments[0] as MyBillFragment).onLoadMoreData()
        settle()
        assertEquals(21, list.adapter!!.itemCount)
        // the newest: 21 yuan to Bob
        list.scrollToPosition(0)
        settle(3)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The time column shows the date and the time to the second.
        assertTrue(Regex("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d").matches(row.findViewById<TextView>(R.id.tv_bill_time).text))
        tap(row)
        settle()
        run.next()
        assertTrue(run.texts().containsAll(listOf("转账详情", "21.00", "待对方收款")))
    }

    @Test
    fun bankCardsListAndBindWithSms() = AppRun().use { run ->
        run.wallet { card(it) }
        run.press(R.id.tv_bank_card)
        val banks = run.next()!!
        // Only the last four digits of the card are shown.
        assertTrue(run.texts().contains("**** **** **** 1234"))
        run.press(R.id.btn_add_bank_card)
        run.next()
        run.type(R.id.et_phone, "13900000002")
        run.type(R.id.et_bank_card_no, "6222020000005678")
        run.press(R.id.btn_add_bank_next)
        run.next()
        run.type(R.id.et_bind_sms_code, run.server.lastSmsCode("13900000002"))
        run.press(R.id.btn_bind_confirm)
        assertEquals("绑定成功", toast())
        // Two cards: the one from card() and the one just bound.
        assertEquals(2, run.server.user(phone).bankCards.size)
        run.current.finish()
        run.open(banks.intent)
        assertTrue(run.texts().contains("**** **** **** 5678"))
    }

    @Test
    fun setPayPasswordWithSmsCountdown() = AppRun().use { run ->
        run.wallet()
        run.press(R.id.tv_psw)
        run.next()
        run.press(R.id.btn_send_code)
        assertEquals("发送成功", toast())
        // Two seconds after the send, the button shows a countdown starting with 获取 (5 and stays
        // disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(run.view<TextView>(R.id.btn_send_code).text.startsWith("获取 (5"))
        assertTrue(!run.view<TextView>(R.id.btn_send_code).isEnabled)
        run.type(R.id.et_sms_code, run.server.lastSmsCode(phone))
        run.type(R.id.et_pay_password, "12345")
        run.press(R.id.btn_save)
        // A five-digit password is refused; six digits are saved to the server.
        assertEquals("请输入6位数的密码", toast())
        run.type(R.id.et_pay_password, "654321")
        run.press(R.id.btn_save)
        assertEquals("设置支付密码成功", toast())
        assertEquals("654321", run.server.user(phone).payPassword)
    }
}
