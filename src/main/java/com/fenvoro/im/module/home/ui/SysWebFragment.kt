/*
 * Hosts a WebView that loads the url argument after passing it through BaseRetrofitClient.mapUrl.
 * Page scripts can reach an IJavaScripInterfaces bridge named androidListener. MyWebViewClient
 * keeps http and https links inside the WebView and hands every other scheme to an external app,
 * and page downloads are likewise opened by URL in an outside app. For file inputs,
 * MyWebChromeClient stores the WebView's callback in valueCallbackArray and launches a picker with
 * REQUEST_CODE. onActivityResult then answers that stored callback and clears it, so the chooser
 * and the result handler share this one field.
 */
package com.fenvoro.im.module.home.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.DownloadListener
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenvoro.im.databinding.FragmentHomesyswebBinding
import com.fenvoro.im.util.IJavaScripInterfaces
import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.repository.BaseRetrofitClient
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuikit.muichat.ui.adapter.TransferMessageHolder

class SysWebFragment : BaseFragment<BasePresenter<*>>() {
    lateinit var binding: FragmentHomesyswebBinding
    private var valueCallback: ValueCallback<Uri>? = null
    /**
     * Holds the WebView's pending file chooser callback between onShowFileChooser and
     * onActivityResult, and only one is kept at a time.
     */
    private var valueCallbackArray: ValueCallback<Array<Uri>>? = null
    /**
     * The request code used to launch the chooser. onActivityResult answers the WebView only when
     * this code comes back.
     */
    private val REQUEST_CODE = 0x001010
    private val RESULT_CODE = 0x001011
    val TAG = TransferMessageHolder::class.java.simpleName
    private var mUrl = ""

    override fun getContentViewId(): View {
        binding = FragmentHomesyswebBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // Reads the url argument set by redirectTo, and a missing key yields the default instead
        // of null.
        mUrl = requireArguments().getString("url","")
        // Exposes the bridge to page scripts as androidListener. Scripts can only call it because
        // javaScriptEnabled is switched on just below.
        binding.webView.addJavascriptInterface(
            IJavaScripInterfaces(requireActivity(), binding.webView),
            "androidListener"
        )
        binding.webView.settings.javaScriptEnabled = true
        // Wide viewport plus overview mode lay the page out at its declared viewport width, then
        // zoom out so it fits the screen.
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.loadWithOverviewMode = true
        //设置是否支持缩放
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.builtInZoomControls = false
        // Turns on DOM storage so pages can use localStorage and sessionStorage.
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        binding.webView.settings.loadWithOverviewMode = true
        val myWebViewClient = MyWebViewClient()
        binding.webView.webViewClient=myWebViewClient

        // Any download the page triggers goes to an external app by URL instead of being fetched
        // inside the WebView.
        binding.webView.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            downloadByBrowser(url)
        })
        binding.webView.webChromeClient = MyWebChromeClient()
        // initViews sets mUrl first, and the URL is mapped before loading.
        binding.webView.loadUrl(BaseRetrofitClient.mapUrl(mUrl))
    }


    private fun downloadByBrowser(url: String?) {
        val intent = Intent(Intent.ACTION_VIEW)
        // CATEGORY_BROWSABLE limits the match to activities that accept links from the web, such
        // as a browser.
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        val content_url = Uri.parse(url)
        intent.data = content_url
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            TipHelper.showToast("没有安装该应用，请安装")
        }
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url)
                return false
            }
            //处理非http和https开头的URL
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                TipHelper.showToast("没有安装该应用，请安装")
            }
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // A chooser that is still pending is answered with null first, so the earlier request
            // is resolved before the new callback replaces it.
            if (valueCallbackArray != null) {
                valueCallbackArray!!.onReceiveValue(null)
                valueCallbackArray = null
            }
            valueCallbackArray = filePathCallback
            // fileChooserParams must be non-null here. createIntent builds a picker intent from
            // the page's file input settings.
            val i: Intent = fileChooserParams!!.createIntent()
            try {
                startActivityForResult(i, REQUEST_CODE)
            } catch (e: Exception) {
                valueCallbackArray = null
                return false
            }
            // Returning true promises the WebView that the callback will be answered later, from
            // onActivityResult.
            return true
        }
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity,url:String) {
            // Puts the target under the url key that initViews reads.
            val bundle = Bundle()
            bundle.putString("url",url)
            CommonFragmentActivity.startFragment(
                activity, SysWebFragment::class.java, bundle, false
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_CODE) {
                if (null == valueCallbackArray) return
                // parseResult turns the result code and data into a Uri array, or null when the
                // user cancels. The callback is cleared afterwards so each request is answered
                // only once.
                valueCallbackArray!!.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode,
                        data
                    )
                )
                valueCallbackArray = null
            }
        } else {
            if (requestCode == RESULT_CODE) {
                if (null == valueCallback) return
                var result: Uri? = null
                if (null != data && Activity.RESULT_OK == resultCode) {
                    result = data.data
                }
                valueCallback!!.onReceiveValue(result)
                valueCallback = null
            }
        }
    }
}
