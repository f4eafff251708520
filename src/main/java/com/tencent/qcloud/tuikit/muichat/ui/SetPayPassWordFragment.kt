/*
 * Sets the user's pay password after checking an SMS code sent to the logged-in account's phone.
 * The presenter sends the code, and only once it confirms does a 60-second TimeCount start. The
 * countdown's tick and complete callbacks keep the send-code button disabled and relabelled until
 * it runs out. Saving checks the code and the password locally before the presenter submits them.
 * On success the fragment can hand a status flag back to the screen that launched it, and then it
 * finishes the activity.
 */
package com.tencent.qcloud.tuikit.muichat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.http.CommonResponseBodyDTO
import com.im.sdk.base.utils.TimeCount
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuikit.muichat.contract.SetPayPassWordContract
import com.tencent.qcloud.tuikit.muichat.present.SetPayPassWordPresenter
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.FragmentSetpaypasswordBinding

class SetPayPassWordFragment : BaseTitleBarFragment<SetPayPassWordPresenter>(),
    SetPayPassWordContract.MvpView, TimeCount.OnTimeListener {
    lateinit var binding: FragmentSetpaypasswordBinding

    /**
     * Created in initViews, started only in onResponseCode, and cancelled and cleared in onDestroy
     * so no ticks reach the view after the fragment is destroyed.
     */
    private var mTimeCount: TimeCount? = null

    override fun getContentViewId(): View {
        binding = FragmentSetpaypasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // 60 s countdown for resending the SMS code, ticking every second
        mTimeCount = TimeCount(this, 60000, 1000)
        // The double-bang throws if the repository holds no login info, so this screen expects a
        // logged-in user.
        binding.tvPhone.text =
            MyLocalUserRepository.getInstance().loginInfo!!.accountPhone
        binding.btnSendCode.isEnabled = true
        binding.btnSendCode.setOnClickListener(mOnIntervalClickListener)
        binding.btnSave.setOnClickListener(mOnIntervalClickListener)

        ViewUtils.setInputType(
            binding.etSmsCode,
            1,
            6
        )
        ViewUtils.setInputType(
            binding.etPayPassword,
            1,
            6
        )
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        val id = v.id
        if (id == R.id.btn_send_code) {
            // The phone sent to the presenter is read back from the label filled in initViews, so
            // it is always the logged-in account's phone.
            val phoneNum = binding.tvPhone.text.toString().trim().toString()
            presenter.doRequestSendCode(phoneNum)
        } else if (id == R.id.btn_save) {
            val phoneNum = binding.tvPhone.text.toString().trim().toString()
            val code = binding.etSmsCode.text.toString().trim().toString()
            val payPassword = binding.etPayPassword.text.toString().trim().toString()
            // Checks run in order: the code must be exactly 6 characters, then the password must
            // be non-empty, then exactly 6 characters. For example, the password "12345" passes
            // the empty check but fails the length check.
            if (code.length != 6) {
                TipHelper.showToast("请输入6位正确验证码")
                return
            }
            if (payPassword.isEmpty()) {
                TipHelper.showToast("支付密码不能为空")
                return
            }
            if (payPassword.length != 6) {
                TipHelper.showToast("请输入6位数的密码")
                return
            }
            presenter.doRequestSetPayPassWord(phoneNum, code, payPassword)
        }
    }

    override fun onResponseSetPayPassWord(comment: CommonResponseBodyDTO) {
        TipHelper.showToast("设置支付密码成功")
        // This flag is true only when the screen was opened through getIntent with fromRed true.
        // In that case the caller's result callback, such as the launcher in SendTransferFragment,
        // receives RESULT_OK with the flag set to true.
        if (requireArguments().getBoolean(REQUEST_PAY_PSW_STATUS, false)) {
            val activity = requireActivity()
            val intent = Intent()
            intent.putExtra(REQUEST_PAY_PSW_STATUS, true)
            activity.setResult(Activity.RESULT_OK, intent)
        }
        requireActivity().finish()
    }

    override fun getTitleBarText(): String {
        return "设置支付密码"
    }

    override fun onResponseCode() {
        TipHelper.showToast("发送成功")
        // The countdown starts only after the server confirms the send. The button stays enabled
        // until the first tick disables it.
        mTimeCount!!.start()
    }

    override fun onLoadData() {
    }

    /**
     * Called when the countdown runs out; it restores the send-code button through updateCodeBtn.
     */
    override fun complete() {
        updateCodeBtn()
    }

    override fun tick(millisUntilFinished: Long) {
        binding.btnSendCode.isEnabled = false
        // Integer division drops the remainder, so 45300 ms left is shown as 45 seconds.
        binding.btnSendCode.text = String.format("获取 (%ds)", millisUntilFinished / 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mTimeCount != null) {
            mTimeCount!!.cancel()
            mTimeCount = null
        }
    }

    /**
     * While the countdown is still running the button stays disabled; otherwise its default label
     * is restored and it is enabled again.
     */
    private fun updateCodeBtn() {
        if (mTimeCount != null && mTimeCount!!.isCountDown) {
            binding.btnSendCode.isEnabled = false
        } else {
            binding.btnSendCode.text = "获取验证码"
            binding.btnSendCode.isEnabled = true
        }
    }


    companion object {
        const val REQUEST_PAY_PSW_STATUS = "REQUEST_PAY_PSW_STATUS"

        @JvmStatic
        fun redirectTo(activity: Activity) {
            CommonFragmentActivity.startFragment(
                activity,
                SetPayPassWordFragment::class.java,
                null,
                false
            )
        }

        @JvmStatic
        fun getIntent(fragment: Fragment, fromRed: Boolean): Intent {
            val bundle = Bundle()
            bundle.putBoolean(REQUEST_PAY_PSW_STATUS, fromRed)
            return CommonFragmentActivity.buildStartIntent(
                fragment,
                SetPayPassWordFragment::class.java,
                bundle,
                false
            )
        }
    }
}
