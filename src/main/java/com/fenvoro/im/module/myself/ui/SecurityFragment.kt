/*
 * Shows four privacy switches (found by phone number, found by account, friend request
 * verification, group join verification) and a link to the blacklist screen. initData asks the
 * presenter for the current settings, and onResponseGetSecurity sets every switch from the
 * returned model. A switch sends a change only after the user has touched it: its touch listener
 * raises a per-switch flag, and its check listener ignores changes while that flag is false.
 * Changes go to presenter.doRequestSecurity with four positions in the order phone, account,
 * friend, group, and onResponseSecurity then updates the single switch named in the server reply.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.fenvoro.im.BaseAPP
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentSecurityBinding
import com.fenvoro.im.module.myself.contract.SecurityContract
import com.fenvoro.im.module.myself.model.SecurityModel
import com.fenvoro.im.module.myself.present.SecurityPresenter
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuikit.tuicontact.ui.pages.BlackListActivity
import kotlin.jvm.JvmStatic

/***
 *描述:安全设置界面
 */
class SecurityFragment : BaseTitleBarFragment<SecurityPresenter>(), SecurityContract.MvpView {

    /**
     * Assigned in getContentViewId; because it is lateinit, reading it before that throws.
     */
    lateinit var binding: FragmentSecurityBinding

    companion object {

        @JvmStatic
        fun redirectTo(ctx: Activity) {
            CommonFragmentActivity.startFragment(
                ctx,
                SecurityFragment::class.java,
                null,
                false
            )
        }
    }
    override fun getContentViewId(): View {
        binding = FragmentSecurityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()

        // 只有用户亲手触摸过开关后，开关变化才提交到服务器
        binding.sivSearchPhone.setSwitchTouchListener { view, event ->
            if (!mIsPhoneSivClicked) {
                // Nothing in this class resets the flag, so it guards only the changes made before
                // the user's first touch, such as switch states set by code.
                mIsPhoneSivClicked = true
            }
            // Returns false, which for an Android touch listener means the event is not consumed,
            // so the switch still toggles.
            false
        }
        binding.sivSearchPhone.setSwitchCheckListener { buttonView, isChecked ->
            if (!mIsPhoneSivClicked) {
                return@setSwitchCheckListener
            }

            // Only the first position, the phone switch, carries the new value (1 on, 0 off); the
            // other three positions get -1.
            if (isChecked) {
                presenter.doRequestSecurity(1, -1, -1, -1)
            } else {
                presenter.doRequestSecurity(0, -1, -1, -1)
            }
        }

        binding.sivSearchAccount.setSwitchTouchListener { view, event ->
            if (!mIsStAccountSivClicked) {
                mIsStAccountSivClicked = true
            }
            false
        }
        binding.sivSearchAccount.setSwitchCheckListener { buttonView, isChecked ->
            if (!mIsStAccountSivClicked) {
                return@setSwitchCheckListener
            }

            if (isChecked) {
                // The account switch uses the second position, and the rest get -1.
                presenter.doRequestSecurity(-1, 1, -1, -1)
            } else {
                presenter.doRequestSecurity(-1, 0, -1, -1)
            }
        }

        binding.sivFriendVerify.setSwitchTouchListener { view, event ->
            if (!mIsFriendVerifySivClicked) {
                mIsFriendVerifySivClicked = true
            }
            false
        }
        binding.sivFriendVerify.setSwitchCheckListener { buttonView, isChecked ->
            if (!mIsFriendVerifySivClicked) {
                return@setSwitchCheckListener
            }

            if (isChecked) {
                // The friend verification switch uses the third position.
                presenter.doRequestSecurity(-1, -1, 1, -1)
            } else {
                presenter.doRequestSecurity(-1, -1, 0, -1)
            }
        }

        binding.sivGroupVerify.setSwitchTouchListener { view, event ->
            if (!mIsGroupVerifySivClicked) {
                mIsGroupVerifySivClicked = true
            }
            false
        }
        binding.sivGroupVerify.setSwitchCheckListener { buttonView, isChecked ->
            if (!mIsGroupVerifySivClicked) {
                return@setSwitchCheckListener
            }

            if (isChecked) {
                // The group verification switch uses the fourth position.
                presenter.doRequestSecurity(-1, -1, -1, 1)
            } else {
                presenter.doRequestSecurity(-1, -1, -1, 0)
            }
        }
        binding.tvBlacklist.setOnClickListener(mOnIntervalClickListener)
    }

    override fun initData() {
        super.initData()
        // Requests the current settings; the result arrives in onResponseGetSecurity.
        presenter.doRequestGetSecurity()
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        // Matches the blacklist row that initViews hooked up and opens BlackListActivity.
        if (v.id == R.id.tv_blacklist) {
            startActivity(Intent(requireActivity(), BlackListActivity::class.java))
        }
    }

    /**
     * One flag per switch, all false at start; each is set by that switch's touch listener and
     * read by its check listener.
     */
    private var mIsPhoneSivClicked = false
    private var mIsStAccountSivClicked = false
    private var mIsFriendVerifySivClicked = false
    private var mIsGroupVerifySivClicked = false

    /**
     * 安全设置改变
     *
     * @param securityType 设置项：phoneVerify（手机号码搜索到我）、stSearchVerify（账号搜索到我）、
     *                     friVerify（加好友验证）、groupVerify（加群验证）
     * @param status       1：开启，0：关闭
     */
    override fun onResponseSecurity(securityType: String, status: Int) {
        // For example, ("friVerify", 1) checks the friend switch and passes 1 to upImAllowType,
        // while any status other than 1 unchecks it and passes 0; a type that matches no branch
        // changes no switch.
        when (securityType) {
            "stSearchVerify" -> binding.sivSearchAccount.setCheckedImmediately(status == 1)//账号
            "friVerify" -> {//好友
                binding.sivFriendVerify.setCheckedImmediately(status == 1)
                BaseAPP.getInstance().upImAllowType(if (status == 1) 1 else 0)
            }
            "phoneVerify" -> binding.sivSearchPhone.setCheckedImmediately(status == 1)//手机
            "groupVerify" -> binding.sivGroupVerify.setCheckedImmediately(status == 1)//群
        }
        // Shown for every response, including one whose securityType matched no branch.
        TipHelper.showToast("修改成功")
    }

    /**
     * 获取安全设置
     */
    override fun onResponseGetSecurity(securityModel: SecurityModel) {
        // Any field value other than 1 leaves that switch off.
        binding.sivSearchPhone.setCheckedImmediately(securityModel.phoneVerify == 1)
        binding.sivSearchAccount.setCheckedImmediately(securityModel.stSearchVerify == 1)
        binding.sivFriendVerify.setCheckedImmediately(securityModel.friVerify == 1)
        binding.sivGroupVerify.setCheckedImmediately(securityModel.groupVerify == 1)
    }

    override fun getTitleBarText(): String {
        return "添加我的方式"
    }

    override fun onLoadData() {
    }
}
