/*
 * Shows a web page whose address comes from the fragment's "url" argument in a WebView with
 * JavaScript on, caching and DOM storage off, and a script bridge named "androidListener". The
 * inner MyWebViewClient disables the view while a page loads. It keeps http and https navigation
 * inside the WebView and hands any other scheme to an external app. Download links are passed to a
 * browser through downloadByBrowser. A host calls canBack on a back press to learn whether the
 * WebView consumed it by going back in its history.
 */
package com.fenvoro.im.module.home.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.fenvoro.im.databinding.FragmentHomesyswebBinding
import com.fenvoro.im.util.IJavaScripInterfaces
import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.widget.utils.TipHelper

class HomeSysWebFragment : BaseFragment<BasePresenter<*>>() {

    /**
     * Filled from the "url" argument in initViews and loaded once at its end; an absent argument
     * leaves it empty.
     */
    private var mUrl: String = ""

    /**
     * Chooses which root-page rule canBack applies; any value other than "home" or
     * "classification" never blocks going back.
     */
    private var mTag: String = ""


    /**
     * Assigned in getContentViewId, so initViews and canBack rely on that call having happened
     * first.
     */
    lateinit var binding: FragmentHomesyswebBinding

    override fun getContentViewId(): View {
        binding = FragmentHomesyswebBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        mUrl = requireArguments().getString("url") ?: ""
        mTag = requireArguments().getString("tag") ?: ""

        // Registered before loadUrl so page scripts can reach IJavaScripInterfaces as
        // androidListener from the first page; calls only work because JavaScript is enabled
        // below.
        binding.webView.addJavascriptInterface(IJavaScripInterfaces(requireActivity(), binding.webView), "androidListener")

        binding.webView.getSettings().setJavaScriptEnabled(true)
        binding.webView.getSettings().setUseWideViewPort(true)
        binding.webView.getSettings().setLoadWithOverviewMode(true)
        binding.webView.getSettings().setBuiltInZoomControls(true)
        binding.webView.getSettings().setSupportZoom(true)
        binding.webView.getSettings().setBuiltInZoomControls(false)
        //不使用缓存
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        binding.webView.getSettings().setDomStorageEnabled(false)
        binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        binding.webView.getSettings().setLoadWithOverviewMode(true)

        val client = MyWebViewClient()
        binding.webView.setWebViewClient(client)
        // Every download the page starts is sent to an outside app by URL alone; the user agent,
        // MIME type and length are ignored.
        binding.webView.setDownloadListener(object : DownloadListener {
            override fun onDownloadStart(
                url: String, userAgent: String?, contentDisposition: String?,
                mimetype: String?, contentLength: Long
            ) {
                downloadByBrowser(url)
            }
        })
        binding.webView.loadUrl(mUrl)
    }

    inner class MyWebViewClient : WebViewClient() {
        //当WebView开始加载网页的时候会回调这个方法。
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // The view stays disabled from here until onPageFinished enables it again, so it
            // ignores touches while a page is loading.
            binding.webView.setEnabled(false)
            super.onPageStarted(view, url, favicon)
        }

        //当WebView结束加载网页的时候会回调这个方法
        override fun onPageFinished(view: WebView, url: String) {
            binding.webView.setEnabled(true)
        }

        /***
         * 重定向加载新URL会执行这个回调，
         * 在这个函数内，可以处理协议，
         * 非 http/https 的URL地址交给对应的客户端打开
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Web links stay in this WebView; any other scheme, such as tel:, is opened with
            // ACTION_VIEW, and returning true keeps the WebView from loading it.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url)
                return false
            }
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                TipHelper.showToast("没有安装该应用，请安装")
            }

            return true
        }
    }

    /***
     * 交给第三方应用下载处理
     */
    private fun downloadByBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // BROWSABLE limits the match to activities that accept links opened from a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val content_url = Uri.parse(url)
        intent.data = content_url
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            TipHelper.showToast("没有安装该应用，请安装")
        }
    }

    /**
     * Returns false while the current page is the root page for mTag, so the caller handles the
     * back press; otherwise it steps the WebView history back and returns true.
     */
    fun canBack(): Boolean {
        if (mTag == "home" && binding.webView.url == "https://shop.example/") {
            return false
        } else if (mTag == "classification" && binding.webView.url!!.endsWith("category/index")) {
            return false
        }
        binding.webView.goBack()
        return true
    }

}
