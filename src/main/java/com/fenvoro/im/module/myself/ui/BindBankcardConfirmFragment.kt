/*
 * Collects the SMS code for a pending card binding and sends it to the presenter, together with
 * the order id, card number and holder name carried in the arguments. redirectTo packs those four
 * values into the Bundle that initViews and doClickAction read back, so the EXTRA keys must match
 * on both sides. The answer arrives in onResponseBindBankcardConfirm, which closes the hosting
 * activity on success and leaves the screen open on failure so the code can be entered again.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.contract.BindBankcardConfirmContract
import com.fenvoro.im.module.myself.present.BindBankcardConfirmPresenter
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.DeviceUtils
import com.im.sdk.base.widget.utils.TipHelper

/**
 * Second step of binding a bank card: the SMS code sent to the card's phone confirms the order
 * that AddBankCardFragment opened.
 */
class BindBankcardConfirmFragment : BaseTitleBarFragment<BindBankcardConfirmPresenter>(),
    BindBankcardConfirmContract.MvpView {

    private lateinit var etSmsCode: EditText

    override fun getContentViewId(): View {
        return layoutInflater.inflate(R.layout.fragment_bindbankcardconfirm, null)
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_bind_bank_card_confirm_title)
    }

    override fun initViews() {
        super.initViews()
        val args = requireArguments()
        // The phone number is shown through DeviceUtils.mobileEncrypt, and a missing extra falls
        // back to an empty string.
        mChildView.findViewById<TextView>(R.id.tv_bind_phone).text =
            "验证码已发送至 " + DeviceUtils.mobileEncrypt(args.getString(EXTRA_PHONE, ""))
        etSmsCode = mChildView.findViewById(R.id.et_bind_sms_code)
        mChildView.findViewById<View>(R.id.btn_bind_confirm).setOnClickListener(mOnIntervalClickListener)
    }

    override fun doClickAction(v: View?) {
        super.doClickAction(v)
        if (v?.id == R.id.btn_bind_confirm) {
            // Trimmed, so a code made only of spaces counts as empty and is stopped before any
            // request.
            val code = etSmsCode.text.toString().trim()
            if (code.isEmpty()) {
                TipHelper.showToast("请输入验证码")
                return
            }
            val args = requireArguments()
            // A missing argument is sent as an empty string rather than null.
            presenter.doRequestBindBankcard(
                args.getString(EXTRA_ORDER_ID, ""), args.getString(EXTRA_CARD_NO, ""),
                args.getString(EXTRA_HOLDER_NAME, ""), code
            )
        }
    }

    override fun onResponseBindBankcardConfirm(isSuccess: Boolean) {
        if (isSuccess) {
            TipHelper.showToast("绑定成功")
            // Ends the CommonFragmentActivity that redirectTo started, which returns the user to
            // the screen below it.
            requireActivity().finish()
        } else {
            TipHelper.showToast("绑定失败")
        }
    }

    override fun onLoadData() {
    }

    companion object {
        const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        const val EXTRA_HOLDER_NAME = "EXTRA_HOLDER_NAME"
        const val EXTRA_CARD_NO = "EXTRA_CARD_NO"
        const val EXTRA_PHONE = "EXTRA_PHONE"

        @JvmStatic
        fun redirectTo(activity: Activity, orderId: String, holderName: String, cardNo: String, phone: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_ORDER_ID, orderId)
            bundle.putString(EXTRA_HOLDER_NAME, holderName)
            bundle.putString(EXTRA_CARD_NO, cardNo)
            bundle.putString(EXTRA_PHONE, phone)
            CommonFragmentActivity.startFragment(activity, BindBankcardConfirmFragment::class.java, bundle, false)
        }
    }
}
