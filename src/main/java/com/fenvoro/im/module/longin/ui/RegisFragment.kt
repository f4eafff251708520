/*
 * Registers a new account in two presenter steps: the typed SMS code is verified, and its token is
 * then sent with nickname, password and gender. Sending the code starts a 60-second countdown on
 * the send button. The region chosen in the location picker goes with the phone requests. The code
 * is sent without any prior check of the number.
 */
package com.fenvoro.im.module.longin.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentRegisBinding
import com.fenvoro.im.module.longin.contract.RegisContract
import com.fenvoro.im.module.longin.model.RegisModel
import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.module.longin.present.RegisPresenter
import com.fenvoro.im.module.myself.ui.ChooseLocationFragment
import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.TimeCount
import com.im.sdk.base.widget.utils.TipHelper

/**
 * 注册: send an SMS code to the phone, then on "注册" check the code and register with the token
 * it gives back (nickname, password, gender). Success returns to the login page.
 */
class RegisFragment : BaseFragment<RegisPresenter>(), RegisContract.MvpView, TimeCount.OnTimeListener {

    lateinit var binding: FragmentRegisBinding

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
        binding = FragmentRegisBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // 60 seconds, ticking every 1000 ms.
        mTimeCount = TimeCount(this, (60 * 1000).toLong(), 1000)
        // Male is preselected, so a gender is always set.
        binding.rbMan.isChecked = true
        binding.ivClose.setOnClickListener(mOnIntervalClickListener)
        binding.btnSendCode.setOnClickListener(mOnIntervalClickListener)
        binding.btnRegister.setOnClickListener(mOnIntervalClickListener)
        binding.tvChooseLocation.setOnClickListener(mOnIntervalClickListener)
    }

    override fun onLoadData() {
    }

    override fun doClickAction(v: View?) {
        super.doClickAction(v)
        when (v?.id) {
            R.id.iv_close -> requireActivity().finish()
            R.id.tv_choose_location -> chooseLocation.launch(ChooseLocationFragment.getIntent(requireActivity()))
            R.id.btn_send_code -> {
                val phone = binding.cetRegPhone.text.toString().trim()
                if (TextUtils.isEmpty(phone)) {
                    TipHelper.showToast("请输入手机号")
                    binding.cetRegPhone.setShakeAnimation()
                    return
                }
                // Only emptiness is checked here; the number goes straight to the code request.
                presenter.doRequestSendCode(phone, regionCode)
            }
            R.id.btn_register -> doRegis()
        }
    }

    /** Checks every field, then the SMS code; registration itself follows in onResponseVerifyCode. */
    private fun doRegis() {
        val phone = binding.cetRegPhone.text.toString().trim()
        val code = binding.cetRegCode.text.toString().trim()
        val nickName = binding.cetRegUsername.text.toString().trim()
        val password = binding.cetRegPassword.text.toString().trim()
        val confirm = binding.cetRegConfirmPassword.text.toString().trim()
        // Checks run in order and only the first failure is shown. Lengths are measured after
        // trim, and the confirm field must match exactly.
        when {
            phone.isEmpty() -> TipHelper.showToast("请输入手机号")
            code.isEmpty() -> TipHelper.showToast("请输入验证码")
            nickName.isEmpty() -> TipHelper.showToast("请输入昵称")
            password.length < 6 -> TipHelper.showToast("密码不能少于6位")
            password != confirm -> TipHelper.showToast("两次输入的密码不一致")
            else -> presenter.doRequestCheckCode(phone, code, regionCode)
        }
    }

    override fun onResponseCode() {
        TipHelper.showToast("发送成功")
        // The countdown starts only on this success callback, so a failed send leaves the button
        // enabled.
        mTimeCount?.start()
    }

    override fun onResponseVerifyCode(verifyModel: VerifyModel) {
        // Nickname, password and gender are read again when the answer arrives, so edits made
        // during verification are what get registered. The gender is "female" only when rbWoman is
        // checked and "male" otherwise.
        presenter.doRequestRegis(
            binding.cetRegUsername.text.toString().trim(),
            binding.cetRegPassword.text.toString().trim(),
            verifyModel.verificationToken,
            if (binding.rbWoman.isChecked) "female" else "male"
        )
    }

    override fun onResponseRegis(regisModel: RegisModel) {
        TipHelper.showToast("注册成功")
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
        mTimeCount?.cancel()
        mTimeCount = null
    }

    companion object {
        @JvmStatic
        fun redirectTo(ctx: Activity) {
            CommonFragmentActivity.startFragment(ctx, RegisFragment::class.java, null, false, true)
        }
    }
}
