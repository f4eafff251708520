/*
 * Shows a web page in the layout's web view, with the address passed through
 * BaseRetrofitClient.mapUrl first. The back key walks back through the page history before it
 * closes the screen.
 */
package com.im.sdk.base.network.timhttp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.im.sdk.base.repository.BaseRetrofitClient
import com.im.sdk.databinding.FragmentCustomerBinding

/**
 * 在线客服: the customer service web page in the XMWebView of fragment_customer.
 */
class CustomerActivity : AppCompatActivity() {
    private lateinit var binding: FragmentCustomerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A plain WebViewClient keeps link clicks inside this view instead of handing them to
        // another app.
        binding.webview.webViewClient = WebViewClient()
        binding.webview.loadUrl(BaseRetrofitClient.mapUrl(CUSTOMER_URL))
    }

    override fun onBackPressed() {
        if (binding.webview.canGoBack()) {
            binding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val CUSTOMER_URL = "https://api.app.example/customer"

        @JvmStatic
        fun redirectTo(activity: Activity) {
            activity.startActivity(Intent(activity, CustomerActivity::class.java))
        }
    }
}
