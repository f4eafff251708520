/*
 * Collects a name, an ID number and a phone number, sends them in one real-name request and hands
 * the outcome to AuthenticationResultFragment. The click handler checks the fields first.
 * doRequestAddBankCard then shows a progress dialog and subscribes through ControllerTaskFactory,
 * bound to this activity's lifecycle. Success and error both dismiss the dialog, open the result
 * screen with a true or false flag and finish this activity, so the result screen takes its place.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.lifecycle.LifecycleOwner

import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentAuthenticationBinding
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.mvp.BaseMvpActivity
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.utils.device.QMUIDisplayHelper
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.utils.TipHelper

class AuthenticationActivity : BaseMvpActivity<BasePresenter<*>>() {
	companion object {
		@JvmStatic
		fun redirectTo(activity: Activity) {
			var intent=Intent(activity, AuthenticationActivity::class.java)
			activity.startActivity(intent)
		}
		
	}
	
	lateinit var binding: FragmentAuthenticationBinding
	override fun getContentViewId(): View {
		binding = FragmentAuthenticationBinding.inflate(layoutInflater)
		return binding.root
	}
	override fun initViews() {
		super.initViews()
		// Stretches the top background to the screen height plus the status bar height. Because
		// isStatusBarTranslucent returns true, the background also fills the area behind the
		// status bar.
		var layoutParams=topBgView.layoutParams
		layoutParams.height= QMUIDisplayHelper.getScreenHeight(this)+QMUIDisplayHelper.getStatusBarHeight(this)
		binding.btnSure.setOnClickListener(object : OnIntervalClickListener() {
			override fun doClick(v: View?) {
				var realName = binding.etRealName.text.toString()
				var idCard = binding.etIdCard.text.toString()
				var phone = binding.etPhone.text.toString()
				// Checks run in the order name, ID, phone. The first empty field shows its own
				// toast and nothing is sent.
				if (realName.isEmpty()) {
					TipHelper.showToast("请输入姓名")
					return
				}
				if (idCard.isEmpty()) {
					TipHelper.showToast("请输入身份证号")
					return
				}
				if (phone.isEmpty()) {
					TipHelper.showToast("请输入手机号")
					return
				}
				doRequestAddBankCard(realName, idCard, phone)
			}
		})
		ViewUtils.setInputType(binding.etPhone, 1, 11)
	}

	/**
	 * 请求实名认证
	 */private fun doRequestAddBankCard(realName: String, idCard: String, phone: String) {
		// Shown before the request is made; both listener paths below dismiss it before navigating
		// away.
		TipHelper.showProgressDialog("正在认证中...", false)
		ControllerTaskFactory
			.single<Any>(this as LifecycleOwner, ServiceFactory.getInstance()?.userInfoService?.doAuthRealName(realName,idCard,phone))
			.execute(object : OnSimpleTaskListener<Any, Throwable>() {
				override fun onNext(any: Any) {
					TipHelper.dismissProgressDialog()
					AuthenticationResultFragment.redirectTo(this@AuthenticationActivity,true)
					finish()
				}
				// Any error counts as a failed verification. The user sees the failure screen, and
				// its retry button reopens this activity.
				override fun onError(exception: Throwable) {
					super.onError(exception)
					TipHelper.dismissProgressDialog()
					AuthenticationResultFragment.redirectTo(this@AuthenticationActivity,false)
					finish()
				}
			})
	}
  override fun getTitleBarBgResId(): Int {
    return R.mipmap.bg_auth_rela_name
  }

  override fun getTitleBarText(): String {
    return "实名认证"
  }

  override fun isStatusBarDark(): Boolean {
    return false
  }
  override fun isStatusBarTranslucent(): Boolean {
    return true
  }
}
