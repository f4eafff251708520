/*
 * Builds the account settings screen. Each row is wired in initViews to one interval click
 * listener and handled by id in doClickAction, which opens another screen, shows a confirm dialog
 * or acts locally. Gesture lock state lives in MyLocalUserRepository. onResume re-reads it every
 * time the screen comes back, so changes made on the lock set-up screen show on return. The lock
 * timeout picker is built once during initViews and stores the picked index, not the label. Logout
 * runs as a single-shot controller task and, on success, sends the app back to login.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentAccountsettingBinding
import com.fenvoro.im.module.myself.AccountSecurityFragment
import com.fenvoro.im.service.ServiceFactory
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.contract.GestureLockEventListener
import com.im.sdk.base.repository.OnSimpleTaskListener
import com.im.sdk.base.rx.task.ControllerTaskFactory
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.dialog.GestureLockCheckPopupWindow
import com.im.sdk.base.widget.utils.TipHelper
import com.im.sdk.picker.pickerview.builder.OptionsPickerBuilder
import com.im.sdk.picker.pickerview.listener.OnOptionsSelectListener
import com.im.sdk.picker.pickerview.view.OptionsPickerView
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuiconversation.model.ConversationProvider
import com.tencent.qcloud.tuikit.tuiconversation.util.ConversationUtils

class AccountSettingFragment : BaseTitleBarFragment<BasePresenter<*>>() {

    /**
     * Set by onResume and read when the real-name row is tapped; it stays false until the first
     * onResume.
     */
    private var mIsAuth = false
    private var mOptionsPickerView: OptionsPickerView<String>? = null
    /**
     * Labels for the gesture lock timeout, from "立即" to "1小时". The stored gestureLockOpen value is
     * an index into this list, so reordering entries changes what saved indexes mean; a stored 2
     * shows "5分钟".
     */
    var list: ArrayList<String> = arrayListOf("立即", "1分钟", "5分钟", "10分钟", "15分钟", "30分钟", "1小时")


    lateinit var binding: FragmentAccountsettingBinding
    /**
     * Created in initViews and used only by the clear-chat-history action to clear each
     * conversation.
     */
    var provider : ConversationProvider? = null

    override fun getContentViewId(): View {
        binding = FragmentAccountsettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLoadData() {

    }

    override fun initViews() {
        super.initViews()
        binding.btnLogout.setOnClickListener(mOnIntervalClickListener)
        binding.cvResetPassword.setOnClickListener(mOnIntervalClickListener)
        binding.cvPrivacy.setOnClickListener(mOnIntervalClickListener)
        binding.cvNewNotice.setOnClickListener(mOnIntervalClickListener)
        binding.cvClearCache.setOnClickListener(mOnIntervalClickListener)
        binding.btnDeleteAccount.setOnClickListener(mOnIntervalClickListener)
        binding.cvClearMessageCache.setOnClickListener(mOnIntervalClickListener)
        binding.sivGestureLock.setOnClickListener(mOnIntervalClickListener)
        // Tapping the tip text runs the same click path as the switch row itself.
        binding.tvGestureLockTips.setOnClickListener { binding.sivGestureLock.performClick() }
        binding.cvGestureLockReset.setOnClickListener(mOnIntervalClickListener)
        // The inner switch cannot be toggled by touch. Its checked state is only set from code,
        // after the lock is set up, or after it is verified and removed.
        binding.sivGestureLock.switchButton.isEnabled = false
        binding.cvGestureLockTime.setOnClickListener(mOnIntervalClickListener)
        // Shows the label for the stored timeout index.
        binding.cvGestureLockTime.rightText.text = list[MyLocalUserRepository.getInstance().gestureLockOpen]
        binding.cvRealName.setOnClickListener(mOnIntervalClickListener)
        provider = ConversationProvider()
        // The picker starts on the same stored index that the timeout row text shows.
        initOptionsChoice()
    }

    override fun onResume() {
        super.onResume()
        // A non-empty stored gesture pattern is what counts as the lock being on. The reset and
        // timeout rows only appear while it is on.
        binding.sivGestureLock.setCheckedImmediately(MyLocalUserRepository.getInstance().gestureLock.isNotEmpty())
        if (MyLocalUserRepository.getInstance().gestureLock.isNotEmpty()) {
            binding.cvGestureLockReset.visibility = View.VISIBLE
            binding.cvGestureLockTime.visibility = View.VISIBLE
        } else {
            binding.cvGestureLockReset.visibility = View.GONE
            binding.cvGestureLockTime.visibility = View.GONE
        }

        // Only an isAuthentication value of 1 counts as authenticated. A missing loginInfo or
        // info gives false.
        mIsAuth = MyLocalUserRepository.getInstance().loginInfo?.info?.isAuthentication == 1
        if (mIsAuth) {
            binding.cvRealName.setRightText("已实名认证")
        } else {
            binding.cvRealName.setRightText("未实名认证")
        }
    }

    override fun getTitleBarText(): String {
        return getString(com.fenvoro.im.R.string.str_setting_title)
    }

    companion object {
        @JvmStatic
        fun redirectTo(ctx: Activity) {
            CommonFragmentActivity.startFragment(ctx, AccountSettingFragment::class.java, null, false)
        }
    }

    /**
     * Builds the timeout picker once. It is attached to the activity's content view and opened by
     * the timeout row.
     */
    private fun initOptionsChoice() {
        val pvOptions: OptionsPickerBuilder = OptionsPickerBuilder(
            requireContext(),
            object : OnOptionsSelectListener {
                // Only the first column is used; picking index 4 shows "15分钟" on the row and saves
                // 4.
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    //返回的分别是三个级别的选中位置
                    binding.cvGestureLockTime.rightText.text = list[options1]
                    MyLocalUserRepository.getInstance().saveGestureLockOpen(options1)
                }
            })
            .setTitleText("超时锁定")
            .setTitleSize(16)
            .setContentTextSize(18)
            .setLineSpacingMultiplier(3f) //设置两横线之间的间隔倍数
            .setItemVisibleCount(5)
        mOptionsPickerView = pvOptions.setDecorView(requireActivity().window.decorView.findViewById<View>(android.R.id.content) as ViewGroup)
            .isCenterLabel(false).build<String>()
        mOptionsPickerView?.setPicker(list)
        // Pre-selects the stored index so the wheel opens on the current setting.
        mOptionsPickerView?.setSelectOptions(MyLocalUserRepository.getInstance().gestureLockOpen)
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        // Each id wired in initViews has a branch here; the tip text forwards to the switch row
        // instead, and unmatched ids fall to the empty branch.
        when (v.id) {
            R.id.btn_logout -> {
                CustomerDialog.Builder(requireContext())
                    .setTitle("温馨提示")
                    .setMessage("确定要退出登录吗？")
                    .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                    .setPositiveButton("确认") { dialog, _ ->
                        dialog.dismiss()
                        // Tells the server (user/logout), then returns to the login screen.
                        doRequestLogOut()
                    }.create().show()
            }
            R.id.cv_reset_password -> {
                AccountSecurityFragment.redirectTo(requireActivity())
            }
            R.id.cv_privacy -> {
                SecurityFragment.redirectTo(requireActivity())
            }
            R.id.cv_new_notice -> {
                NewsNoticeFragment.redirectTo(requireActivity())
            }
            // Clears web view data by flushing pending cookies, removing all cookies
            // asynchronously and deleting two web view databases. The success toast appears only
            // if the cookie callback reports true, while the databases are deleted either way.
            R.id.cv_clear_cache -> {
                CustomerDialog.Builder(requireContext()).setTitle("提示").setMessage("是否清除缓存？")
                    .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                    .setPositiveButton("确认") { dialog, which ->
                        CookieManager.getInstance().flush()
                        CookieManager.getInstance()
                            .removeAllCookies { value ->
                                if (value) {
                                    TipHelper.showToast("清除成功")
                                }
                            }
                        requireActivity().deleteDatabase("webview.db")
                        requireActivity().deleteDatabase("webviewCache.db")
                        dialog.dismiss()
                    }.create().show()
            }
            R.id.btn_delete_account -> {
                CancellationTypeFragment.redirectTo(requireActivity())
            }
            // Clears the history of every conversation, fetching conversations 100 at a time.
            R.id.cv_clear_message_cache -> {
                CustomerDialog.Builder(requireContext()).setTitle("提示").setMessage("是否清理所有聊天记录？")
                    .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                    .setPositiveButton("确认") { dialog, which ->
                        V2TIMManager.getConversationManager()
                            .getConversationList(0L,100, object : V2TIMValueCallback<V2TIMConversationResult> {
                                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                                    val conversations =
                                        ConversationUtils.convertV2TIMConversationList(v2TIMConversationResult.conversationList)

                                    // Each clear starts with no callback, so the loop does not
                                    // wait for it and its result is not reported.
                                    for (it in conversations){
                                        provider!!.clearHistoryMessage(it.id,
                                            it.isGroup,
                                            null
                                        )
                                    }
                                    // Passing this same callback with nextSeq fetches the next
                                    // page, so the chain repeats until isFinished. For example,
                                    // 250 conversations come in three pages of 100, 100 and 50,
                                    // and the success toast shows after the third.
                                    if (!v2TIMConversationResult.isFinished) {
                                        V2TIMManager.getConversationManager()
                                            .getConversationList(v2TIMConversationResult.nextSeq, 100, this)
                                    } else {
                                        TipHelper.showToast("清理成功")
                                    }
                                }

                                // An error on any page stops the chain, and conversations cleared
                                // on earlier pages stay cleared.
                                override fun onError(code: Int, desc: String) {
                                    TipHelper.showToast("清理失败")
                                }
                            })
                        // The dialog closes right away, while paging and the toasts continue
                        // afterwards.
                        dialog.dismiss()
                    }.create().show()

            }

            R.id.siv_gesture_lock -> {
                // Unchecked means no lock is set, so the tap opens lock set-up, and onResume
                // updates the switch on return.
                if (!binding.sivGestureLock.isChecked) {
                    GestureLockSetFragment.redirectTo(requireActivity(), isReset = false, isFromWallet = false)
                } else {
                    // With a lock set, the user must pass the pattern check before the lock is
                    // removed.
                    val window = GestureLockCheckPopupWindow(requireContext(), true)
                    window.addEventListener(object : GestureLockEventListener {
                        override fun onCheckResult(isSuc: Boolean) {
                            // On a failed check nothing changes and the popup stays open.
                            if (!isSuc) {
                                return
                            }
                            MyLocalUserRepository.getInstance().removeGestureLock()
                            // Resets the timeout to index 0, so a new lock starts at the first
                            // option.
                            MyLocalUserRepository.getInstance().saveGestureLockOpen(0)
                            binding.sivGestureLock.setCheckedImmediately(false)
                            binding.cvGestureLockReset.visibility = View.GONE
                            binding.cvGestureLockTime.visibility = View.GONE
                            TipHelper.showToast("删除成功")
                            window.dismiss()
                        }
                    })
                    window.showAsDropDown(binding.root)
                }
            }
            R.id.cv_gesture_lock_reset -> {
                GestureLockSetFragment.redirectTo(requireActivity(), isReset = true, isFromWallet = false)
            }

            R.id.cv_gesture_lock_time -> {
                mOptionsPickerView?.show()
            }
            R.id.cv_real_name -> {
                // Uses the value cached by the last onResume rather than reading the repository
                // again.
                if (mIsAuth) {
                    TipHelper.showToast("已实名认证")
                    return
                }
                AuthenticationActivity.redirectTo(requireActivity())
            }

            else -> {}
        }
    }

    /**
     * Only success is handled here: it shows a toast and exits to login.
     */
    private fun doRequestLogOut() {
        ControllerTaskFactory.single(
            this, ServiceFactory.getInstance()
                ?.getUserInfoService()
                ?.doLogOut()
        )
            .execute(object : OnSimpleTaskListener<Any, Throwable>() {
                override fun onNext(t: Any) {
                    TipHelper.showToast("注销成功")
                    BaseAPP.getInstance().exitToLogin()
                }
            })
    }

}
