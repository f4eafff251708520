/*
 * Runs a wallet recharge or withdrawal screen, picking the mode from the integer argument read in
 * initViews. The bank list comes from the presenter into mBankCardList, and the next button is
 * blocked until it is non-empty. A recharge goes: amount check, card dialog, doRequestRecharge, a
 * code dialog from onResponseRecharge, doRequestRechargeSure, then a status check. A withdrawal
 * goes: amount and limit checks, card dialog, pay password, doRequestWithDrawFace with the
 * ZIMFacade meta info, a permission request, the face screen, and finally doRequestWithDrawMoney
 * with the order id saved in mWithMoneyOrderId.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.aliyun.aliyunface.api.ZIMFacade
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentDealmoneyBinding
import com.fenvoro.im.module.myself.contract.DealMoneyContract
import com.fenvoro.im.module.myself.model.BankCardListModel
import com.fenvoro.im.module.myself.model.DealMoneyFaceModel
import com.fenvoro.im.module.myself.model.RechargeModel
import com.fenvoro.im.module.myself.present.DealMoneyPresenter
import com.fenvoro.im.module.myself.ui.dialog.BankCardDialog
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.AgreementFragment
import com.im.sdk.base.network.http.CommonResponseBodyDTO
import com.im.sdk.base.network.timhttp.http.model.WalletInfoModel
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.widget.dialog.PayPassWordDialog
import com.im.sdk.base.widget.utils.TipHelper
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * Presenter responses come back through the DealMoneyContract.MvpView callbacks below, which move
 * each flow to its next step.
 */
class DealMoneyFragment : BaseTitleBarFragment<DealMoneyPresenter>(), DealMoneyContract.MvpView {

    companion object {
        const val EXTRA_MONEY_TYPE = "EXTRA_MONEY_TYPE"
        const val EXTRA_WALLET_INFO = "EXTRA_WALLET_INFO"

        /**
         * Puts the mode and the possibly null wallet model in the arguments bundle that initViews
         * reads back, so both keys must stay in step with that method.
         */
        @JvmStatic
        fun redirectTo(
            activity: Activity, moneyType: Int, walletInfoModel: WalletInfoModel?
        ) {
            val bundle = Bundle()
            bundle.putInt(EXTRA_MONEY_TYPE, moneyType)
            bundle.putSerializable(EXTRA_WALLET_INFO, walletInfoModel)
            CommonFragmentActivity.startFragment(
                activity, DealMoneyFragment::class.java, bundle, false
            )
        }
    }

    lateinit var binding: FragmentDealmoneyBinding
    /**
     * initViews sends any value other than 0 down the withdrawal branch, but doClickAction applies
     * the withdrawal limits only when the value equals 1.
     */
    private var mMoneyType = 0 // 0:充值 1:提现
    private var mWalletInfoModel: WalletInfoModel? = null
    /**
     * Replaced as a whole by onResponseBankList; while still empty, the next button only shows a
     * toast.
     */
    private var mBankCardList = ArrayList<BankCardListModel>()
    private var mWithMoneyOrderId = "" // 提现请求人脸后获得的orderid
    /**
     * Set only in withdrawal mode and sent with the face request; in recharge mode it stays empty.
     */
    internal var metaInfo = ""
    override fun getContentViewId(): View {
        binding = FragmentDealmoneyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // requireArguments throws if the fragment was started without a bundle; redirectTo always
        // supplies one.
        mMoneyType = requireArguments().getInt(EXTRA_MONEY_TYPE)
        mWalletInfoModel =
            requireArguments().getSerializable(EXTRA_WALLET_INFO) as WalletInfoModel?
        binding.apply {
            if (mMoneyType == 0) {
                setTitleText(getString(R.string.str_open_recharge_money_title))
                etDealAmount.hint = "请输入充值金额"
                tvWithdrawAgreement.visibility = View.INVISIBLE
                tvWithdrawSupportedBanks.visibility = View.INVISIBLE
            } else {
                setTitleText(getString(R.string.str_open_draw_money_title))
                etDealAmount.hint = "请输入提现金额"
                tvWithdrawAgreement.visibility = View.VISIBLE
                tvWithdrawSupportedBanks.visibility = View.VISIBLE
                // The face SDK is installed before its meta info is read, and only on the
                // withdrawal path, where a face check is later needed.
                ZIMFacade.install(requireContext())
                metaInfo = ZIMFacade.getMetaInfos(requireContext())
            }
            ViewUtils.setInputType(etDealAmount, 5, 11)
            // All three views share one interval listener, which sends clicks to doClickAction
            // sorted by view id.
            btnNextDealMoney.setOnClickListener(mOnIntervalClickListener)
            tvWithdrawAgreement.setOnClickListener(mOnIntervalClickListener)
            tvWithdrawSupportedBanks.setOnClickListener(mOnIntervalClickListener)
        }
    }

