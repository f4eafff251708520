/*
 * Shows the outcome of a real-name request, chosen by a boolean that redirectTo passes in through
 * the arguments. On success it hides the cancel link, sets isAuthentication to 1 in the locally
 * stored login info and saves it. On failure it offers a retry that reopens
 * AuthenticationActivity. Each of the two click targets closes the host activity.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentAuthrealnameresultBinding
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity

/**
 * @描述: 实名认证
 */
class AuthenticationResultFragment : BaseTitleBarFragment<BasePresenter<*>>(){
	companion object {
		@JvmStatic
		fun redirectTo(activity: Activity,isSuc:Boolean) {
			val args = Bundle()
			args.putBoolean(EXTRA_AUTH_RESULT,isSuc)
			CommonFragmentActivity.startFragment(
				activity,
				AuthenticationResultFragment::class.java,
				args,
				false
			)
		}

		private const val EXTRA_AUTH_RESULT = "EXTRA_AUTH_RESULT"
	}
	private var mAuthResult: Boolean=false
	lateinit var binding: FragmentAuthrealnameresultBinding
	override fun getContentViewId(): View {
		binding = FragmentAuthrealnameresultBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun getTitleBarText(): String {
    return "实名认证"
  }

  override fun onLoadData() {

  }

  override fun initViews() {
    super.initViews()
	  // A missing argument reads as false, so the failure layout is shown.
	  mAuthResult=requireArguments().getBoolean(EXTRA_AUTH_RESULT)
	  if(mAuthResult){
		  binding.tvAuthResult.text="认证成功"
		  binding.tvCancelAuth.visibility=View.GONE
		  binding.btnAuth.text="知道了"
		  binding.ivAuthResult.setImageResource(R.mipmap.ic_auth_suc)
		  // Runs every time the views are set up with a success result, so the stored flag is
		  // written again each time, always with the value 1.
		  var loginInfo=MyLocalUserRepository.getInstance().loginInfo
		  loginInfo!!.info!!.isAuthentication=1
		  MyLocalUserRepository.getInstance().saveLoinInfo(loginInfo)
	  }else{
		  binding.tvAuthResult.text="认证失败"
		  binding.tvCancelAuth.visibility=View.VISIBLE
		  binding.btnAuth.text="重新认证"
		  binding.ivAuthResult.setImageResource(R.mipmap.ic_auth_faile)
	  }
	  binding.btnAuth.setOnClickListener(mOnIntervalClickListener)
	  binding.tvCancelAuth.setOnClickListener(mOnIntervalClickListener)
  }

	override fun doClickAction(v: View) {
		super.doClickAction(v)
		when (v.id) {
			R.id.btn_auth ->{
				// On failure the form is reopened before the host is finished; on success the
				// button only closes the screen.
				if(!mAuthResult)
					AuthenticationActivity.redirectTo(requireActivity())
				requireActivity().finish()
			}
			R.id.tv_cancel_auth ->{
				requireActivity().finish()
			}
		}
	}
}
