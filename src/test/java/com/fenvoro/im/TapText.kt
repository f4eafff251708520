package com.fenvoro.im

import android.view.View

/** Taps a text on screen as a finger does: the touch goes to the innermost clickable view holding it. */
fun AppRun.tapText(text: String) {
    var v: View = find(text) ?: throw AssertionError("no \"$text\" on screen: ${windows().map { texts(it) }}")
    while (!v.hasOnClickListeners()) v = v.parent as? View ?: throw AssertionError("\"$text\" is not clickable")
    tap(v)
    settle()
}
