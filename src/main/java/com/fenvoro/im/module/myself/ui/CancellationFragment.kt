/*
 * Runs the verified account cancellation flow. The send-code button checks the logged-in phone and
 * then asks for an SMS code, which starts a 60-second countdown on the button. The cancel button
 * verifies the entered code and opens a confirmation dialog, and only confirming it sends the
 * cancellation request. Each presenter callback starts the next request. The cancellation type
 * comes from the launch bundle and goes unchanged into the final request, and success logs the
 * user out to the login screen.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentCancellationBinding
import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.module.myself.contract.CancellationContract
import com.fenvoro.im.module.myself.present.CancellationPresent
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.utils.TimeCount
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper

class CancellationFragment : BaseTitleBarFragment<CancellationPresent>(), CancellationContract.MvpView, TimeCount.OnTimeListener {
    lateinit var binding: FragmentCancellationBinding
    /**
     * Set only from the send-code response, so a failed send blocks cancellation until a later
     * send succeeds.
     */
    private var mIsSendCode = false
    private var mTimeCount: TimeCount? = null
    private var mType = 0
    /**
     * Stays empty until the code view reports a complete entry, and the cancel button will not
     * proceed while it is empty.
     */
    private var mCode: String = ""
    override fun getContentViewId(): View {
        binding = FragmentCancellationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLoadData() {
    }

    override fun initViews() {
        super.initViews()
        // Throws if the fragment was started without arguments, so launch it through redirectTo,
        // which always supplies the type.
        mType = requireArguments().getInt(EXTRA_TYPE)
        // Counts down 60 000 ms in 1 000 ms steps, with tick called about once a second and
        // complete at the end.
        mTimeCount = TimeCount(this, (60 * 1000).toLong(), 1000)
        GlideUtils.loadImg(binding.ivUserAvatar, MyLocalUserRepository.getInstance().loginInfo?.info?.portraitUri, 1, true)
        binding.tvUserName.text = MyLocalUserRepository.getInstance().loginInfo?.info?.nickName
        binding.tvUserPhone.text = MyLocalUserRepository.getInstance().loginInfo?.info?.phone
        binding.btnSendCode.setOnClickListener(mOnIntervalClickListener)
        binding.btnCancellation.setOnClickListener(mOnIntervalClickListener)
        binding.vVerificationCode.onInputComplete = { code -> mCode = code }
    }


    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.btn_send_code -> presenter.doRequestCheckPhone(MyLocalUserRepository.getInstance().loginInfo?.accountPhone ?: "")
            R.id.btn_cancellation -> {
                if (TextUtils.isEmpty(mCode)) {
                    TipHelper.showToast("请输入完整的验证码")
                    return
                }
                if (!mIsSendCode) {
                    TipHelper.showToast("请先获取验证码")
                    return
                }
                // The !! throws if the stored login info or its phone is null, unlike the
                // send-code path, which falls back to an empty string.
                presenter.doRequestCheckCode(MyLocalUserRepository.getInstance().loginInfo?.accountPhone!!, mCode)
            }
        }
    }

    override fun onResponseCheckPhone(isRegis: Boolean) {
        presenter.doRequestSendCode(MyLocalUserRepository.getInstance().loginInfo?.accountPhone!!)
    }

    /**
     * Verification only opens the confirmation dialog, and the returned token is used only if the
     * user confirms.
     */
    override fun onResponseVerifyCode(verifyModel: VerifyModel) {
        CustomerDialog.Builder(requireContext())
                .setTitle("温馨提示")
                .setMessage("注销后，您当前的手机号将无法再重新注册，确认注销吗？")
                .setNegativeButton("取消") { dialogInterface, _ -> dialogInterface.dismiss() }
                .setPositiveButton("确定") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    presenter.doRequestCancellation(MyLocalUserRepository.getInstance().loginInfo?.accountPhone!!, verifyModel.verificationToken, mType)
                }
                .create()
                .show()
    }

    override fun onResponseCancellation() {
        TipHelper.showToast("注销成功")
        BaseAPP.getInstance().exitToLogin()
    }

    override fun onResponseSendCode(isSuc: Boolean) {
        TipHelper.showToast(if (isSuc) "发送成功" else "发送失败")
        mIsSendCode = isSuc
        mTimeCount!!.start()
    }

    override fun complete() {
        // While a countdown is still marked active the button stays disabled; otherwise its label
        // is reset and it can be pressed again.
        if (mTimeCount != null && mTimeCount!!.isCountDown) {
            binding.btnSendCode.isEnabled = false
        } else {
            binding.btnSendCode.text = "获取验证码"
            binding.btnSendCode.isEnabled = true
        }
    }

    override fun tick(millisUntilFinished: Long) {
        binding.btnSendCode.isEnabled = false
        // Integer division truncates, so 45 500 ms remaining shows as 45.
        binding.btnSendCode.text = String.format("获取 (%ds)", millisUntilFinished / 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown when the fragment is destroyed and drops the reference.
        if (mTimeCount != null) {
            mTimeCount!!.cancel()
            mTimeCount = null
        }
    }

    override fun getTitleBarText(): String {
        return "注销账号"
    }

    companion object {
        const val EXTRA_TYPE = "EXTRA_TYPE"
        @JvmStatic
        fun redirectTo(ctx: Activity, type: Int) {
            val bundle = Bundle()
            bundle.putInt(EXTRA_TYPE, type)
            CommonFragmentActivity.startFragment(ctx, CancellationFragment::class.java, bundle, false)
        }
    }
}
