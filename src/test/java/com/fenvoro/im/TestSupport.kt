package com.fenvoro.im

import android.os.Looper
import android.view.View
import io.reactivex.rxjava3.core.Single
import org.robolectric.Shadows.shadowOf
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

/** Lets the app's requests to the stand-in server come back and their callbacks run. */
fun settle(rounds: Int = 30) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(15)
    }
}

/** A tap, after the 500 ms the app's click listeners wait between two taps. */
fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    view.performClick()
}
