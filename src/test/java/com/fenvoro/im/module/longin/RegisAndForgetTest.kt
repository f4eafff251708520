/*
 * Covers registration and password reset, both reached from the login screen. open taps an entry
 * there and returns the login screen and the new screen as a pair. register fills the form in a
 * set order: it requests a code, reads the code the server recorded for that phone, and passes it
 * through the code lambda. A test can therefore send the code unchanged or swap it for a wrong
 * one. Outcomes are checked on the server's user records, on toasts, and by logging in afterwards
 * with run.login.
 */
package com.fenvoro.im.module.longin

import android.app.Activity
import android.widget.EditText
import android.widget.RadioButton
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.module.home.HomeActivity
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Register and reset-password, reached from the login screen and run against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegisAndForgetTest {

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.tapAndSettle(id: Int) {
        tap(findViewById(id))
        settle()
    }

    /** From the login screen, the entry with [id] opened; returns both screens. */
    private fun AppRun.open(id: Int): Pair<Activity, Activity> {
        val login = toLogin()
        tap(login.findViewById(id))
        // next()!! throws if the tap opened no screen.
        return login to next()!!
    }

    private fun AppRun.register(phone: String, code: (String) -> String): Activity {
        val (login, regis) = open(R.id.tv_regis)
        regis.type(R.id.cet_reg_phone, phone)
        // The code must be requested first, or lastSmsCode returns null and the !! below throws.
        regis.tapAndSettle(R.id.btn_send_code)
        regis.type(R.id.cet_reg_code, code(server.lastSmsCode(phone)!!))
        regis.type(R.id.cet_reg_username, "Carol")
        regis.type(R.id.cet_reg_password, "pass123")
        regis.type(R.id.cet_reg_confirm_password, "pass123")
        // Ticking the woman option is what the first test sees stored as "female" on the server.
        regis.findViewById<RadioButton>(R.id.rb_woman).isChecked = true
        regis.tapAndSettle(R.id.btn_register)
        // Returns the login screen, not the registration screen, so the caller can log in after
        // registration closes.
        return login
    }

    @Test
    fun aRegisteredUserCanLogIn() = AppRun().use { run ->
        val login = run.register("13900000001") { it }

        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        assertEquals("female", run.server.user("13900000001")!!.gender)
        assertEquals(HomeActivity::class.java, run.login(login, "13900000001", "pass123")!!.javaClass)
    }

    @Test
    fun registerWithAWrongCodeCreatesNoAccount() = AppRun().use { run ->
        run.register("13900000002") { if (it == "000000") "111111" else "000000" }

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A null user means the server created no account for this phone.
        assertNull(run.server.user("13900000002"))
    }

    @Test
    fun aResetPasswordReplacesTheOldOne() = AppRun().use { run ->
        run.server.addUser("13900000003", "oldpass", "Eve")
        val (login, forget) = run.open(R.id.tv_forget_password)
        forget.type(R.id.cet_phone, "13900000003")
        forget.tapAndSettle(R.id.btn_send_code)
        forget.type(R.id.cet_code, run.server.lastSmsCode("13900000003")!!)
        forget.type(R.id.cet_password, "newpass")
        forget.tapAndSettle(R.id.btn_confirm)

        // A successful reset closes the reset screen.
        assertTrue(forget.isFinishing)
        // The old password is refused once the reset has gone through.
        assertNull(run.login(login, "13900000003", "oldpass"))
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java, run.login(login, "13900000003", "newpass")!!.javaClass)
    }

    @Test
    fun resetSendsNoCodeToAPhoneWithoutAccount() = AppRun().use { run ->
        val (_, forget) = run.open(R.id.tv_forget_password)
        forget.type(R.id.cet_phone, "13900000004")
        forget.tapAndSettle(R.id.btn_send_code)

        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast())
        // No code is recorded, because the server refuses to send one to a phone with no account.
        assertNull(run.server.lastSmsCode("13900000004"))
    }
}
