/*
 * Runs the login screen: it prefills the account and password from MyLocalUserRepository, sends
 * every click to doClickAction, and hands checked input with the chosen region code to
 * LoginPresenter. The presenter answers through the MvpView callbacks. onResponseLogin signs in to
 * the Tencent IM SDK before opening HomeActivity. onResponseAbnormalLogin opens a verification
 * dialog whose code goes to doRequestCheckCode, and onResponseVerifyCode sends the returned token
 * with the account and password to doRequestCheckAbnormalLogin. regionCode is the state shared by
 * the location picker, the login request and both verification requests.
 */
package com.fenvoro.im.module.longin.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentLoginBinding
import com.fenvoro.im.module.home.HomeActivity
import com.fenvoro.im.module.home.contract.ITencentImLoginListener
import com.fenvoro.im.module.longin.contract.LoginContract
import com.fenvoro.im.module.longin.model.VerifyModel
import com.fenvoro.im.module.longin.present.LoginPresenter
import com.fenvoro.im.module.myself.ui.ChooseLocationFragment
import com.im.sdk.base.BaseSdkManager
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.LoginModel
import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.AgreementFragment
import com.im.sdk.base.utils.DeviceUtils
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.widget.dialog.AbnormalDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import kotlin.jvm.JvmStatic

/**
 * 登录页面
 */
class LoginFragment: BaseFragment<LoginPresenter>(), LoginContract.MvpView {

    /**
     * Assigned in getContentViewId, so any method that uses it must run after the view is created.
     */
    lateinit var binding : FragmentLoginBinding

    private var provider: ConversationProvider? = null

    /**
     * Region code sent with the login and verification requests; it stays "86" until the location
     * picker returns a result.
     */
    private var regionCode = "86"

