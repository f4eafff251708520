/*
 * Checks what happens from launch: the consent dialog and what accepting or refusing it stores,
 * routing to login or home, the gesture lock, links into friend and group profiles, and the
 * agreement pages. fragment() reads the first fragment of the current CommonFragmentActivity,
 * which is how the login and agreement screens are told apart. loadedUrl() reads the page that the
 * agreement screen's WebView last loaded. Each test runs in its own AppRun.
 */
package com.fenvoro.im.module.splash

import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.module.home.HomeActivity
import com.fenvoro.im.module.longin.ui.LoginFragment
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.common.BaseConstant
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.MMKVUtils
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.AgreementFragment
import com.im.sdk.base.network.timhttp.FriendInfoActivity
import com.github.ihsg.patternlocker.PatternLockerView
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.FriendProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The jobs of the launch: consent, routing, the gesture lock, links, agreement pages. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    /**
     * Throws if the current activity is not a CommonFragmentActivity or has no fragment.
     */
    private fun AppRun.fragment(): androidx.fragment.app.Fragment =
        (current as CommonFragmentActivity).supportFragmentManager.fragments.first()

    /** The URL of the page AgentWeb loads into the agreement screen's web frame. */
    private fun AppRun.loadedUrl(): String? =
        shadowOf(current.findViewById<android.view.ViewGroup>(R.id.wv_ll).getChildAt(0) as WebView).lastLoadedUrl

    @Test
    fun firstLaunchStoresAgreementAndAgreeingOpensLogin() = AppRun().use { run ->
        val splash = run.launch()
        assertTrue(run.texts().containsAll(listOf("用户须知", "拒绝并退出", "同意")))
        assertTrue(run.texts().any { "《用户协议》" in it && "《隐私政策》" in it })
        // The agreement links are saved from the server during launch, before the user agrees.
        assertEquals(run.server.baseUrl() + "Home/Index/registerAccord.html",
            MyLocalUserRepository.instance.getAgreementModel()!!.register)

        run.click("同意")

        // Agreeing stores first-open as true; refusing leaves it false and starts nothing.
        assertTrue(MyLocalUserRepository.instance.getFirstOpen())
        assertTrue(splash.isFinishing)
        run.next()
        assertTrue(run.fragment() is LoginFragment)
    }

    @Test
    fun refusingEndsTheApp() = AppRun().use { run ->
        val splash = run.launch()
        run.click("拒绝并退出")
        assertTrue(splash.isFinishing)
        assertFalse(MyLocalUserRepository.instance.getFirstOpen())
        assertNull(run.next())
    }

    @Test
    fun laterLaunchGoesStraightToLoginOrHome() = AppRun().use { run ->
        MyLocalUserRepository.instance.saveFirstOpen(true)
        run.launch()
        assertFalse(run.texts().contains("用户须知"))
        run.next()
        assertTrue(run.fragment() is LoginFragment)

        run.server.addUser("13700000012", "secret1", "Ann")
        run.loginFromStart("13700000012", "secret1")
        // After a login, a new launch goes straight to HomeActivity.
        run.launch()
        assertEquals(HomeActivity::class.java, run.next()!!.javaClass)
    }

    @Test
    fun gestureLockAsksFirstAtLaunch() = AppRun().use { run ->
        run.server.addUser("13700000013", "secret1", "Ann")
        run.loginFromStart("13700000013", "secret1")
        // 0124 is the points 0, 1, 2, 4, so drawing 0, 1, 2, 5 is wrong and opens nothing.
        MyLocalUserRepository.getInstance().saveGestureLock("0124")

        run.launch()
        assertTrue(run.texts().contains("欢迎您，Ann"))
        val pattern = run.windows().last().findViewById<PatternLockerView>(R.id.patternLockerView)
        run.draw(pattern, listOf(0, 1, 2, 5))
        assertTrue(run.texts().contains("密码错误，还剩4次机会"))
        assertNull(run.next())

        run.draw(pattern, listOf(0, 1, 2, 4))
        assertEquals(HomeActivity::class.java, run.next()!!.javaClass)

        run.launch()
        // Forgetting the gesture and confirming clears both the lock and the token, then returns
        // to login.
        run.click("忘记手势")
        run.click("确定")
        assertEquals("", MyLocalUserRepository.instance.getGestureLock())
        assertEquals("", MyLocalUserRepository.instance.getToken())
        run.next()
        assertTrue(run.fragment() is LoginFragment)
    }

    @Test
    fun linkOpensFriendProfileWhenLoggedIn() = AppRun().use { run ->
        run.server.addUser("13700000014", "secret1", "Ann")
        run.loginFromStart("13700000014", "secret1")
        val link = Uri.parse("https://www.app.example/Home/Index/skip?toStartAddFriend=im10002&friendKey=K2")
        val intent = Intent(Intent.ACTION_VIEW, link).setPackage(run.app.packageName)
        // The package manager resolves the view link to SplashActivity.
        val target = run.app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, target.name)

        run.launch(intent.setClassName(run.app, target.name))

        // Drains every activity started so far; exactly one of them is the friend profile.
        val started = generateSequence { shadowOf(run.app).nextStartedActivity }.toList()
        val profile = started.single { it.component!!.className == FriendInfoActivity::class.java.name }
        assertEquals("im10002", profile.getStringExtra("chatId"))
        assertEquals("K2", profile.getStringExtra("userFriendKey"))

        run.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app.example/Home/Index/skip?toStartAddGroup=@grp1"))
            .setClassName(run.app, target.name))
        val group = generateSequence { shadowOf(run.app).nextStartedActivity }.toList()
        // A group link starts HomeActivity first, then the group profile carrying the group id.
        assertEquals(listOf(HomeActivity::class.java.name, FriendProfileActivity::class.java.name), group.map { it.component!!.className })
        assertEquals("@grp1", group.last().getStringExtra("groupId"))
    }

    @Test
    fun agreementLinksOpenTheirPages() = AppRun().use { run ->
        run.launch()
        val message = run.windows().last().let { w -> run.texts(w).first { "《用户协议》" in it } }
            .let { text -> run.find(text) as TextView }
        val spans = (message.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The first clickable span in the consent text opens the user agreement.
        spans[0].onClick(message)
        run.next()
        assertTrue(run.fragment() is AgreementFragment)
        assertEquals(run.server.baseUrl() + "Home/Index/registerAccord.html", run.loadedUrl())

        run.click("同意")
        run.next()
        tap(run.current.findViewById(R.id.tv_privacy_agreement))
        run.next()
        assertEquals(run.server.baseUrl() + "Home/Index/privacyAccord.html", run.loadedUrl())
    }

    @Test
    fun anAgreementLinkTappedBeforeTheAgreementArrivesAsksForItAgain() = AppRun().use { run ->
        val login = run.toLogin()
        // as if the page's own request had failed
        MMKVUtils.instance().removeValue(BaseConstant.SP_USER_AGREEMENT_INFO)
        tap(login.findViewById(R.id.tv_privacy_agreement))
        settle()
        // With the saved agreement removed, the tap opens nothing but fetches the agreement again.
        assertNull(run.next())
        assertNotNull(MyLocalUserRepository.getInstance().getAgreementModel())
    }
}
