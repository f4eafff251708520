// Stand-in for AgentWeb's WebLifeCycle (com.just.agentweb): pauses, resumes and destroys the agent's WebView.
package com.just.agentweb;

import android.webkit.WebView;

public class WebLifeCycle {
    private final WebView webView;

    WebLifeCycle(WebView webView) {
        this.webView = webView;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void onDestroy() {
        webView.destroy();
    }
}
