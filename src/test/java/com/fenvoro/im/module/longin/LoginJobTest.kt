/*
 * Drives the login screen from the app's first launch through AppRun. Each test opens its own
 * AppRun inside use and seeds users on run.server. It then types into the real views, taps, and
 * calls settle() so queued work runs before anything is checked. The checks read the latest toast,
 * the token and password kept by MyLocalUserRepository, and the user that V2TIMManager reports as
 * logged in. run.next() hands over each newly opened screen in turn, and run.login returns null
 * when no screen follows, so a refused login shows up as null.
 */
package com.fenvoro.im.module.longin

import android.app.Activity
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.module.home.HomeActivity
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.common.MyLocalUserRepository
import com.tencent.imsdk.v2.IMCloud
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The login screen from the first launch: password login, new-device check, region code, expiry. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    @Test
    fun loginSavesTheLoginSignsInToImAndOpensHome() = AppRun().use { run ->
        val user = run.server.addUser("13700000001", "secret1", "Ann")
        // Setting friVerify to 1 on the server lets the test check that logging in copies this
        // privacy value into the IM profile's allowType.
        user.privacy["friVerify"] = 1

        // loginFromStart walks from launch through the login screen and returns the activity the
        // login lands on.
        val home = run.loginFromStart("13700000001", "secret1")

        assertEquals(HomeActivity::class.java, home.javaClass)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // A successful login keeps both the server's token and the typed password locally.
        assertEquals(user.token, MyLocalUserRepository.instance.getToken())
        assertEquals("secret1", MyLocalUserRepository.instance.getAcPWD())
        assertEquals(user.tencentId, V2TIMManager.getInstance().loginUser)
        assertEquals(1, IMCloud.get().userProfile(user.tencentId).allowType)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() = AppRun().use { run ->
        run.server.addUser("13700000002", "secret2", "Bob")
        val login = run.toLogin()

        // run.login returns null here because the refused login opens no new screen.
        assertNull(run.login(login, "13700000002", "nope"))

        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        // After a refused login the stored token is still the empty string.
        assertEquals("", MyLocalUserRepository.instance.getToken())
    }

    @Test
    fun theScreenRefusesAnEmptyFieldAndAnUntickedAgreement() = AppRun().use { run ->
        run.server.addUser("13700000003", "secret3", "Cat")
        val login = run.toLogin()
        login.findViewById<EditText>(R.id.cet_login_account).setText("13700000003")
        login.findViewById<EditText>(R.id.cet_login_password).setText("")
        tap(login.findViewById(R.id.btn_login))
        settle()
        // The empty-password check comes before the agreement check, so this toast appears even
        // though the box is unticked.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())

        login.findViewById<EditText>(R.id.cet_login_password).setText("secret3")
        tap(login.findViewById(R.id.btn_login))
        settle()
        // With both fields filled, the unticked agreement is what blocks the login, and the server
        // user never gets a token.
        assertEquals("请先阅读协议并勾选同意", ShadowToast.getTextOfLatestToast())
        assertTrue(run.server.user("13700000003")!!.token.isEmpty())
    }

    @Test
    fun aNewDeviceIsCheckedBySmsThenLoggedIn() = AppRun().use { run ->
        val user = run.server.addUser("13700000004", "secret4", "Dan")
        // The account already lists another device, so logging in from this one counts as new and
        // stops at an SMS check.
        user.devices.add("another-phone")
        val login = run.toLogin()

        assertNull(run.login(login, "13700000004", "secret4"))
        run.click("获取验证码")
        val dialog = run.windows().last()
        assertTrue(run.texts(dialog).contains("安全验证"))
        // Picks a code that cannot match the one sent: "000000", unless that was the sent code, in
        // which case "111111".
        dialog.findViewById<EditText>(R.id.dialog_message).setText("000000".takeIf { it != run.server.lastSmsCode("13700000004") } ?: "111111")
        run.click("验证")
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // A wrong code opens no screen.
        assertNull(run.next())

        // The second attempt logs in again and asks for a fresh code; that dialog is again the
        // newest window.
        assertNull(run.login(login, "13700000004", "secret4"))
        run.click("获取验证码")
        run.windows().last().findViewById<EditText>(R.id.dialog_message).setText(run.server.lastSmsCode("13700000004"))
        run.click("验证")

        assertEquals(HomeActivity::class.java, run.next()!!.javaClass)
        assertEquals(user.tencentId, V2TIMManager.getInstance().loginUser)
        // Two devices: the one already listed plus this phone, added once the code passes.
        assertEquals(2, user.devices.size)
    }

    @Test
    fun aRegionCodeChosenFromTheSearchedListShowsOnLogin() = AppRun().use { run ->
        val login = run.toLogin()
        tap(login.findViewById(R.id.tv_choose_location))
        val chooser = run.next()!!
        // Before searching, the full list shows the China entry. Searching 日本 with the keyboard's
        // search action filters it out.
        assertTrue(run.texts().contains("(86)  中国"))
        chooser.findViewById<EditText>(R.id.sdk_edit_input).apply {
            setText("日本")
            onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }
        settle()
        assertFalse(run.texts().contains("(86)  中国"))

        run.click("(81)  日本")
        // The chooser sets its result and finishes, and returnResult delivers that result to the
        // login screen.
        returnResult(chooser, login)

        // The label shows the region name, then its code in full-width brackets.
        assertEquals("国家/地区 日本（81）", login.findViewById<TextView>(R.id.tv_choose_location).text.toString())
    }

    @Test
    fun aLoginReplacedElsewhereEndsOnTheLoginScreen() = AppRun().use { run ->
        val user = run.server.addUser("13700000006", "secret6", "Fay")
        run.loginFromStart("13700000006", "secret6")
        // Changing the server-side token makes the token stored on the phone stale.
        user.token = "a-newer-login"

        // Relaunching: the first next() is the launch screen, and the second is the login screen
        // the stale token sends the user to.
        run.launch()
        run.next()
        val login = run.next()!!

        assertEquals("已在其他地方登录，请重新登录", ShadowToast.getTextOfLatestToast())
        // A visible agreement box shows that the full login form is back, as on a first start.
        assertTrue(login.findViewById<CheckBox>(R.id.cb_agree_agreement).isShown)
        assertEquals("", MyLocalUserRepository.instance.getToken())
        // The stale login also signs the user out of the IM SDK.
        assertNull(V2TIMManager.getInstance().loginUser)
    }

    /** Hands the result the finished [from] set back to [to], as the system does on finish(). */
    private fun returnResult(from: Activity, to: Activity) {
        assertTrue(from.isFinishing)
        // Passes the original intent, plus the finished screen's result code and data, to the
        // waiting screen.
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        settle(3)
    }
}
