/*
 * Shows a shop page in a WebView. initViews enables JavaScript, DOM storage, wide viewport and
 * single-column layout, then attaches MyWebViewClient. It loads a cart URL passed through
 * BaseRetrofitClient.mapUrl, with the logged-in user's token sent as an Auth-Token header. The
 * client hands links that are not http or https to other apps through ACTION_VIEW intents and
 * loads http(s) links in the same WebView. binding is assigned in getContentViewId, which has to
 * run before initViews.
 */
package com.fenvoro.im.module.shop.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenvoro.im.databinding.FragmentShopBinding
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.BaseRetrofitClient
import com.im.sdk.base.widget.utils.TipHelper

class ShopFragment : BaseFragment<BasePresenter<*>>() {
    /**
     * Assigned in getContentViewId; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentShopBinding
    override fun getContentViewId(): View {
        binding = FragmentShopBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        binding.webView.settings.javaScriptEnabled = true // 允许使用js
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.setSupportZoom(true) //支持缩放，默认为true。
        binding.webView.settings.builtInZoomControls = false //设置内置的缩放控件。若为false，则该WebView不可缩放
        binding.webView.settings.domStorageEnabled = true //设置DOM storage API是否可用。
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN //支持内容重新布局
        binding.webView.settings.loadWithOverviewMode = true
        val webViewClient: WebViewClient = MyWebViewClient()
        binding.webView.webViewClient = webViewClient
        val token: MutableMap<String, String> = HashMap()
        // When there is no login info, the header is sent with an empty value instead of being
        // left out.
        val auth_Token =
            MyLocalUserRepository.getInstance().loginInfo?.Auto_Token ?: ""
        token["Auth-Token"] = auth_Token


        // The header map applies only to this request; later view.loadUrl(url) calls from the
        // client send no extra headers.
        binding.webView.loadUrl(BaseRetrofitClient.mapUrl("http://203.0.113.10/cart/index"), token)

    }


    inner class MyWebViewClient : WebViewClient() {
        /**
         * 防止加载网页时调起系统浏览器
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Any other scheme goes to an ACTION_VIEW intent, and returning true stops the WebView
            // from loading it itself.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {

                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    TipHelper.showToast("没有安装该应用，请安装")
                }
                return true
            } else {
                view.loadUrl(url)
                return false
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Runs after every page load and re-enables the WebView each time.
            binding.webView.isEnabled = true
        }

    }

}