    /**
     * Registered as a field because result launchers must be registered before the fragment
     * starts. Only a RESULT_OK result with data changes anything. A missing code extra falls back
     * to "86" and a missing name to "中国", so code "852" with no name shows 国家/地区 中国（852）.
     */
    private val chooseLocation = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            if (data != null) {
                regionCode = result?.data?.getStringExtra(ChooseLocationFragment.REQUEST_REGION_CODE) ?: "86"
                binding.tvChooseLocation.text = "国家/地区 ${result?.data?.getStringExtra(ChooseLocationFragment.REQUEST_REGION_NAME) ?: "中国"}（$regionCode）"
            }

        }
    }

    override fun getContentViewId(): View {
        binding = FragmentLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // All clickable views share mOnIntervalClickListener, which leads to doClickAction below.
        binding.tvRegis.setOnClickListener(mOnIntervalClickListener)
        binding.btnLogin.setOnClickListener(mOnIntervalClickListener)
        binding.tvForgetPassword.setOnClickListener(mOnIntervalClickListener)
        binding.tvChooseLocation.setOnClickListener(mOnIntervalClickListener)

        // Fills in the credentials held by the repository, so a returning user can log in without
        // typing.
        binding.cetLoginAccount.setText(MyLocalUserRepository.getInstance().getAccount())
        binding.cetLoginPassword.setText(MyLocalUserRepository.getInstance().getAcPWD())

        ViewUtils.setInputType(binding.cetLoginAccount, 1, 11)

        binding.tvRegisterAgreement.setOnClickListener(mOnIntervalClickListener)
        binding.tvPrivacyAgreement.setOnClickListener(mOnIntervalClickListener)

        binding.ivPasswordVisible.setOnClickListener(mOnIntervalClickListener)

        // The starting icon is the same one the toggle sets when it switches to the combined
        // text-and-password type.
        binding.ivPasswordVisible.setImageResource(R.mipmap.ic_password_gon)

        provider = ConversationProvider()


    }

    override fun initData() {
        super.initData()
        // Fetches the agreement links early, so the two agreement clicks normally find a stored
        // model.
        presenter?.doRequestGetAgreement()

    }

    override fun doClickAction(v: View?) {
        super.doClickAction(v)
        when(v?.id) {
            R.id.btn_login -> {
                doLogin()
            }
            R.id.tv_regis -> {
                RegisFragment.redirectTo(requireActivity())
            }
            R.id.tv_forget_password -> {
                ForgetFragment.redirectTo(requireActivity())
            }
            R.id.tv_choose_location -> {
                // The result comes back to chooseLocation, which updates regionCode and the label.
                chooseLocation.launch(ChooseLocationFragment.getIntent(requireActivity()))
            }
            R.id.iv_password_visible -> {
                // A bare password variation (no text class) shows the plain text
                if (binding.cetLoginPassword.inputType == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                    // Each tap switches between the two input types and swaps the icon. Because
                    // the check is an exact match, any other starting type goes to the else branch
                    // on the first tap.
                    binding.cetLoginPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.ivPasswordVisible.setImageResource(R.mipmap.ic_password_gon)
                } else {
                    binding.cetLoginPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                    binding.ivPasswordVisible.setImageResource(R.mipmap.ic_password_visible)
                }
            }
            R.id.tv_register_agreement -> {

                // Requires an agreement model already stored in MyLocalUserRepository; if it is
                // missing, the request is sent again. initData requests it when the page opens.
                val agreement = MyLocalUserRepository.getInstance().getAgreementModel()
                    ?: run { presenter?.doRequestGetAgreement(); return }
                // isHW picks the huawei_register link over register.
                val url =
                    if (BaseSdkManager.getInstance().isHW())
                        agreement.huawei_register
                    else
                        agreement.register

                AgreementFragment.redirectTo(requireActivity(), 0, url)
            }
            R.id.tv_privacy_agreement -> {
                // Same lookup and fallback as the register agreement, but with the privacy links
                // and page argument 2.
                val agreement = MyLocalUserRepository.getInstance().getAgreementModel()
                    ?: run { presenter?.doRequestGetAgreement(); return }
                val url =
                    if (BaseSdkManager.getInstance().isHW())
                        agreement.huawei_privacy
                    else
                        agreement.privacy
                AgreementFragment.redirectTo(requireActivity(), 2, url)
            }
        }
    }

    override fun onLoadData() {
    }

    private fun doLogin() {
        // Both fields are trimmed, so input of only spaces counts as empty.
        val phone = binding.cetLoginAccount.text.toString().trim()
        val password = binding.cetLoginPassword.text.toString().trim()

        if (TextUtils.isEmpty(phone)) {
            TipHelper.showToast("请输入手机号")
            binding.cetLoginAccount.setShakeAnimation()
            return
        }
        if (password.isEmpty()) {
            TipHelper.showToast("请输入密码")
            binding.cetLoginPassword.setShakeAnimation()
            return
        }

        // The checks run in order: account, password, agreement box. The first failure shows a
        // toast and stops, and only the first two shake their field.
        if (!binding.cbAgreeAgreement.isChecked) {
            TipHelper.showToast("请先阅读协议并勾选同意")
            return
        }

        // Sends the trimmed phone and password together with the current regionCode.
        mPresenter.doRequestLogin(phone,password, regionCode)
    }

    /**
     * Navigation waits for the IM login callback, so a failed IM login leaves the user here with a
     * toast.
     */
    override fun onResponseLogin(loginModel: LoginModel, isSuccess: Boolean, isAbnormalLogin: Boolean) {

        // tencentId and sig from the login response are used for the IM sign-in.
        BaseAPP.getInstance().LoginTencentIm(loginModel?.tencentId, loginModel!!.sig, object :
            ITencentImLoginListener {
            override fun onSuccess() {
                TipHelper.showToast("登录成功")
                // A friVerify of 1 maps to allow type 1; any other value, including 0 or 2, maps
                // to 0.
                BaseAPP.getInstance().upImAllowType(if (loginModel.friVerify != 1) 0 else 1)
                // isAbnormalLogin is passed on to HomeActivity. Finishing the host activity takes
                // the login page off the back stack.
                HomeActivity.redirectTo(requireActivity(),isAbnormalLogin)
                requireActivity().finish()
            }
            override fun onFailure(errorCode: Int, errorMsg: String) {
                // On failure it only logs and shows a toast, so the user can retry with the same
                // input.
                Log.e("TUILogin", "onError: $errorCode, $errorMsg")
                TipHelper.showToast("登录失败")
            }
        })

    }

    private fun toHome() {

        // Opens HomeActivity with its default arguments and closes the login page.
        HomeActivity.redirectTo(requireActivity())
        requireActivity().finish()
    }

    override fun onResponseAbnormalLogin() {
        // 您的账号{0}在异地登录，需要验证，请输入验证码。
        val msg = "您的账号" + DeviceUtils.mobileEncrypt(binding.cetLoginAccount.text.toString()) + "在异地登录，需要验证，请输入验证码。"
        // The description masks the account through DeviceUtils.mobileEncrypt. setPhone and the
        // later requests get the raw, untrimmed account text.
        AbnormalDialog.Builder(requireContext())
            .setTitle("安全验证")
            .setPhone(binding.cetLoginAccount.text.toString())
            .setRegion(regionCode)
            .setDes(msg.toString())
            .setNegativeButton("取消") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
            .setPositiveButton("验证") { dialog: Dialog, content: String ->
                // Get edittext string pass to the server to check
                if (content.isEmpty()) {
                    // An empty code keeps the dialog open. A non-empty code is sent and the dialog
                    // closes at once, before the server answers.
                    TipHelper.showToast("请输入验证码")
                    return@setPositiveButton
                }

                presenter.doRequestCheckCode(binding.cetLoginAccount.text.toString(),content, regionCode)
                dialog.dismiss()
            }
            .create().show()
    }

    override fun onResponseVerifyCode(verifyModel: VerifyModel) {
        // Second step of abnormal-login verification. The token from the code check is sent with
        // the account, the untrimmed password and regionCode.
        presenter.doRequestCheckAbnormalLogin(
            binding.cetLoginAccount.text.toString(),
            binding.cetLoginPassword.text.toString(),
            verifyModel.verificationToken, regionCode
        )
    }

    companion object {

        /**
         * 页面跳转
         */
        @JvmStatic
        fun redirectTo(ctx: Activity) {

            // Other screens call this to show the login page inside CommonFragmentActivity with no
            // arguments bundle.
            CommonFragmentActivity.startFragment(
                ctx, LoginFragment::class.java, null,
                false,
                true
            )

        }
    }


}
