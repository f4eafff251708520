/*
 * Acts as the launch screen that decides where the user goes first. The first time the window
 * gains focus, it starts a background fetch of agreement links and then takes one of three routes.
 * If consent has not been given, it shows a consent dialog. If a gesture lock is stored, it shows
 * a gesture check popup. Otherwise it goes straight to home or login, depending on whether a
 * stored token is non-empty. Separately, initViews reads deep-link query parameters from the
 * launching intent and opens a friend or group screen through TUICore.
 */
package com.fenvoro.im.module.splash

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.fenvoro.im.BaseAPP
import com.fenvoro.im.R
import com.fenvoro.im.databinding.ActivitySplashBinding
import com.fenvoro.im.module.home.HomeActivity
import com.fenvoro.im.module.longin.ui.LoginFragment
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.BaseSdkManager
import com.im.sdk.base.MyActivityManager
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.mvp.BaseActivity
import com.im.sdk.base.network.AgreementFragment
import com.im.sdk.base.network.timhttp.contract.GestureLockEventListener
import com.im.sdk.base.network.timhttp.http.model.MyAgreementModel
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.dialog.GestureLockCheckPopupWindow
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin

class SplashActivity: BaseActivity() {
    /**
     * Set once the focus flow has run, so that later focus gains, such as after the dialog or
     * popup closes, do not repeat the request and routing.
     */
    private var isShow = false
    override fun getContentViewId(): View? {
        // The lateinit binding is assigned here, so this must run before anything reads
        // binding.root, such as the popup anchor below.
        binding = ActivitySplashBinding.inflate(
            layoutInflater
        )
        return binding.root
    }

