package com.fenvoro.im.util

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity

/**
 * The "androidListener" bridge of the in-app web pages: a page can step back or close itself.
 */
class IJavaScripInterfaces(private val activity: FragmentActivity, private val webView: WebView) {

    /** Back in the page history, or out of the page when there is none. */
    @JavascriptInterface
    fun goBack() {
        activity.runOnUiThread {
            if (webView.canGoBack()) webView.goBack() else activity.finish()
        }
    }

    @JavascriptInterface
    fun closePage() {
        activity.runOnUiThread { activity.finish() }
    }
}
