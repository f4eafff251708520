/*
 * Lets the user send a money transfer to one chat partner and then posts a transfer message into
 * the chat. The target's id, name and avatar come from the fragment arguments written by
 * redirectTo. On start the presenter is asked for the pay-password status and the wallet balance,
 * and its callbacks store them in mPayStatus and mUserBalance. sendTransfer reads those two
 * fields, so until the answers arrive it behaves as if no password is set and the balance is zero.
 * A valid amount opens a pay-password dialog, and the presenter's answer in onResponseTransfer
 * sends the chat message and closes the activity.
 */
package com.tencent.qcloud.tuikit.muichat.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.widget.dialog.CustomerETDialog
import com.im.sdk.base.widget.dialog.PayPassWordDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuikit.muichat.contract.SendRedContract
import com.tencent.qcloud.tuikit.muichat.present.SendRedPresenter
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.FragmentSendtransferBinding
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting

class SendTransferFragment : BaseTitleBarFragment<SendRedPresenter>(), SendRedContract.MvpView {
    /**
     * Set by onResponsePayStatus or by the set-password screen's result; while false, sendTransfer
     * opens that screen instead of paying.
     */
    private var mPayStatus: Boolean = false
    /**
     * Stays 0.0 until the wallet response arrives, so until then every positive amount is refused
     * as exceeding the balance.
     */
    private var mUserBalance = 0.0
    lateinit var binding: FragmentSendtransferBinding
    private var mTargetId: String = ""
    private var mUserName = ""
    private var mUserAvatar = ""

    override fun getContentViewId(): View {
        binding = FragmentSendtransferBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // These keys are written by redirectTo; a missing key yields an empty string rather than
        // null.
        mTargetId = requireArguments().getString(EXTRA_USER_ID, "")
        mUserName = requireArguments().getString(EXTRA_USER_NAME, "")
        mUserAvatar = requireArguments().getString(EXTRA_USER_AVATAR, "")

        GlideUtils.loadAvatarImg(binding.ivTransferHeard, mUserAvatar)
        binding.tvTransferName.text = mUserName

        ViewUtils.setInputType(
            binding.etTransferMoney,
            5,
            7
        )

        binding.tvAddExplain.setOnClickListener(mOnIntervalClickListener)
        binding.btnTransferSure.setOnClickListener(mOnIntervalClickListener)
        binding.etTransferMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

            // The confirm button is only enabled while an amount is entered
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                binding.btnTransferSure.isEnabled =
                    binding.etTransferMoney.text.toString().isNotEmpty()
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        binding.tvAddExplain.setOnClickListener(mOnIntervalClickListener)
    }

    /**
     * Both requests go out together and their answers arrive separately in onResponsePayStatus and
     * onResponseWalletInfo, in no fixed order.
     */
    override fun initData() {
        super.initData()
        presenter.doRequestPayStatus()
        presenter.doRequestWalletInfo()
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.tv_add_explain -> {
                // The label starts out showing a fixed placeholder text, which is turned into an
                // empty string so the dialog opens blank the first time and prefilled with the
                // current description afterwards.
                val s =
                    if ("添加转账说明" == binding.tvAddExplain.text.toString()) "" else binding.tvAddExplain.text.toString()
                CustomerETDialog.Builder(requireContext())
                    .setContentHint("请添加转账说明（最多十个字）")
                    .setTitle("转账说明")
                    .setContent(s)
                    .setCancelable(true)
                    .setPositiveButton(
                        "确定"
                    ) { dialog, content ->
                        // The description is limited to ten characters
                        val text = if (content.length > 10) content.substring(0, 10) else content
                        // The label itself stores the description; sendTransfer and
                        // onResponseTransfer read it back and map the placeholder to an empty
                        // string.
                        binding.tvAddExplain.text = text
                        dialog.dismiss()
                    }
                    .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }.create()
                    .show()
            }

