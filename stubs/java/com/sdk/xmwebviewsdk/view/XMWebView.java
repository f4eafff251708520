// Stand-in for the XMWebView SDK (com.sdk.xmwebviewsdk.view): a plain WebView with JavaScript on.
package com.sdk.xmwebviewsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XMWebView extends WebView {
    public XMWebView(Context context) {
        this(context, null);
    }

    public XMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
