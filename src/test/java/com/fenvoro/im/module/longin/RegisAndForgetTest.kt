package com.fenvoro.im.module.longin

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.fenvoro.im.R
import com.fenvoro.im.module.longin.ui.ForgetFragment
import com.fenvoro.im.module.longin.ui.RegisFragment
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.repository.BaseRetrofitClient
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Register and reset-password screens, typed into and run against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RegisAndForgetTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        System.setProperty(BaseRetrofitClient.SERVER_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun open(fragment: Class<*>): Activity {
        val intent: Intent = CommonFragmentActivity.buildStartIntent(
            ApplicationProvider.getApplicationContext<android.content.Context>(), fragment, null, false
        )
        val activity = Robolectric.buildActivity(CommonFragmentActivity::class.java, intent).setup().get()
        settle(5)
        return activity
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun registerChecksTheSmsCodeThenCreatesTheAccount() {
        val activity = open(RegisFragment::class.java)
        activity.type(R.id.cet_reg_phone, "13900000001")
        tap(activity.findViewById(R.id.btn_send_code))
        settle()
        val code = server.lastSmsCode("13900000001")
        assertNotNull(code)

        activity.type(R.id.cet_reg_code, code!!)
        activity.type(R.id.cet_reg_username, "Carol")
        activity.type(R.id.cet_reg_password, "pass123")
        activity.type(R.id.cet_reg_confirm_password, "pass123")
        activity.findViewById<android.widget.RadioButton>(R.id.rb_woman).isChecked = true
        tap(activity.findViewById(R.id.btn_register))
        settle()

        val user = server.user("13900000001")
        assertNotNull(user)
        assertEquals("pass123", user!!.password)
        assertEquals("Carol", user.nickname)
        assertEquals("female", user.gender)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun registerWithAWrongCodeCreatesNoAccount() {
        val activity = open(RegisFragment::class.java)
        activity.type(R.id.cet_reg_phone, "13900000002")
        tap(activity.findViewById(R.id.btn_send_code))
        settle()
        activity.type(R.id.cet_reg_code, "000000".takeIf { it != server.lastSmsCode("13900000002") } ?: "111111")
        activity.type(R.id.cet_reg_username, "Dan")
        activity.type(R.id.cet_reg_password, "pass123")
        activity.type(R.id.cet_reg_confirm_password, "pass123")
        tap(activity.findViewById(R.id.btn_register))
        settle()

        assertNull(server.user("13900000002"))
    }

    @Test
    fun forgetSendsTheCodeOnlyForAnAccountAndResetsThePassword() {
        server.addUser("13900000003", "oldpass", "Eve")
        val activity = open(ForgetFragment::class.java)
        activity.type(R.id.cet_phone, "13900000003")
        tap(activity.findViewById(R.id.btn_send_code))
        settle()
        val code = server.lastSmsCode("13900000003")
        assertNotNull(code)

        activity.type(R.id.cet_code, code!!)
        activity.type(R.id.cet_password, "newpass")
        tap(activity.findViewById(R.id.btn_confirm))
        settle()

        assertEquals("newpass", server.user("13900000003")!!.password)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forgetSendsNoCodeToAPhoneWithoutAccount() {
        val activity = open(ForgetFragment::class.java)
        activity.type(R.id.cet_phone, "13900000004")
        tap(activity.findViewById(R.id.btn_send_code))
        settle()

        assertNull(server.lastSmsCode("13900000004"))
    }
}
