/*
 * Creates the secret room by setting its password. Both password fields get the same input
 * settings. A shared TextWatcher enables the create button once both fields have text. On click,
 * the trimmed values must match, and then the trimmed password goes to
 * CreateSecretRoomFriendPresenter. onResponseSecretRoom marks the hall's secret room as created in
 * the stored model, saves it, and closes the activity.
 */
package com.fenvoro.im.module.home.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentCreatesecretroomBinding
import com.fenvoro.im.module.home.contract.CreateSecretRoomFriendContract
import com.fenvoro.im.module.home.present.CreateSecretRoomFriendPresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.widget.utils.TipHelper

class SecretRoomCreateFragment : BaseTitleBarFragment<CreateSecretRoomFriendPresenter>(), CreateSecretRoomFriendContract.MvpView{

    lateinit var binding: FragmentCreatesecretroomBinding

    override fun getContentViewId(): View {
        binding = FragmentCreatesecretroomBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLoadData() {

    }

    override fun initViews() {
        super.initViews()
        // Paints the base layout's root white.
        findViewById(R.id.sdk_layoutRoot).setBackgroundColor(resources.getColor(R.color.white))
        // Both fields get identical input settings, so they accept the same characters and
        // lengths.
        ViewUtils.setInputType(binding.etSecreroomPassword,3,
            12)
        ViewUtils.setInputType(binding.etPasswordAgain,3,
            12)
        binding.etSecreroomPassword.addTextChangedListener(TextChangeListener())
        binding.etPasswordAgain.addTextChangedListener(TextChangeListener())
        binding.btnCreateSecretRoom.setOnClickListener(mOnIntervalClickListener)
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        if (v.id == R.id.btn_create_secret_room) {
            // Both sides are trimmed, so "abc " matches "abc". Two fields holding only spaces both
            // trim to "" and pass this check.
            if (!binding.etSecreroomPassword.text.toString().trim().equals(
                    binding.etPasswordAgain.text.toString().trim())){
                TipHelper.showToast("请输入相同的密码")
                return
            }

            // The trimmed value is what gets sent, which matches what was compared.
            mPresenter.doRequestCreateSecretRoom(binding.etSecreroomPassword.text.toString().trim())
        }
    }

    override fun onResponseSecretRoom() {
        TipHelper.showToast("创建成功")
        val model = MyLocalUserRepository.instance.secretModel
        // If the model or its hall is null, nothing is saved, but the toast and finish still
        // happen.
        if (model?.secretHall != null) {
            model.secretHall!!.secretRoomState = true
            MyLocalUserRepository.instance.saveSecretModel(model, 3,true)
        }
        requireActivity().finish()
    }

    override fun getTitleBarText(): String {
        // An empty string leaves the title bar shown but with no text.
        return ""
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    inner class TextChangeListener : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            
        }

        override fun afterTextChanged(s: Editable?) {
            // Recomputes from both fields on any edit, so clearing either one disables the button
            // again.
            binding.btnCreateSecretRoom.isEnabled = (binding.etSecreroomPassword.text.toString().isNotEmpty() && binding.etPasswordAgain.text.toString()
                .isNotEmpty())
        }
        
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Opens this fragment with no arguments.
            CommonFragmentActivity.startFragment(activity,SecretRoomCreateFragment::class.java,null,false)
        }
    }
}
