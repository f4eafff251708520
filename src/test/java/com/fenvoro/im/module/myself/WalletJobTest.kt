package com.fenvoro.im.module.myself

import android.app.Activity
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
    private val phone = "13700000031"

    /** Logs in from the start and taps the my tab; the wallet is opened (and more) per test. */
    private fun AppRun.myPage(setup: (Store.User) -> Unit = {}): Activity {
        val user = server.addUser(phone, "secret1", "Ann")
        setup(user)
        val home = loginFromStart(phone, "secret1")
        tap(home.findViewById<ViewGroup>(R.id.btl_home).getChildAt(5))
        settle()
        return home
    }

    private fun AppRun.wallet(setup: (Store.User) -> Unit = {}): Activity {
        val home = myPage { it.walletOpened = true; setup(it) }
        tap(home.findViewById(R.id.cv_my_wallet))
        settle()
        return next()!!
    }

    private fun <T : View> AppRun.view(id: Int): T = windows().asReversed().firstNotNullOf { it.findViewById<T>(id) }

    private fun AppRun.type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun AppRun.press(id: Int) {
        tap(view(id))
        settle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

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
        assertEquals("请认真阅读并勾选同意支付服务协议", toast())
        run.view<CheckBox>(R.id.cb_agree_agreement).isChecked = true
        run.press(R.id.btn_agree_agreement)
        run.next()
        run.type(R.id.et_name, "张三")
        run.type(R.id.et_id_card, "11010119900307123X")
        run.press(R.id.btn_sure)
        // the face stand-in answers that the device cannot verify: the wallet stays closed
        assertEquals("人脸认证失败", toast())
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
        run.type(R.id.sdk_et_pay_password, run.server.lastSmsCode("13900000001"))
        settle()
        val order = run.server.orders(run.server.user(phone).id).single { it.kind == "recharge" }
        assertTrue(order.confirmed && !order.paid)
        assertEquals(BigDecimal("0.00"), run.server.balance(run.server.user(phone).id))
        run.server.setPaid(order.id)
        run.current.finish()
        run.open(wallet.intent)
        assertEquals("¥50.0", run.view<TextView>(R.id.tv_my_money).text.toString())
    }
}
