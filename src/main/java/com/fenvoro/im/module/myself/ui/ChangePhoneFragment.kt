/*
 * Runs a two-step phone number change: step 0 shows the logged-in account's phone read-only, sends
 * a code to it and has the presenter check it, and a good check opens a new page at step 1 with
 * the returned token. Step 1 lets the user pick a region and type a new number, sends a code
 * there, and submits old phone, new phone, code, region and token in one change request. Presenter
 * replies come back through the MvpView callbacks, and a TimeCount drives the send-code button
 * through tick and complete. Step and token come only from the arguments that redirectTo puts in
 * the Bundle.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentChangephoneBinding
import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.module.myself.contract.ChangePhoneContract
import com.fenvoro.im.module.myself.present.ChangePhonePresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.TimeCount
import com.im.sdk.base.widget.utils.TipHelper

/**
 *
 *description  修改手机号码页面
 */
class ChangePhoneFragment : BaseTitleBarFragment<ChangePhonePresenter>(),ChangePhoneContract.MvpView, TimeCount.OnTimeListener {

    private lateinit var binding: FragmentChangephoneBinding

    /** 换绑步骤
     * 0 验证原手机号 1 输入新手机号，请求换绑
     */
    var mStep = 0
    /**
     * Created in initViews and cancelled and nulled in onDestroy; onResponseSendCode dereferences
     * it with !!, so a send must not complete before initViews has run.
     */
    private var mTimeCount: TimeCount? = null

    /**
     * Used only in step 1, for sending the code and for the change request; it stays "86" until
     * the region picker returns a code.
     */
    private var regionCode = "86"

    private var mVerificationToken = ""

    override fun getContentViewId(): View {
        binding = FragmentChangephoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // requireArguments throws when the page has no Bundle, and getInt gives 0 for a missing
        // key, so a Bundle without a step runs step 0.
        mStep = requireArguments().getInt(EXTRA_STEP)
        // Step 1 sends the token that the old phone's code check gave in step 0.
        mVerificationToken = requireArguments().getString(EXTRA_TOKEN, "")
        // 60000 ms total with 1000 ms ticks, so the send button stays locked for about a minute
        // after each successful send.
        mTimeCount = TimeCount(this, 60000, 1000)

        // Step 0 hides the region chooser because its code goes to the account's own phone and
        // region.
        if(mStep==0){
            binding.tvChooseLocation.visibility = View.GONE
            binding.lineRegion.visibility  = View.GONE
            binding.btnSubmit.text = "下一步"
            binding.etPhone.isEnabled = false

            val loginInfo = MyLocalUserRepository.getInstance().getLoginInfo()
            // With no login info the argument is null and the field shows no number.
            binding.etPhone.setText(loginInfo?.accountPhone)
        }else {
            binding.tvChooseLocation.visibility = View.VISIBLE
            binding.lineRegion.visibility  = View.VISIBLE
            binding.btnSubmit.text = "提交"
            binding.etPhone.isEnabled = true
        }

        // All three clicks go through mOnIntervalClickListener, which reaches doClickAction below.
        binding.btnSubmit.setOnClickListener(mOnIntervalClickListener)
        binding.btnSendCode.setOnClickListener(mOnIntervalClickListener)
        binding.tvChooseLocation.setOnClickListener(mOnIntervalClickListener)

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

                // Only step 1 reacts here; in step 0 the phone field is disabled, so the code
                // field alone decides the button.
                if (mStep == 1)
                    binding.btnSubmit.isEnabled = !(TextUtils.isEmpty(editable) || TextUtils.isEmpty(binding.cetRegCode.text.toString()))
            }

            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        binding.cetRegCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // Step 0 needs only a code; step 1 enables submit only when both the code and the
                // new number are non-empty.
                if (mStep == 0)
                    binding.btnSubmit.isEnabled = !TextUtils.isEmpty(s)
                else
                    binding.btnSubmit.isEnabled = !(TextUtils.isEmpty(s) || TextUtils.isEmpty(binding.etPhone.text.toString()))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.btn_submit ->
                if (mStep == 0){

                    if(TextUtils.isEmpty(binding.cetRegCode.text.toString())){
                        TipHelper.showToast("请输入验证码")
                        return
                    }

                    // The account's stored region is used, falling back to "86" when login info or
                    // its region is null.
                    presenter.doRequestCheckCode(binding.etPhone.text.toString(),binding.cetRegCode.text.toString(),MyLocalUserRepository.getInstance().getLoginInfo()?.info?.region?:"86")
                }else {
                    // The old phone comes from login info, or an empty string if it is missing;
                    // the step 1 input is not checked here, only through the button's enabled
                    // state.
                    presenter.doRequestChangePhone(MyLocalUserRepository.getInstance().getLoginInfo()?.accountPhone?:"",binding.etPhone.text.toString(),binding.cetRegCode.text.toString(),regionCode,mVerificationToken)
                }

