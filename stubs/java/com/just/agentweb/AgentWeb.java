// Stand-in for AgentWeb (com.just.agentweb): a WebView with JavaScript on, added to the given parent,
// loading the given URL or HTML. Called members only.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
    private final WebCreator webCreator;

    private AgentWeb(WebView webView) {
        this.webCreator = new WebCreator(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(webCreator.getWebView());
    }

    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private WebChromeClient chromeClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /**
         * Does nothing in this stub, unlike AgentWeb, whose default indicator is a progress bar
         * shown above the page while it loads.
         */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient chromeClient) {
            this.chromeClient = chromeClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            if (chromeClient != null) {
                webView.setWebChromeClient(chromeClient);
            }
            if (parent != null) {
                parent.addView(webView, params);
            }
            return new PreAgentWeb(new AgentWeb(webView));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** A URL is loaded; any other text is shown as HTML. */
        public AgentWeb go(String urlOrHtml) {
            WebView webView = agentWeb.getWebCreator().getWebView();
            // Unlike AgentWeb, whose go hands its argument to the WebView as a URL, this stub
            // renders text without one of these prefixes as HTML, and null as an empty page.
            if (urlOrHtml != null && (urlOrHtml.startsWith("http://") || urlOrHtml.startsWith("https://") || urlOrHtml.startsWith("file:"))) {
                webView.loadUrl(urlOrHtml);
            } else {
                webView.loadDataWithBaseURL(null, urlOrHtml == null ? "" : urlOrHtml, "text/html", "utf-8", null);
            }
            return agentWeb;
        }
    }
}
