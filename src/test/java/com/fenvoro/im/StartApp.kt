package com.fenvoro.im

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs the app from its launcher against the backend stand-in (AppRun does the host's
 * part) and follows what it shows: each screen or dialog's visible texts are printed and drawn to
 * target/screenshots. A person agrees to the first-open consent dialog.
 * Run: mvn -B test -Dtest=StartApp   (it is the program's start, not one of the tests)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val shots = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
    private val shown = HashSet<View>()

    @Test
    fun start() = AppRun().use { run ->
        run.launch()
        show(run)
        if (run.find(AGREE) != null) {
            run.click(AGREE)
            show(run)
        }
        while (shown.size < 12 && run.next() != null) show(run)
    }

    private fun show(run: AppRun) {
        for (root in run.windows()) {
            if (!shown.add(root) || root.width == 0 || root.height == 0) continue
            val name = "screen-%02d".format(shown.size)
            println("== $name: ${run.current.javaClass.simpleName} (${root.javaClass.simpleName}) ==")
            run.texts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(shots, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    companion object {
        const val AGREE = "同意"
    }
}