    override fun initData() {
        super.initData()
        // The bank list is loaded at start so the next button has cards to offer.
        mPresenter.doRequestBankList(2)
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.btn_next_deal_money -> {
                if (mBankCardList.isEmpty()) {
                    TipHelper.showToast("请先绑定银行卡！")
                    return
                }
                val money = binding.etDealAmount.text.toString().trim()
                if (money.isEmpty()) {
                    TipHelper.showToast("请输入金额")
                    return
                }
                // Catches inputs such as "0" or "0.00", which are non-empty but parse to 0.0.
                if (money.toDouble() == 0.0) {
                    TipHelper.showToast("输入金额应大于0")
                    return
                }
                // Example with withdrawalLower 10 and userBalance 50: "5" fails the minimum, "60"
                // fails the balance check, and "20" reaches the card dialog.
                if (mMoneyType == 1) {
                    if (money.toDouble() < mWalletInfoModel!!.withdrawalLower) {
                        TipHelper.showToast(
                            "提现金额不能小于" + mWalletInfoModel!!.withdrawalLower.toString() + "元"
                        )
                        return
                    }
                    if (money.toDouble() > mWalletInfoModel!!.userBalance) {
                        TipHelper.showToast("余额不足")
                        return
                    }
                }
                // The trimmed amount string is captured here and passed unchanged to the later
                // presenter calls.
                BankCardDialog.Builder(requireContext())
                    .setBankCardType(mMoneyType)
                    .setBankListData(mBankCardList)
                    .setAmount(money)
                    .setCancelable(false)
                    .setPositiveButton(
                        if (mMoneyType == 0) "立即充值" else "立即提现",
                        object : BankCardDialog.Builder.ISureListener {
                            // The picked card's bindCardAgrNo is sent in both modes; a withdrawal
                            // also sends the card id.
                            override fun sure(dialog: Dialog, bankCardData: BankCardListModel) {
                                if (mMoneyType == 0) {
                                    getPresenter().doRequestRecharge(
                                        money, bankCardData.bindCardAgrNo
                                    )
                                } else {
                                    // A withdrawal needs the pay password before the face request
                                    // is made, and cancelling that dialog does nothing.
                                    PayPassWordDialog.Builder(requireContext())
                                        .setCancelable(false)
                                        .setPassWordListener(object :
                                            PayPassWordDialog.Builder.IPayPassWordListener {
                                            override fun onSurePay(dialog: Dialog, password: String) {
                                                getPresenter().doRequestWithDrawFace(
                                                    password,
                                                    money,
                                                    bankCardData.bindCardAgrNo,
                                                    bankCardData.id,
                                                    metaInfo
                                                )
                                            }

                                            override fun onCancelPay() {}
                                        }).create().show()
                                }
                                // The card dialog closes right after the next step starts, so the
                                // password dialog is left on screen by itself.
                                dialog.dismiss()
                            }
                        }).create().show()
            }

            R.id.tv_withdraw_agreement -> {
                if (mWalletInfoModel == null) {
                    TipHelper.showToast("请稍后再试")
                    return
                }
                // Without a stored agreement model the click ends quietly, with no toast.
                val agreementModel = MyLocalUserRepository.getInstance().agreementModel ?: return
                AgreementFragment.redirectTo(
                    requireActivity(), 5, agreementModel.pay
                )
            }

            R.id.tv_withdraw_supported_banks -> {
                CommonImageFragment.redirectTo(
                    requireActivity(), "支持银行", "http://assets.example/bank.jpg"
                )
            }
        }
    }

    /**
     * 跳转到人脸识别界面
     */
    private fun toFaceView() {
        // The result comes back to launcher, which finishes the withdrawal.
        launcher.launch(CameraFaceFragment.getIntent(this))
    }

    /**
     * 跳转到人脸识别界面
     */
    override fun checkPermissionSuc() {
        super.checkPermissionSuc()
        // Reached once the permissions asked for in onResponseWithDrawFace are all granted.
        toFaceView()
    }

    /**
     * 权限申请结果通知
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1004 is the request code passed to checkPermission in onResponseWithDrawFace, which
        // links this result to that request.
        if (1004 == requestCode) {
            // The face screen writes to the cache folder, so only the camera grant matters.
            val camera = permissions.indexOf("android.permission.CAMERA")
            // getOrNull covers a grant array shorter than the permission array, which would
            // otherwise throw.
            if (camera >= 0 && grantResults.getOrNull(camera) == PackageManager.PERMISSION_GRANTED) {
                toFaceView()
            } else {
                TipHelper.showToast("请授予相机权限")
            }
        }
    }

    /**
     * 人脸识别结果回调
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && (result.data != null)) {
            // Only a successful result that carries an Intent reaches the withdrawal call; a
            // cancelled face screen ends the flow with no message.
            val data = if (result.data != null) result.data!!.extras else null
            Log.e("result", result.data.toString())
            // The face photo completes the withdrawal ordered in onResponseWithDrawFace.
            getPresenter().doRequestWithDrawMoney(mWithMoneyOrderId, data?.getString(CameraFaceFragment.EXTRA_PIC_URL) ?: "")
        }
    }

    /**
     * The reference is replaced, not copied into the old list.
     */
    override fun onResponseBankList(bankCardList: ArrayList<BankCardListModel>) {
        mBankCardList = bankCardList
    }

    override fun onLoadData() {}

    override fun onResponseWithDrawFace(dealMoneyFaceModel: DealMoneyFaceModel) {
        // The order id has to be saved before the permission step, because the face result
        // callback reads it later.
        mWithMoneyOrderId = dealMoneyFaceModel.orderId
        // On success this continues in checkPermissionSuc; otherwise it continues in
        // onRequestPermissionsResult with code 1004.
        checkPermission(
            1004,
            arrayOf(
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA"
            )
        )
    }

    /**
     * On success the host activity finishes; on failure the screen stays open so the user can
     * retry.
     */
    override fun onResponseWithDraw(result: Boolean) {
        if (!result) {
            TipHelper.showToast("提现失败，请稍后再试")
            return
        }
        TipHelper.showToast("提现成功")
        requireActivity().finish()
    }

    /**
     * A null model means the recharge could not start; otherwise the user types a code into the
     * password dialog, which is retitled for this purpose.
     */
    override fun onResponseRecharge(rechargeModel: RechargeModel?) {
        if (rechargeModel == null) {
            TipHelper.showToast("发起充值失败，请稍后再试")
            return
        }
        // The two order ids from the recharge response go back with the entered code so the
        // presenter can confirm that same order.
        PayPassWordDialog.Builder(requireContext()).setTitle("请输入验证码").setCancelable(false)
            .setPassWordListener(object : PayPassWordDialog.Builder.IPayPassWordListener {
                override fun onSurePay(dialog: Dialog, password: String) {
                    getPresenter().doRequestRechargeSure(
                        rechargeModel.nCountOrderId, rechargeModel.merOrderId, password
                    )
                }

                override fun onCancelPay() {}
            }).create().show()
    }

    override fun onResponseRechargeSure(
        commonResponseBodyDTO: CommonResponseBodyDTO, orderId: String
    ) {
        // Status 2 starts a follow-up check of the order; any other status closes the screen right
        // away.
        if ((commonResponseBodyDTO.status == 2)) {
            getPresenter().doRequestCheckRecharge(orderId)
        } else {
            requireActivity().finish()
        }
    }

    /**
     * The check result is received here, and nothing further happens on this screen after it.
     */
    override fun onResponseCheckRecharge(commonResponseBodyDTO: CommonResponseBodyDTO) {
    }
}
