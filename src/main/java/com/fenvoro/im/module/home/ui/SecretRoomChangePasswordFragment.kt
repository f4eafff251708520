/*
 * Changes the secret-room password from a three-field form. A shared TextWatcher enables the
 * confirm button only while all three fields have text. On click, the new password must equal the
 * repeated one, and then both old and new are sent to userInfoService.doChangeSecretRoomPwd. The
 * request runs through ControllerTaskFactory.single bound to this fragment. When a result arrives,
 * a toast is shown and the activity finishes.
 */
package com.fenvoro.im.module.home.ui

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentRoomchangepasswordBinding
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.utils.TipHelper

class SecretRoomChangePasswordFragment : BaseTitleBarFragment<BasePresenter<*>>(){

    lateinit var binding: FragmentRoomchangepasswordBinding

    override fun getContentViewId(): View {
        binding = FragmentRoomchangepasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLoadData() {}

    override fun initViews() {
        super.initViews()
        // The same watcher type is used on every field, so an edit to any one rechecks all three.
        binding.etOldPassword.addTextChangedListener(TextChangeListener())
        binding.etNewPassword.addTextChangedListener(TextChangeListener())
        binding.etPasswordAgain.addTextChangedListener(TextChangeListener())
        // Clicks go through the base class's interval listener and are handled in doClickAction
        // below.
        binding.btnSure.setOnClickListener(mOnIntervalClickListener)
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        if (v.id == R.id.btn_sure) {
            // The comparison is exact and untrimmed, so "abc " and "abc" count as different. The
            // old password is not checked here; it is only sent to the service.
            if (!TextUtils.equals(binding.etNewPassword.text.toString(),
                    binding.etPasswordAgain.text.toString())){
                TipHelper.showToast("两次密码不一致。")
                return
            }
            doRequestDeleteFriend(binding.etOldPassword.text.toString(),binding.etNewPassword.text.toString())
        }
    }

    private fun doRequestDeleteFriend(oldPwd:String,newPwd:String) {
        // Only onNext is overridden, so errors are left to OnSimpleTaskListener's default
        // handling.
        ControllerTaskFactory.single(this,ServiceFactory.getInstance()!!.userInfoService.doChangeSecretRoomPwd(oldPwd,newPwd))
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(any: Any) {
                    TipHelper.showToast("修改成功")
                    requireActivity().finish()
                }
            })
    }


    override fun getTitleBarText(): String {
        return "修改密厅密码"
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
            // Recomputes from the current text of all three fields, not just the one that changed.
            binding.btnSure.isEnabled = (binding.etOldPassword.text.toString()
                .isNotEmpty() && binding.etNewPassword.text.toString()
                .isNotEmpty() && binding.etPasswordAgain.text.toString()
                .isNotEmpty())
        }

    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            CommonFragmentActivity.startFragment(activity,
                SecretRoomChangePasswordFragment::class.java, null, true)
        }
    }
}
