package com.fenvoro.im.module.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.awaitOnMain
import com.fenvoro.im.module.myself.ui.MySelfFragment
import com.fenvoro.im.service.ServiceFactory
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.repository.BaseRetrofitClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** The home shell: a tap on a bottom tab shows that tab's page. */
@RunWith(RobolectricTestRunner::class)
class HomeJobTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start()
        System.setProperty(BaseRetrofitClient.SERVER_URL_PROPERTY, server.baseUrl())
        MyLocalUserRepository.clean()
        server.addUser("13600000001", "secret1", "Ann")
        awaitOnMain(ServiceFactory.getInstance().getLoginService().doLogin("13600000001", "secret1", "86")).getOrThrow()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    @Test
    fun tabsSwitchPages() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle(10)
        val tabs = activity.findViewById<ViewGroup>(R.id.btl_home)
        assertEquals(6, tabs.childCount)
        assertTrue(texts(tabs).containsAll(listOf("消息", "通讯录", "我的")))

        tap(tabs.getChildAt(5))
        settle()

        val pager = activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_home)
        assertEquals(5, pager.currentItem)
        val page = activity.supportFragmentManager.fragments.first { it is MySelfFragment }
        assertTrue(texts(page.requireView()).contains("Ann"))
    }
}
