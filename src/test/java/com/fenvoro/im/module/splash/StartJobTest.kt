package com.fenvoro.im.module.splash

import com.fenvoro.im.AppRun
import com.fenvoro.im.module.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    @Test
    fun firstLaunchConsentThenLoginThenHome() = AppRun().use { run ->
        run.server.addUser("13700000011", "secret1", "Ann")
        val home = run.loginFromStart("13700000011", "secret1")
        assertEquals(HomeActivity::class.java, home.javaClass)
    }
}
