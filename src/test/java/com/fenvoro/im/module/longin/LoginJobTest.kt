package com.fenvoro.im.module.longin

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.fenvoro.im.R
import com.fenvoro.im.module.home.HomeActivity
import com.fenvoro.im.module.longin.ui.LoginFragment
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.repository.BaseRetrofitClient
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** Logging in on the login screen signs in to the backend and the IM service, then opens Home. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        System.setProperty(BaseRetrofitClient.SERVER_URL_PROPERTY, server.baseUrl())
        MyLocalUserRepository.clean()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun login(phone: String, password: String): CommonFragmentActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent: Intent = CommonFragmentActivity.buildStartIntent(app as android.content.Context, LoginFragment::class.java, null, false)
        val activity = Robolectric.buildActivity(CommonFragmentActivity::class.java, intent).setup().get()
        settle(5)
        activity.findViewById<EditText>(R.id.cet_login_account).setText(phone)
        activity.findViewById<EditText>(R.id.cet_login_password).setText(password)
        activity.findViewById<CheckBox>(R.id.cb_agree_agreement).isChecked = true
        tap(activity.findViewById(R.id.btn_login))
        settle()
        return activity
    }

    @Test
    fun loginOpensHomeSignedInToIm() {
        val user = server.addUser("13700000001", "secret1", "Ann")

        val activity = login("13700000001", "secret1")

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals(user.tencentId, V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun wrongPasswordStaysOnLogin() {
        server.addUser("13700000002", "secret2", "Bob")

        val activity = login("13700000002", "nope")

        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("", MyLocalUserRepository.instance.getToken())
    }
}
