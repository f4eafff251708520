package com.fenvoro.im

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.time.Duration

/**
 * The start: the host's part of running the app. Starts the backend stand-in on 127.0.0.1, points the
 * app at it, launches the manifest's MAIN/LAUNCHER activity as a tap on the icon does, and follows what
 * the app shows: each screen or dialog's visible texts are printed and drawn to target/screenshots.
 * Run: mvn -B test -Dtest=StartApp   (not part of the test run; it is the program's start)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val shots = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
    private var count = 0

    @Test
    fun start() {
        val server = StubServer.start()
        System.setProperty(HOST_SETTING, server.baseUrl())
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val seen = HashSet<View>()
        while (intent != null && count < 12) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            Robolectric.buildActivity(cls, intent).setup()
            settle()
            show(seen)
            // a person agrees to the first-open consent dialog when it shows
            findText(rootViews().last(), AGREE)?.let { it.performClick(); settle(); show(seen) }
            intent = shadowOf(app).nextStartedActivity
        }
        server.stop()
    }

    private fun settle() {
        repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }
    }

    private fun show(seen: MutableSet<View>) {
        for (root in rootViews()) {
            if (!seen.add(root) || root.width == 0 || root.height == 0) continue
            val texts = ArrayList<String>()
            collect(root, texts)
            val name = "screen-%02d".format(++count)
            println("== $name (${root.javaClass.simpleName}) ==")
            texts.forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(shots, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    private fun findText(v: View, text: String): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    private fun rootViews(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return ArrayList(views)
    }

    companion object {
        const val AGREE = "同意"
        const val HOST_SETTING = "fenvoro.api.base"
    }
}
