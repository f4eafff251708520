/*
 * Logs a user in through the full start flow against a preset backend and checks what Home does on
 * its own once it opens. A published newer version brings up the upgrade dialog, downloads the APK
 * when confirmed, and sends the install step to the unknown-sources settings page. A version of
 * 1.0.0 shows nothing and leaves Home in front. The backend's secret-room lists end up in the
 * local user repository. Every test fills the server before loginFromStart, because these jobs run
 * while Home is opening.
 */
package com.fenvoro.im.module.home

import android.provider.Settings
import android.widget.TextView
import com.fenvoro.im.AppRun
import com.fenvoro.im.R
import com.fenvoro.im.settle
import com.fenvoro.im.tap
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.network.download.DownloadManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What runs by itself once Home opens: the upgrade check and the secret-room list sync. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobTest {

    /**
     * Adds Ann to the backend and logs her in, returning her backend record; the published version
     * must already be in place when this runs.
     */
    private fun login(run: AppRun) = run.server.addUser("13700000091", "secret1", "Ann").also {
        run.loginFromStart("13700000091", "secret1")
    }

    @Test
    fun newerVersionShowsTheUpgradeDialogAndDownloadsTheApk() = AppRun().use { run ->
        val apk = ByteArray(300_000) { (it % 251).toByte() }
        // The version is published before login so that the check made as Home opens can find it;
        // the byte pattern from it % 251 lets a truncated or reordered download fail the array
        // comparison.
        run.server.publishVersion("1.10.0", "修复了一些问题", 0, apk)
        login(run)
        val dialog = run.windows().last()
        assertEquals("版本号：1.10.0", dialog.findViewById<TextView>(R.id.tv_sdk_update_title).text.toString())
        assertEquals("修复了一些问题", dialog.findViewById<TextView>(R.id.sdk_tv_update_info).text.toString())

        tap(dialog.findViewById(R.id.sdk_btn_ok))
        settle()
        // 300,000 bytes show as 0.3M on both sides of the slash, so the progress text reads as a
        // finished download.
        assertEquals("0.3M/0.3M", dialog.findViewById<TextView>(R.id.sdk_tvProgress).text.toString())
        assertArrayEquals(apk, DownloadManager.getDownloadTempFile("1.10.0").readBytes())
        // installing needs the unknown-sources permission first
        run.click("确定")
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(run.current).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun sameVersionSaysNothing() = AppRun().use { run ->
        run.server.publishVersion("1.0.0", "同一版本", 0, ByteArray(10))
        login(run)
        // Finding no view with the release-notes text shows that no dialog was built.
        assertNull(run.find("同一版本"))
        assertTrue(run.current is HomeActivity)
    }

    @Test
    fun secretRoomListIsSyncedWhenHomeOpens() = AppRun().use { run ->
        val me = run.server.addUser("13700000091", "secret1", "Ann")
        // The backroom password is set before login together with the hall friend list.
        me.backroomPassword = "1234"
        me.hallFriends.add("im20001")
        me.secrets["im20002"] = "pw"
        run.loginFromStart("13700000091", "secret1")
        val model = MyLocalUserRepository.getInstance().getSecretModel()!!
        // Keys of the secrets map become the model's friend list, and hall friends become
        // secretHall's friend list.
        assertEquals(listOf("im20002"), model.friend)
        assertEquals(listOf("im20001"), model.secretHall!!.friend)
    }
}
