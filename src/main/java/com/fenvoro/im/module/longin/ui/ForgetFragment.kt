/*
 * Resets a forgotten password through a chain of presenter calls, each started from the previous
 * answer. First the phone is checked, then the code is sent and a 60-second countdown runs on the
 * send button. On confirm the code is verified, and its token plus the typed password reset the
 * password. The region code from the location picker goes with each phone request.
 */
package com.fenvoro.im.module.longin.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentForgetBinding
import com.fenvoro.im.module.longin.contract.ForgetContract
import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.module.longin.present.ForgetPresenter
import com.fenvoro.im.module.myself.ui.ChooseLocationFragment
import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.TimeCount
import com.im.sdk.base.widget.utils.TipHelper

/**
 * 忘记密码: "获取验证码" first checks that the phone has an account, then sends the code;
 * "确定" checks the code and resets the password with the token it gives back.
 */
class ForgetFragment : BaseFragment<ForgetPresenter>(), ForgetContract.MvpView, TimeCount.OnTimeListener {

    lateinit var binding: FragmentForgetBinding

    /**
     * Default region, matching the 中国 label used when the picker returns no name.
     */
    private var regionCode = "86"
    /**
     * Created in initViews, then cancelled and cleared in onDestroy so no tick touches the view
     * afterwards.
     */
    private var mTimeCount: TimeCount? = null

    /**
     * Registered as a field initializer, since the Activity Result API needs registration before
     * the fragment starts.
     */
    private val chooseLocation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data: Intent? = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            regionCode = data.getStringExtra(ChooseLocationFragment.REQUEST_REGION_CODE) ?: "86"
            // e.g. code "86" with name "中国" gives "国家/地区 中国（86）"; a missing name shows 中国.
            binding.tvChooseLocation.text = "国家/地区 ${data.getStringExtra(ChooseLocationFragment.REQUEST_REGION_NAME) ?: "中国"}（$regionCode）"
        }
    }

    override fun getContentViewId(): View {
        binding = FragmentForgetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // 60 seconds, ticking every 1000 ms.
        mTimeCount = TimeCount(this, (60 * 1000).toLong(), 1000)
        binding.imageView.setOnClickListener(mOnIntervalClickListener)
        binding.btnSendCode.setOnClickListener(mOnIntervalClickListener)
        binding.btnConfirm.setOnClickListener(mOnIntervalClickListener)
        binding.tvChooseLocation.setOnClickListener(mOnIntervalClickListener)
    }

    override fun onLoadData() {
    }

    /**
     * Read anew on each call, so later steps use whatever the field holds at that moment.
     */
    private fun phone() = binding.cetPhone.text.toString().trim()

    override fun doClickAction(v: View?) {
        super.doClickAction(v)
        when (v?.id) {
            R.id.imageView -> requireActivity().finish()
            R.id.tv_choose_location -> chooseLocation.launch(ChooseLocationFragment.getIntent(requireActivity()))
            R.id.btn_send_code -> {
                if (TextUtils.isEmpty(phone())) {
                    TipHelper.showToast("请输入手机号")
                    binding.cetPhone.setShakeAnimation()
                    return
                }
                // The code is sent only from onResponseCheckPhone, after the number proves to be
                // registered.
                presenter.doRequestCheckPhone(phone(), regionCode)
            }
            R.id.btn_confirm -> {
                val code = binding.cetCode.text.toString().trim()
                val password = binding.cetPassword.text.toString().trim()
                // Checks run in order and only the first failure is shown. The length check is on
                // the trimmed password, so spaces alone do not count.
                when {
                    phone().isEmpty() -> TipHelper.showToast("请输入手机号")
                    code.isEmpty() -> TipHelper.showToast("请输入验证码")
                    password.length < 6 -> TipHelper.showToast("密码不能少于6位")
                    else -> presenter.doRequestCheckCode(phone(), code, regionCode)
                }
            }
        }
    }

    override fun onResponseCheckPhone(isRegis: Boolean) {
        if (isRegis) {
            presenter.doRequestSendCode(phone(), regionCode)
        } else {
            TipHelper.showToast("该手机号未注册")
        }
    }

    /**
     * A failed send shows nothing here and leaves the button enabled.
     */
    override fun onResponseSendCode(isSuc: Boolean) {
        if (isSuc) {
            TipHelper.showToast("发送成功")
            mTimeCount?.start()
        }
    }

    override fun onResponseVerifyCode(verifyModel: VerifyModel) {
        // The password is read again when the answer arrives, so an edit made during verification
        // is what gets saved.
        presenter.doRequestRestPassword(binding.cetPassword.text.toString().trim(), verifyModel.verificationToken)
    }

    override fun onResponseRestPassword() {
        TipHelper.showToast("修改成功")
        requireActivity().finish()
    }

    override fun complete() {
        binding.btnSendCode.text = "获取验证码"
        binding.btnSendCode.isEnabled = true
    }

    /**
     * e.g. 59400 ms left shows "获取 (59s)", since the division rounds down. The button stays
     * disabled until complete re-enables it.
     */
    override fun tick(millisUntilFinished: Long) {
        binding.btnSendCode.isEnabled = false
        binding.btnSendCode.text = String.format("获取 (%ds)", millisUntilFinished / 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so no tick writes to the binding after the fragment is gone.
        mTimeCount?.cancel()
        mTimeCount = null
    }

    companion object {
        @JvmStatic
        fun redirectTo(ctx: Activity) {
            CommonFragmentActivity.startFragment(ctx, ForgetFragment::class.java, null, false, true)
        }
    }
}
