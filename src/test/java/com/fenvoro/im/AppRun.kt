package com.fenvoro.im

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.repository.BaseRetrofitClient
import com.tencent.imsdk.v2.IMCloud
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Runs the app as its host does: the backend stand-in on 127.0.0.1 with the app's server setting
 * pointed at it, the manifest's launcher opened as a tap on the icon does, then each activity the
 * app starts, each given the window focus a device gives the top window.
 */
class AppRun : AutoCloseable {
    val server: StubServer = StubServer.start()
    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var current: Activity
    private val started = ArrayList<org.robolectric.android.controller.ActivityController<out Activity>>()

    init {
        System.setProperty(BaseRetrofitClient.SERVER_URL_PROPERTY, server.baseUrl())
        MyLocalUserRepository.clean()
        IMCloud.get().reset()
        // A fresh process: PictureSelector's double-tap guard starts unset (the test clock restarts).
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // The host's media player: any sound the app plays (an asset, a file) is known, so it prepares and plays.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo() }
    }

    /** From the first launch: agrees to the consent dialog, logs in on the login screen, opens Home. */
    fun loginFromStart(phone: String, password: String): Activity =
        login(toLogin(), phone, password) ?: throw AssertionError("login opened nothing: ${texts()}")

    /** From the first launch through the consent dialog to the login screen. */
    fun toLogin(): Activity {
        launch()
        if (find("同意") != null) click("同意")
        return next()!!
    }

    /** Types into the login screen, ticks the agreement, taps 登录; returns what opened, if anything. */
    fun login(login: Activity, phone: String, password: String): Activity? {
        login.findViewById<EditText>(R.id.cet_login_account).setText(phone)
        login.findViewById<EditText>(R.id.cet_login_password).setText(password)
        login.findViewById<CheckBox>(R.id.cb_agree_agreement).isChecked = true
        tap(login.findViewById(R.id.btn_login))
        settle()
        return next()
    }

    fun launch(intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!): Activity = open(intent)

    fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controller.windowFocusChanged(true)
        started.add(controller)
        settle()
        current = controller.get()
        return current
    }

    /** Opens the first activity the app started since the last look (later ones are dropped); null when none. */
    fun next(): Activity? {
        var intent = shadowOf(app).nextStartedActivity ?: return null
        while (true) intent = shadowOf(app).nextStartedActivity ?: break
        return open(intent)
    }

    /** The windows on screen, the newest (a dialog or popup over the activity) last. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    fun texts(root: View = windows().last()): List<String> =
        ArrayList<String>().also { collect(root, it) }

    /** The shown view whose text is [text], in the newest window that has one. */
    fun find(text: String): View? = windows().asReversed().firstNotNullOfOrNull { find(it, text) }

    /** Taps the text where a finger would: on the view that takes the click (a list row, say). */
    fun click(text: String) {
        val view = find(text) ?: throw AssertionError("no \"$text\" on screen: ${windows().map { texts(it) }}")
        tap(generateSequence(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: view)
        settle()
    }

    /** Draws a gesture through the given cells (0..8, row by row) of a 3x3 pattern view, as a finger does. */
    fun draw(pattern: View, cells: List<Int>) {
        val size = minOf(pattern.width, pattern.height) / 3f
        val points = cells.map { floatArrayOf(size * (it % 3) + size / 2, size * (it / 3) + size / 2) }
        val time = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, p: FloatArray) =
            pattern.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, action, p[0], p[1], 0))
        send(android.view.MotionEvent.ACTION_DOWN, points.first())
        points.drop(1).forEach { send(android.view.MotionEvent.ACTION_MOVE, it) }
        send(android.view.MotionEvent.ACTION_UP, points.last())
        settle()
    }

    /**
     * Sends the app to the background (every started activity stops), runs [meanwhile], lets [millis] pass,
     * brings the current one back.
     */
    fun away(millis: Long, meanwhile: () -> Unit = {}) {
        val back = started.first { it.get() === current }
        started.onEach { it.pause().stop() }.clear()
        meanwhile()
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(millis))
        started.add(back.restart().resume())
        settle()
    }

    /** Leaves the current screen as the back key does: it finishes and is destroyed. */
    fun leave() {
        val screen = started.first { it.get() === current }
        screen.get().finish()
        started.remove(screen.pause().stop().destroy())
    }

    override fun close() = server.stop()

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun find(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }
}
