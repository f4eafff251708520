/*
 * Shows a web page inside a titled fragment hosted by CommonFragmentActivity. The redirectTo
 * helpers pack a type number, a page path and an optional right-button label into the arguments.
 * initViews reads these arguments, picks the title from the type, turns a relative path into a
 * full address and loads it into an AgentWeb view placed in binding.wvLl. The back key and the
 * title-bar back button both step back through web history first, and close the activity once
 * there is no history left.
 */
package com.im.sdk.base.network

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout

import com.im.sdk.base.repository.BaseRetrofitClient
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.databinding.FragmentAgreementBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.tencent.qcloud.tuicore.TUICore

/**
 * 协议webview展示
 */
class AgreementFragment : BaseTitleBarFragment<BasePresenter<*>>() {
    /**
     * Built in initViews and cleared in onDestroyView. Every later use checks for null, so a call
     * made after the view is gone does nothing.
     */
    private var agentWebView: AgentWeb? = null
    lateinit var binding:FragmentAgreementBinding
    override fun getContentViewId(): View {
        binding = FragmentAgreementBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Overwritten in initViews by the argument, which reads as 0 if absent. It chooses the title,
     * and the value 8 lets the loaded page's own title be used.
     */
    internal var mAgreementType = 1
    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        //当前只有投诉需要用到右按钮点击事件
        val bundle = Bundle()
        // Opens the complaint screen by its registered name with complaint type 3.
        bundle.putInt("EXTRA_COMPLAIN_TYPE", 3)
        TUICore.startActivity("ComplainActivity", bundle)
    }

    override fun onLoadData() {

    }

    override fun initViews() {
        super.initViews()

        mAgreementType = requireArguments().getInt(EXTRA_AGREEMENT_TYPE)
        mHtmlContent = requireArguments().getString(EXTRA_AGREEMENT_WITHDRAW_MONEY).toString()
        // 相对路径时拼接服务器地址
        mHtmlContent = if (mHtmlContent.startsWith("http")) mHtmlContent else "https://api.app.example/${mHtmlContent}"
        // Only the four-argument redirectTo stores this label, so the right menu appears only for
        // callers of that overload.
        if (!TextUtils.isEmpty(requireArguments().getString(EXTRA_RIGHT_BTN_TEXT)))
            createAfterRightMenu(requireArguments().getString(EXTRA_RIGHT_BTN_TEXT))
        // A type with no branch here keeps the title that was already set. Type 8 takes the page
        // title in onReceivedTitle instead.
        when (mAgreementType) {
            0 -> setTitleText("用户协议")
            1 -> setTitleText("注册协议")
            2 -> setTitleText("隐私协议")
            3 -> setTitleText("聊天协议")
            4 -> setTitleText("支付协议")
            5 -> setTitleText("提现说明")
            6 -> setTitleText("公司简介")
            7 -> setTitleText("帮助与反馈")
            9 -> setTitleText("成长体系")
            10 -> setTitleText("排行说明")
            11 -> setTitleText("元与宙广场说明")
        }
        requireActivity().runOnUiThread {
            binding.wvLl.visibility = View.VISIBLE
            agentWebView = AgentWeb.with(requireActivity())
                    .setAgentWebParent(binding.wvLl,LinearLayout.LayoutParams(-1, -1))
                    .useDefaultIndicator()
                    .setWebChromeClient(object : WebChromeClient() {
                        override fun onReceivedTitle(view: WebView?, title: String?) {
                            super.onReceivedTitle(view, title)
                            if (mAgreementType == 8) {
                                setTitleText(title?:"")
                            }
                        }
                    })
                    .createAgentWeb()
                    .ready()
                    .go(BaseRetrofitClient.mapUrl(mHtmlContent))
        }

        // Registered on the host activity, this listener always returns true, so the back key is
        // consumed. With web history it goes back one page; otherwise it finishes the activity.
        CommonFragmentActivity.setOnKeyDownListener({ keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && (agentWebView != null
                            && agentWebView!!.webCreator != null
                            && agentWebView!!.webCreator.webView != null
                            && agentWebView!!.webCreator.webView.canGoBack())) {
                if (agentWebView ==null||agentWebView!!.webCreator==null||agentWebView!!.webCreator.webView==null) return@setOnKeyDownListener true
                agentWebView!!.webCreator.webView.goBack() // goBack()表示返回WebView的上一页面
                return@setOnKeyDownListener true
            }
            requireActivity().finish()
            true
        })
    }

    override fun onClickNavigateAction() {
        if (agentWebView?.webCreator?.webView?.canGoBack() == true) {
            agentWebView?.webCreator?.webView?.goBack()
        } else {
            requireActivity().finish()
        }
    }

    override fun onResume() {
        agentWebView?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onPause() {
        agentWebView?.webLifeCycle?.onPause()
        super.onPause()
    }

    /**
     * Destroys the web view before the fragment's view goes away. Clearing the field makes later
     * back presses finish the activity.
     */
    override fun onDestroyView() {
        agentWebView?.webLifeCycle?.onDestroy()
        agentWebView = null
        super.onDestroyView()
    }

    override fun initData() {
        super.initData()

    }
    private var mHtmlContent = ""
    companion object {
        private const val EXTRA_AGREEMENT_TYPE = "EXTRA_AGREEMENT_TYPE"
        private const val EXTRA_AGREEMENT_WITHDRAW_MONEY = "EXTRA_AGREEMENT_WITHDRAW_MONEY"
        private const val EXTRA_RIGHT_BTN_TEXT = "EXTRA_RIGHT_BTN_TEXT"

        /**
         * @param agreement 协议类型
         */
        @JvmStatic
        fun redirectTo(activity: Activity, agreement: Int, url: String) {
            // No right-button label is stored, so no right menu is created.
            val bundle = Bundle()
            bundle.putInt(EXTRA_AGREEMENT_TYPE, agreement)
            bundle.putString(EXTRA_AGREEMENT_WITHDRAW_MONEY, url)
            CommonFragmentActivity.startFragment(activity, AgreementFragment::class.java, bundle, false)
        }

        /**
         * @param agreement 协议类型
         */
        @JvmStatic
        fun redirectTo(activity: Activity, agreement: Int, url: String, rightBtn: String) {
            val bundle = Bundle()
            bundle.putInt(EXTRA_AGREEMENT_TYPE, agreement)
            bundle.putString(EXTRA_AGREEMENT_WITHDRAW_MONEY, url)
            bundle.putString(EXTRA_RIGHT_BTN_TEXT, rightBtn)
            CommonFragmentActivity.startFragment(activity, AgreementFragment::class.java, bundle, false)
        }
    }
}
