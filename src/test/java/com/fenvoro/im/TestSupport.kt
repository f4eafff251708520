package com.fenvoro.im

import android.os.Looper
import android.view.View
import io.reactivex.rxjava3.core.Single
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Runs the main looper until the single answers (it answers on the main thread). */
fun <T : Any> awaitOnMain(single: Single<T>): Result<T> {
    var result: Result<T>? = null
    single.subscribe({ result = Result.success(it) }, { result = Result.failure(it) })
    val end = System.currentTimeMillis() + 10_000
    while (result == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    return result ?: Result.failure(AssertionError("no answer"))
}

/**
 * Lets the app's requests to the stand-in server come back and their callbacks run: the clock moves
 * on by rounds of 100 ms, then, without moving it further, the main looper keeps running until the
 * server has been quiet for a while (a slow machine answers late).
 */
fun settle(rounds: Int = 30) {
    val looper = shadowOf(Looper.getMainLooper())
    repeat(rounds) {
        looper.idleFor(Duration.ofMillis(100))
        Thread.sleep(15)
    }
    var quiet = 0
    val end = System.currentTimeMillis() + 10_000
    while (quiet < 5 && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        looper.idle()
        quiet = if (StubServer.busy()) 0 else quiet + 1
    }
}

/** The stand-in page's text field with the given hint. */
fun field(page: android.app.Activity, hint: String): android.widget.EditText {
    fun all(v: View): Sequence<View> = sequenceOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())
    return all(page.window.decorView).filterIsInstance<android.widget.EditText>().first { it.hint == hint }
}

/** A tap, after the 500 ms the app's click listeners wait between two taps. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    view.performClick()
}

/** A small JPEG in the app's cache, as a gallery picture would be. */
fun photoFile(name: String, color: Int = android.graphics.Color.RED): java.io.File {
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    val file = java.io.File(app.cacheDir, name)
    val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(color)
    file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
    return file
}

/**
 * Answers the PictureSelector screen the app opened, as the library does after a pick: each picture
 * goes through the compress engine the app set, then the list reaches the app's result callback.
 */
fun pickPictures(vararg files: java.io.File): List<com.luck.picture.lib.entity.LocalMedia> {
    val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
    val started = shadowOf(app).nextStartedActivity
    check(started?.component?.className?.startsWith("com.luck.picture.lib.basic.PictureSelector") == true) { "no picker opened: $started" }
    val config = com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig
    val media = files.map { com.luck.picture.lib.entity.LocalMedia.generateLocalMedia(app, it.absolutePath) }
    val byKey = media.associateBy { android.net.Uri.fromFile(java.io.File(it.path)).toString() }
    config.compressFileEngine?.onStartCompress(app, ArrayList(byKey.keys.map { android.net.Uri.parse(it) })) { key, out ->
        byKey.getValue(key).apply { isCompressed = out != null; compressPath = out }
    }
    config.onResultCallListener.onResult(ArrayList(media))
    settle()
    return media
}

/** Types each of [texts] into the chat window [chat] and taps 发送. */
fun typeInChat(run: AppRun, chat: android.app.Activity, vararg texts: String) {
    for (text in texts) {
        chat.findViewById<android.widget.EditText>(R.id.chat_message_input).setText(text)
        run.click("发送")
    }
}

/** On the chat-record search just opened, [word] finds its message (a row of the result list) and not [other]. */
fun assertRecordSearchFinds(run: AppRun, word: String, other: String) {
    val search = run.next()!!
    search.findViewById<android.widget.EditText>(R.id.sdk_edit_input).setText(word)
    settle()
    val rows = run.texts(search.findViewById(R.id.message_rc_search))
    org.junit.Assert.assertTrue(rows.toString(), rows.contains(word))
    org.junit.Assert.assertFalse(rows.contains(other))
}
