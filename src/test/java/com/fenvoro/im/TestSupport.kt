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

/** A tap, after the 500 ms the app's click listeners wait between two taps. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    view.performClick()
}
