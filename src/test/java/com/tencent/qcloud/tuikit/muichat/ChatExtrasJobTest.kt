package com.tencent.qcloud.tuikit.muichat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.fenvoro.im.AppRun
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.R
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.tencent.imsdk.v2.IMCloud
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.Store
import java.math.BigDecimal

/** The app's chat extras, from the first launch, between two users registered on the register screen. */
@RunWith(RobolectricTestRunner::class)
class ChatExtrasJobTest {
    private val ann = "13700000041"
    private val bob = "13700000042"

    private fun AppRun.type(id: Int, text: String) =
        windows().asReversed().firstNotNullOf { it.findViewById<EditText>(id) }.setText(text)

    private fun AppRun.press(id: Int) {
        tap(windows().asReversed().firstNotNullOf { it.findViewById<View>(id) })
        settle()
    }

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
    private fun AppRun.twoUsers(): Activity {
        launch()
        click("同意")
        val login = next()!!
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
            IMCloud.get().setUserProfile(user(phone).tencentId, nick, "")
        }
        IMCloud.get().addFriend(user(ann).tencentId, user(bob).tencentId)
        user(ann).friends.add(user(bob).tencentId)
        user(bob).friends.add(user(ann).tencentId)
        server.setBalance(user(ann).id, BigDecimal(100))
        user(ann).payPassword = "123456"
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
        var v: View = find(text) ?: throw AssertionError("no card \"$text\": ${texts()}")
        while (!v.hasOnClickListeners()) v = v.parent as View
        tap(v)
        settle()
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun redPacketOneToOneSentAndClaimed() = AppRun().use { run ->
        val home = run.twoUsers()
        run.tab(home, 1)
        run.card("Bob")
        val chat = run.next()!!
        run.click("红包")
        run.next()
        run.type(R.id.et_red_packet_money, "8")
        run.type(R.id.et_red_packet_content, "开心")
        run.press(R.id.btn_send_red_packet)
        run.type(R.id.sdk_et_pay_password, "123456")
        settle()
        assertEquals("红包发送成功", toast())
        assertEquals(BigDecimal("92.00"), run.server.balance(run.user(ann).id))
        run.open(chat.intent)
        println("ANN CHAT " + run.texts())
        assertTrue(run.texts().containsAll(listOf("开心", "领取红包")))

        val bobHome = run.switchTo(bob)
        run.tab(bobHome, 0)
        println("BOB CONV " + run.texts())
        run.card("Ann")
        run.next()
        println("BOB CHAT " + run.texts())
        run.card("领取红包")
        println("DIALOG " + run.texts())
        run.press(R.id.iv_red_envelope_open)
        settle()
        run.next()
        println("INFO " + run.texts())
        assertEquals(BigDecimal("8.00"), run.server.balance(run.user(bob).id))
    }
}
