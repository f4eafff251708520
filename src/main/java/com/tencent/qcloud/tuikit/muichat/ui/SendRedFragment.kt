/*
 * Lets the user enter an amount, count and greeting for a red packet, then sends it through the
 * presenter after a pay-password dialog. The arguments passed to redirectTo set the packet type,
 * group size and target when initViews runs. initData asks the presenter for the pay-password
 * status and the wallet balance, and their callbacks fill mPayStatus and mUserBalance. A click on
 * the send button runs sendRedPacket, which checks those two fields against the typed amount
 * before showing the dialog. onResponseSendRed then posts the packet message into the chat and
 * closes the activity.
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
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.widget.dialog.PayPassWordDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuikit.muichat.contract.SendRedContract
import com.tencent.qcloud.tuikit.muichat.present.SendRedPresenter
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.FragmentSendredBinding
import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting

class SendRedFragment: BaseTitleBarFragment<SendRedPresenter>(), SendRedContract.MvpView {

    /**
     * Stays false until onResponsePayStatus or the set-password screen's result sets it. While it
     * is false, sendRedPacket opens that screen instead of paying.
     */
    private var mPayStatus = false
    /**
     * Holds 0.0 until onResponseWalletInfo arrives, so a click before then is rejected as an
     * insufficient balance.
     */
    private var mUserBalance:Double = 0.0
    lateinit var binding: FragmentSendredBinding

    // 1 = single chat red packet, otherwise group red packet
    var mRedType = 1

    /**
     * Only used to build the count field's hint in group mode.
     */
    var mGroupNumber = ""

    /**
     * Passed unchanged as the last argument of the send request.
     */
    var mTargetId = ""


    /**
     * Registered as a field so it exists before the fragment starts, which the Activity Result API
     * requires. Only RESULT_OK with data updates mPayStatus, so a cancelled screen leaves it
     * false.
     */
    private val setPayPwdLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                mPayStatus = result.data!!.getBooleanExtra(SetPayPassWordFragment.REQUEST_PAY_PSW_STATUS, false)
            }
        }


    companion object {

        private const val EXTRA_RED_TYPE = "EXTRA_RED_TYPE"
        private const val EXTRA_GROUP_NUMBER = "EXTRA_GROUP_NUMBER"
        private const val EXTRA_TARGET_ID = "EXTRA_TARGET_ID"
        @JvmStatic
        fun redirectTo(activity: Activity, redType:Int, groupNumber:String,  targetId :String) {
            val bundle = Bundle()
            bundle.putInt(EXTRA_RED_TYPE,redType)
            bundle.putString(EXTRA_GROUP_NUMBER,groupNumber)
            bundle.putString(EXTRA_TARGET_ID,targetId)
            CommonFragmentActivity.startFragment(activity,SendRedFragment::class.java,bundle,true)
        }
    }

    override fun getContentViewId(): View {
        binding = FragmentSendredBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // Missing keys fall back to 1 and empty strings, so a start without arguments behaves as a
        // single-chat packet.
        mRedType = requireArguments().getInt(EXTRA_RED_TYPE,1)
        mGroupNumber = requireArguments().getString(EXTRA_GROUP_NUMBER,"")
        mTargetId =  requireArguments().getString(EXTRA_TARGET_ID,"")

        ViewUtils.setInputType(binding.etRedPacketNum,1,7)
        ViewUtils.setInputType(binding.etRedPacketMoney,5,7)
        binding.btnSendRedPacket.setOnClickListener(mOnIntervalClickListener)
        // Both fields get a watcher, so the button state is recomputed whenever either one
        // changes.
        binding.etRedPacketMoney.addTextChangedListener(
                EdittextChangeListener()
        )
        binding.etRedPacketNum.addTextChangedListener(
                EdittextChangeListener()
        )

        // Single chat hides the count row, and onSurePay then treats the empty count as "1".
        if(mRedType == 1){
            binding.llRedGroupNumber.visibility = View.GONE
            binding.lineRedGroupNum.visibility = View.GONE
        }else{
            binding.etRedPacketNum.hint = "本群共${mGroupNumber}人"
            binding.llRedGroupNumber.visibility = View.VISIBLE
            binding.lineRedGroupNum.visibility = View.VISIBLE
        }

    }
    override fun onLoadData() {

    }

    override fun initData() {
        super.initData()
        // Both answers come back through callbacks, so a click before they arrive sees the default
        // fields.
        presenter!!.doRequestPayStatus()
        presenter!!.doRequestWalletInfo()
    }
    override fun doClickAction(v: View) {
        super.doClickAction(v)
        if (v.id == R.id.btn_send_red_packet){
            sendRedPacket()
        }
    }


    private fun sendRedPacket() {

        val money = binding.etRedPacketMoney.text.toString().trim()
        val title = binding.etRedPacketContent.text.toString().trim()

        // Checks run in this order: password set, amount present, amount above zero, amount within
        // balance. Each failure shows a toast and returns before the dialog.
        if (!mPayStatus) {
            setPayPwdLauncher.launch(SetPayPassWordFragment.getIntent(this, true))
            TipHelper.showToast("支付密码未设置,请先设置支付密码。")
            return
        }

        if(money.isEmpty()){
            TipHelper.showToast("请输入红包金额")
            return
        }

        if(money.toDouble() <= 0){
            TipHelper.showToast("红包金额必须大于0")
            return
        }

        // With a balance of 50.0 and an amount of 80, the toast names 50.0 as the maximum. With a
        // balance of 0.0, only the plain insufficient message appears.
        if(mUserBalance < money.toDouble()){
            if(mUserBalance <= 0){
                TipHelper.showToast("余额不足")
                return
            }
            TipHelper.showToast("余额不足，最多可发${mUserBalance}元")
            return
        }

        PayPassWordDialog.Builder(requireContext())
                .setCancelable(false)
                .setPassWordListener(object : PayPassWordDialog.Builder.IPayPassWordListener {
                    override fun onCancelPay() {

                    }

                    override fun onSurePay(dialog: Dialog, password: String) {

                        // Maps mRedType 1 to "0" and group type 2 to "1" for the request.
                        val redType = (mRedType - 1).toString()
                        var num = binding.etRedPacketNum.text.toString().trim()
                        // An empty count means one packet, which matches single mode, where the
                        // field is hidden.
                        if(num.isEmpty()){
                            num = "1"
                        }
                        presenter!!.doRequestSendRed(redType, num, title.ifEmpty { "恭喜发财，大吉大利！" }, money, password,mTargetId)
                        // The dialog closes as soon as the request is issued, without waiting for
                        // the result.
                        dialog.dismiss()
                    }
                }).create().show()

    }

    override fun onResponseWalletInfo(walletInfoModel: WalletInfoModel) {
        mUserBalance = walletInfoModel.userBalance
    }

    override fun onResponsePayStatus(status: Boolean) {
        mPayStatus = status
    }

    /**
     * The chat message is posted only on success with a non-empty giftId. It re-reads the fields
     * and applies the same "1" and greeting defaults as onSurePay, so the message matches the
     * request if the fields were not edited meanwhile.
     */
    override fun onResponseSendRed(isSuc: Boolean, giftId: String) {
        if(isSuc){
            if(giftId.isNotEmpty()){
                TipHelper.showToast("红包发送成功")

                ChatLayoutSetting.getInstance(requireContext()).sendRedPackMsg((mRedType - 1).toString(),giftId,binding.etRedPacketNum.text.toString().trim().ifEmpty { "1" },binding.etRedPacketMoney.text.toString().trim(),binding.etRedPacketContent.text.toString().trim().ifEmpty { "恭喜发财，大吉大利！" })
                requireActivity().finish()

            }
        }
    }

    override fun onResponseTransfer(isSuc: Boolean, transferId: String) {
        TODO("Not yet implemented")
    }

    override fun getSkinType(): Int {
        return 2
    }

    override fun getTopBgResId(): Int {
        return R.mipmap.bg_red_packet_info
    }

    override fun getTitleBarText(): String {
        return "红包"
    }

    inner class EdittextChangeListener : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // In single mode, an amount of "5" with an empty count enables the button. In group
            // mode, both the amount and the count must be non-empty.
            binding.btnSendRedPacket.isEnabled = (binding.etRedPacketMoney.text.toString().isNotEmpty() && (binding.etRedPacketNum.text.toString().isNotEmpty() || (mRedType == 1)))
        }

        override fun afterTextChanged(s: Editable) {}
    }


}