            R.id.btn_transfer_sure -> {
                sendTransfer()
            }
        }
    }

    /**
     * Checks run in a fixed order (pay password set, amount not empty, amount above zero, amount
     * within balance), and the first one that fails shows a toast and returns without paying.
     */
    private fun sendTransfer() {
        val money = binding.etTransferMoney.text.toString().trim().toString()
        val transferDes = binding.tvAddExplain.text.toString().trim().let { if ("添加转账说明" == it) "" else it }
        if (!mPayStatus) {
            // The set-password screen is launched before the toast is shown; its result only
            // updates mPayStatus, so the user has to tap confirm again to pay.
            setPayPwdLauncher.launch(SetPayPassWordFragment.getIntent(this, true))
            TipHelper.showToast("支付密码未设置,请先设置支付密码。")
            return
        }

        if (money.isEmpty()) {
            TipHelper.showToast("请输入红包金额")
            return
        }
        if (money.toDouble() <= 0) {
            TipHelper.showToast("红包金额必须大于0")
            return
        }

        // Example: with a balance of 50.0 and an amount of "80", the toast names 50.0 as the most
        // that can be sent; with a balance of 0.0 only the plain insufficient-balance toast
        // appears.
        if (mUserBalance < money.toDouble()) {
            if (mUserBalance <= 0) {
                TipHelper.showToast("余额不足")
            } else {
                TipHelper.showToast("余额不足，最多可发" + mUserBalance + "元")
            }
            return
        }

        PayPassWordDialog.Builder(requireContext()).setCancelable(false)
            .setPassWordListener(object : PayPassWordDialog.Builder.IPayPassWordListener {
                override fun onSurePay(dialog: Dialog, password: String) {
                    // The amount is passed as the entered string, not as the parsed double, and
                    // the outcome comes back through onResponseTransfer.
                    presenter.doRequestSendTransfer(mTargetId, money, transferDes, password)
                    dialog.dismiss()
                }

                override fun onCancelPay() {}
            }).create().show()
    }

    override fun onLoadData() {
    }

    override fun getTitleBarText(): String {
        return "转账"
    }

    override fun onResponseWalletInfo(walletInfoModel: WalletInfoModel) {
        mUserBalance = walletInfoModel.userBalance
    }

    override fun onResponsePayStatus(status: Boolean) {
        mPayStatus = status
    }

    override fun onResponseSendRed(isSuc: Boolean, giftId: String) {
        TODO("Not yet implemented")
    }

    /**
     * Nothing happens unless the call succeeded and returned a non-empty id. The chat message
     * re-reads the amount from the edit text, maps the description the same way sendTransfer does,
     * names the logged-in user as sender and passes a literal "0" as the last argument.
     */
    override fun onResponseTransfer(isSuc: Boolean, transferId: String) {
        if (isSuc && transferId.isNotEmpty()) {
            TipHelper.showToast("转账成功")
            ChatLayoutSetting.getInstance(requireContext()).sendTransferMsg(
                transferId,
                mTargetId,
                MyLocalUserRepository.getInstance().userId,
                binding.etTransferMoney.text.toString(),
                if ("添加转账说明" == binding.tvAddExplain.text.toString().trim())
                    ""
                else
                    binding.tvAddExplain.text.toString().trim(),
                "0"
            )
            requireActivity().finish()
        }
    }

    // Picks up the pay password status after returning from the set-password screen
    private val setPayPwdLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null && result.data != null) {
            // If the returned intent lacks the status extra, the default false leaves mPayStatus
            // false.
            val data = result.data
            mPayStatus =
                data!!.getBooleanExtra(SetPayPassWordFragment.REQUEST_PAY_PSW_STATUS, false)
        }
    }

    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_USER_NAME = "EXTRA_USER_NAME"
        private const val EXTRA_USER_AVATAR = "EXTRA_USER_AVATAR"


        /**
         * Puts the three values into a bundle under the keys that initViews reads back, then hosts
         * this fragment in CommonFragmentActivity.
         */
        @JvmStatic
        fun redirectTo(
            activity: Activity,
            userId: String,
            userName: String,
            userAvatar: String
        ) {
            val bundle = Bundle()
            bundle.putString(EXTRA_USER_ID, userId)
            bundle.putString(EXTRA_USER_NAME, userName)
            bundle.putString(EXTRA_USER_AVATAR, userAvatar)
            CommonFragmentActivity.startFragment(
                activity,
                SendTransferFragment::class.java,
                bundle,
                false
            )
        }
    }
}
