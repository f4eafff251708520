/*
 * Shows the user's wallet balance and sends the user on to the recharge, withdraw, bill, bank card
 * and pay-password screens. On each onResume the presenter is asked for wallet info, and its
 * answer comes back through onResponseWalletInfo, which stores it in mWalletInfoModel and writes
 * the balance text. All five clickable views share mOnIntervalClickListener, which leads into
 * doClickAction. Recharge and withdraw first ask the presenter whether a pay password exists, then
 * open DealMoneyFragment or SetPayPassWordFragment. Withdraw passes the last wallet model
 * received, which is null before the first response.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentMywalletBinding
import com.fenvoro.im.module.myself.contract.MyWalletContract
import com.fenvoro.im.module.myself.present.MyWalletPresenter
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel
import com.tencent.qcloud.tuikit.muichat.ui.SetPayPassWordFragment

/**
 * 文件描述：我的钱包
 */
class MyWalletFragment : BaseTitleBarFragment<MyWalletPresenter>(), MyWalletContract.MvpView {

    /**
     * Assigned in getContentViewId, so that method has to run before initViews or any presenter
     * callback touches the views.
     */
    lateinit var binding: FragmentMywalletBinding

    companion object {
        /**
         * Opens this fragment inside CommonFragmentActivity with no arguments.
         */
        @JvmStatic
        fun redirectTo(activity: Activity) = CommonFragmentActivity.startFragment(
            activity, MyWalletFragment::class.java,
            null, false
        )
    }

    override fun getContentViewId(): View {
        binding = FragmentMywalletBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_wallet_title)
    }

    override fun onLoadData() {

    }

    override fun initViews() {
        super.initViews()
        // All five views use the same interval listener, so every tap goes through doClickAction
        // below.
        binding.btnRecharge.setOnClickListener(mOnIntervalClickListener)
        binding.btnDrawalMoney.setOnClickListener(mOnIntervalClickListener)
        binding.tvBill.setOnClickListener(mOnIntervalClickListener)
        binding.tvBankCard.setOnClickListener(mOnIntervalClickListener)
        binding.tvPsw.setOnClickListener(mOnIntervalClickListener)
    }

    /**
     * Holds the latest wallet info from the presenter and stays null until onResponseWalletInfo
     * first runs.
     */
    var mWalletInfoModel: WalletInfoModel? = null

    private fun setWalletInfo() {
        // Puts the yuan sign before the raw balance, so a userBalance of 12.5 shows as "¥12.5".
        // This is only called after the model has been set.
        binding.tvMyMoney.text = String.format(
            "\u00a5%s",
            "${mWalletInfoModel!!.userBalance}"
        )
    }

    override fun onResume() {
        super.onResume()
        // Asking again on every resume refreshes the balance after the user comes back from the
        // recharge or withdraw screens.
        presenter.doRequestWalletInfo()
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            // 充值
            R.id.btn_recharge -> {
                // The answer arrives through the callback. When a pay password is set,
                // DealMoneyFragment opens with mode 0 and no wallet model. Otherwise the user is
                // sent to set a password first.
                presenter.doRequestPayStatus(object : MyWalletPresenter.PayPassWordStatus {
                    override fun onResponsePayStatus(status: Boolean) {
                        if (status) {
                            DealMoneyFragment.redirectTo(
                                requireActivity(),
                                0, null
                            )
                        } else {
                            SetPayPassWordFragment.redirectTo(requireActivity())
                        }
                    }
                })
            }
            // 提现
            R.id.btn_drawal_money -> {
                presenter.doRequestPayStatus(object : MyWalletPresenter.PayPassWordStatus {
                    override fun onResponsePayStatus(status: Boolean) {
                        if (status) {
                            // Mode 1 is withdraw. It passes the stored wallet model, so the next
                            // screen gets the balance that was last loaded.
                            DealMoneyFragment.redirectTo(
                                requireActivity(),
                                1, mWalletInfoModel
                            )
                        } else {
                            SetPayPassWordFragment.redirectTo(requireActivity())
                        }
                    }
                })
            }
            // 账单
            R.id.tv_bill -> {
                MyBillFragment.redirectTo(requireActivity())
            }
            // 银行卡
            R.id.tv_bank_card -> {
                BankListFragment.redirectTo(requireActivity())
            }
            // 修改支付密码
            R.id.tv_psw -> {
                SetPayPassWordFragment.redirectTo(requireActivity())
            }
        }
    }

    /**
     * Presenter callback: it saves the model first, because setWalletInfo reads the field instead
     * of taking a parameter.
     */
    override fun onResponseWalletInfo(walletInfoModel: WalletInfoModel) {
        mWalletInfoModel = walletInfoModel
        setWalletInfo()
    }
}
