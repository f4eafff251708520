/*
 * Changes the logged-in user's password using three fields: old, new and confirmation. Each
 * field's watcher re-evaluates whether the submit button is enabled. The click handler checks that
 * both new entries match, then calls the user-info service. A successful response closes the
 * hosting activity and shows a toast.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentChangepasswordBinding
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.http.CommonResponseBodyDTO
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.widget.utils.TipHelper

class ChangePassWordFragment : BaseTitleBarFragment<BasePresenter<*>>() {
    lateinit var binding: FragmentChangepasswordBinding
    lateinit var mEtOldPassWord: EditText
    lateinit var mEtNewPassWord: EditText
    lateinit var mEtSurePassWord: EditText

    override fun getContentViewId(): View {
        binding = FragmentChangepasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_setting_change_password_title)
    }

    override fun initViews() {
        super.initViews()
        // The edit texts come from the custom row views and are kept in fields so the watcher and
        // the submit logic can read them directly.
        mEtOldPassWord = binding.cvOldPassword.rightEditText
        mEtNewPassWord = binding.cvNewPassword.rightEditText
        mEtSurePassWord = binding.cvSurePassword.rightEditText
        binding.btnSure.setOnClickListener(mOnIntervalClickListener)
        ViewUtils.setInputType(mEtOldPassWord, 3, 16)
        ViewUtils.setInputType(mEtNewPassWord, 3, 16)
        ViewUtils.setInputType(mEtSurePassWord, 3, 16)
        // Each field gets its own watcher instance, but every watcher runs the same check across
        // all three fields.
        mEtOldPassWord.addTextChangedListener(EdTextChangeListener())
        mEtNewPassWord.addTextChangedListener(EdTextChangeListener())
        mEtSurePassWord.addTextChangedListener(EdTextChangeListener())
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.btn_sure ->
                doChangePassWord()
        }
    }

    override fun onLoadData() {}

    private fun doChangePassWord() {
        // Exact string comparison, so a trailing space in one entry counts as a mismatch and
        // nothing is sent.
        if (mEtSurePassWord.text.toString() != mEtNewPassWord.text.toString()) {
            TipHelper.showToast("新密码，2次输入不一致")
            return
        }
        // Sends the old password and the confirmation, which equals the new entry after the check
        // above. The !! throws if the service factory returns null.
        ControllerTaskFactory.single<CommonResponseBodyDTO?>(this, ServiceFactory.getInstance()!!.userInfoService
                .changePassWord(mEtOldPassWord.text.toString(), mEtSurePassWord.text.toString())).execute(object : OnSimpleTaskListener<CommonResponseBodyDTO, Throwable?>() {

            override fun onNext(commonResponseBodyDTO: CommonResponseBodyDTO) {
                // Closes the hosting activity on success, then shows a toast.
                requireActivity().finish()
                TipHelper.showToast("修改成功")
            }
        })
    }

    fun chekBtn() {
        // Enables the button only when every field has at least 6 characters, so lengths 6, 8 and
        // 5 keep it disabled. Whether the new entries match is checked later, on click.
        binding.btnSure.isEnabled = mEtSurePassWord.text.toString().length >= 6 && mEtOldPassWord.text.toString().length >= 6 && mEtNewPassWord.text.toString().length >= 6
    }

    inner class EdTextChangeListener : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            chekBtn()
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    companion object {
        @JvmStatic
        fun redirectTo(ctx: Activity) {
            CommonFragmentActivity.startFragment(ctx, ChangePassWordFragment::class.java, null, false)
        }
    }
}