    /**
     * Waiting for focus means the window is attached, which is needed to anchor the popup window
     * to binding.root.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if(hasFocus && !isShow){
            // The fetch is asynchronous and started before any branch, so the cached model may
            // already be saved by the time a link is tapped; if it is not, the click handlers use
            // default paths.
            doRequestGetAgreement()
            // A false value means consent has not been given yet; the dialog's positive button
            // saves true, so the dialog then stops appearing.
            if(!MyLocalUserRepository.instance.getFirstOpen()){
                showPrivacy()
            }else{
                // A non-empty stored gesture is what turns the lock check on.
                if(!TextUtils.isEmpty(MyLocalUserRepository.instance.getGestureLock())){
                    var pop = GestureLockCheckPopupWindow(this,false)
                    pop.addEventListener(object: GestureLockEventListener {
                        override fun onClickForgetGesture() {
                            BaseAPP.getInstance().exitToLogin()
                        }

                        override fun onCheckResult(isSuc: Boolean) {
                            // A failed check leaves the popup open so the user can draw again.
                            if (!isSuc) {
                                return
                            }
                            pop.dismiss()
                            // The same routing rule is used in all three paths: a non-empty token
                            // goes to home, otherwise to login.
                            if(MyLocalUserRepository.instance.getToken().isNotEmpty()){
                                HomeActivity.redirectTo(this@SplashActivity)
                            }else{
                                LoginFragment.redirectTo(this@SplashActivity)
                            }
                            this@SplashActivity.finish()
                        }

                        override fun onDrawError() {
                            // Logs out of TUI, exits tracked activities and clears local user data
                            // before opening login.
                            TUILogin.logout(null)
                            MyActivityManager.getInstance().exit()
                            MyLocalUserRepository.clean()
                            LoginFragment.redirectTo(this@SplashActivity)
                        }

                    })
                    pop.showAsDropDown(binding.root)

                }else{
                    if(MyLocalUserRepository.instance.getToken().isNotEmpty()){
                        HomeActivity.redirectTo(this)
                    }else{
                        LoginFragment.redirectTo(this)
                    }
                    finish()
                }
            }

            isShow = true
        }
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initViews() {

        val uri: Uri? = this.intent.data
        // Deep links are handled only when a token is stored; otherwise nothing is opened here.
        if (uri == null || TextUtils.isEmpty(MyLocalUserRepository.instance.getToken())) {
            return
        }
        val chatId: String? = uri?.getQueryParameter("toStartAddFriend")
        val userFriendKey: String? = uri?.getQueryParameter("friendKey")
        val groupId: String? = uri?.getQueryParameter("toStartAddGroup")
        // The friend pair takes precedence, and both values are needed; for example,
        // toStartAddGroup=5 together with only toStartAddFriend=1 opens the group screen.
        if (!TextUtils.isEmpty(chatId) && !TextUtils.isEmpty(userFriendKey)) {
            val param = Bundle()
            param.putString("chatId", chatId)
            param.putString("userFriendKey", userFriendKey)
            TUICore.startActivity("FriendInfoActivity", param)
        } else if (!TextUtils.isEmpty(groupId)) {
            val param = Bundle()
            param.putString("groupId", groupId)
            TUICore.startActivity("FriendProfileActivity", param)
        }
    }

    private fun showPrivacy() {
        val str:String = resources.getString(R.string.string_privacy_tips)
        val key1:String  = resources.getString(R.string.privacy_tips_key1)
        val key2:String  = resources.getString(R.string.privacy_tips_key2)
        // Each highlight covers [start, start + length); for example, a key found at 10 with
        // length 4 is styled over 10..14.
        val startIndex1:Int = str.indexOf(key1)
        val startIndex2:Int = str.indexOf(key2)
        val builder = SpannableString(str)
        val foregroundColorSpan1 = ForegroundColorSpan(resources.getColor(R.color.font_theme))
        builder.setSpan(
                foregroundColorSpan1,
                startIndex1,
                startIndex1 + key1.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        val foregroundColorSpan2 = ForegroundColorSpan(resources.getColor(R.color.font_theme))
        builder.setSpan(
                foregroundColorSpan2,
                startIndex2,
                startIndex2 + key2.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The true flag makes 18 a dp value rather than pixels.
        val sizeSpan1 = AbsoluteSizeSpan(18, true)
        val sizeSpan2 = AbsoluteSizeSpan(18, true)
        builder.setSpan(sizeSpan1, startIndex1, startIndex1 + key1.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(sizeSpan2, startIndex2, startIndex2 + key2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // The first phrase opens the agreement page with type 0; the second phrase below uses type
        // 2.
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // On non-HW builds, this relative path is kept when no model is cached or its
                // register field is null; on HW builds, the model's huawei field replaces it.
                var url:String = "Home/Index/registerAccord.html"
                if ((BaseSdkManager.getInstance().isHW())) {
                      url = MyLocalUserRepository.instance.getAgreementModel()!!.huawei_register;
                } else {
                    MyLocalUserRepository.instance.getAgreementModel()?.register?.let {
                        url = it
                    }

                }
                AgreementFragment.redirectTo(this@SplashActivity,0, url)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去掉下划线
            }
        }, startIndex1, startIndex1 + key1.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                var url:String = "Home/Index/privacyAccord.html"
                if ((BaseSdkManager.getInstance().isHW())) {
                    url = MyLocalUserRepository.instance.getAgreementModel()!!.huawei_privacy
                } else {
                    MyLocalUserRepository.instance.getAgreementModel()?.privacy?.let {
                        url = it
                    }
                }
                AgreementFragment.redirectTo(this@SplashActivity, 2,url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去掉下划线
            }
        }, startIndex2, startIndex2 + key2.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        CustomerDialog.Builder(this)
            .setTitle("用户须知")
            .setMessage(builder)
            .setNegativeButton("拒绝并退出", DialogInterface.OnClickListener { dialog, which ->
                finish()
                dialog.dismiss()
            })
            .setPositiveButton("同意", DialogInterface.OnClickListener { dialog, which ->
                MyLocalUserRepository.instance.saveFirstOpen(true)
                // The SDK is initialised only after consent has been saved.
                BaseAPP.getInstance().initSdk()
                if(MyLocalUserRepository.instance.getToken().isNotEmpty()){
                    HomeActivity.redirectTo(this)
                }else{
                    LoginFragment.redirectTo(this)
                }
                finish()
                dialog.dismiss()
            })
            .create()
            .show()
    }

   lateinit var binding: ActivitySplashBinding



    private fun doRequestGetAgreement() {
        // The single task is bound to this activity; errors are ignored, so the links fall back to
        // their default paths.
        ControllerTaskFactory.single(
            this,
            ServiceFactory.getInstance()!!.loginService.doGetAgreement()
        ).execute(object:
            OnSimpleTaskListener<MyAgreementModel, Throwable>() {
            override fun onNext(t: MyAgreementModel) {
                // The model is persisted in the repository, so the click handlers can read it when
                // the user taps a link.
                MyLocalUserRepository.instance.saveAgreementModel(t)
            }

            override fun onError(e: Throwable) {}
        })

    }

}