            R.id.btn_send_code -> {
                if (mStep == 0)
                    presenter.doRequestSendCode(
                        binding.etPhone.text.toString(),
                        MyLocalUserRepository.getInstance().getLoginInfo()?.info?.region ?: "86"
                    )
                else
                    presenter.doRequestSendCode(binding.etPhone.text.toString(), regionCode)

            }

            R.id.tv_choose_location ->{
                // chooseLocation is registered in a property initializer, which runs during
                // construction, before the fragment starts, as registerForActivityResult requires.
                chooseLocation.launch(ChooseLocationFragment.getIntent(requireActivity()))
            }
        }
    }

    override fun getTitleBarText(): String {
        return ""
    }

    override fun onResponseSendCode(isSuc: Boolean) {
        if (!isSuc) {
            TipHelper.showToast("发送失败")
            return
        }
        TipHelper.showToast("发送成功")
        // The countdown starts only after a successful send; a failure leaves the button enabled
        // so the user can retry at once.
        mTimeCount!!.start()
    }

    /**
     * In step 0 a good code opens a new page at step 1 and finishes this one, so Back does not
     * return to the old-phone check; the token goes with it and is sent with the change request.
     */
    override fun onResponseVerifyCode(verifyModel: VerifyModel) {
        if (mStep == 0) {
            redirectTo(requireActivity(), 1, verifyModel.verificationToken)
            requireActivity().finish()
        } else
            mVerificationToken = verifyModel.verificationToken
    }

    /**
     * Changing the number ends the session, so the app exits to the login screen.
     */
    override fun onResponseChangePhone() {
        TipHelper.showToast("换绑成功,请重新登录")
        BaseAPP.mInstance.exitToLogin()
    }

    override fun onLoadData() {

    }

    override fun complete() {
        if (mTimeCount != null) {
            // While a countdown is still running the button stays disabled and keeps its countdown
            // text; otherwise it is reset for a new send.
            if (mTimeCount!!.isCountDown) {
                binding.btnSendCode.isEnabled = false
                return
            }
        }
        binding.btnSendCode.text = "获取验证码"
        binding.btnSendCode.isEnabled = true

    }

    /**
     * Integer division truncates the seconds, e.g. 59000 ms shows "获取 (59s)" and 1500 ms shows "获取
     * (1s)".
     */
    override fun tick(millisUntilFinished: Long) {
        binding.btnSendCode.isEnabled = false
        binding.btnSendCode.text = String.format(
            "获取 (%ds)",
            millisUntilFinished / 1000
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further tick or complete calls from touching the binding after the page
        // is destroyed.
        if (mTimeCount != null) {
            mTimeCount!!.cancel()
            mTimeCount = null
        }
    }

    companion object {
        /** 换绑步骤的参数键 */
        const val EXTRA_STEP = "EXTRA_STEP"
        const val EXTRA_TOKEN = "EXTRA_TOKEN"

        @JvmStatic
        fun redirectTo(fragment: Activity, step: Int, token: String = "") {
            val bundle = Bundle()
            bundle.putInt(EXTRA_STEP, step)
            bundle.putString(EXTRA_TOKEN, token)
            CommonFragmentActivity.startFragment(fragment, ChangePhoneFragment::class.java, bundle, false)
        }
    }

    private val chooseLocation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only an OK result with data changes the region; a cancel keeps the previous code and
        // label.
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
            // A missing extra falls back to "86" and "中国", so the label then reads "国家/地区 中国（86）".
            regionCode =
                it.data?.getStringExtra(ChooseLocationFragment.REQUEST_REGION_CODE) ?: "86"
            val regionName =
                it.data?.getStringExtra(ChooseLocationFragment.REQUEST_REGION_NAME) ?: "中国"
            binding.tvChooseLocation.text = "国家/地区 $regionName（$regionCode）"
        }
    }


}
