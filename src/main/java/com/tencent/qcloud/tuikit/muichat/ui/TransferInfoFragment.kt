/*
 * Shows the details of one money transfer and lets the receiving user collect it. getIntent packs
 * the transfer id, remark, target id and list index into the arguments for CommonFragmentActivity,
 * and initViews reads them back. onLoadData asks the presenter for the transfer, and
 * onResponseTransferInfo renders it by its isReceive state. The collect button asks the presenter
 * to receive the transfer, and onResponseReceive records the outcome and reloads the transfer.
 * goBack hands the list index and the outcome back to the calling activity.
 */
package com.tencent.qcloud.tuikit.muichat.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View

import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.http.model.TransferInfoModel
import com.im.sdk.base.utils.AesUtils
import com.im.sdk.base.utils.DateUtil
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.muichat.contract.TransferInfoContract
import com.tencent.qcloud.tuikit.muichat.present.TransferInfoPresenter
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.databinding.FragmentTransferinfoBinding

class TransferInfoFragment() : BaseTitleBarFragment<TransferInfoPresenter>(),
    TransferInfoContract.MvpView {
    lateinit var binding: FragmentTransferinfoBinding
    /**
     * Starts from the arguments but is replaced on every transfer-info response. It is true when
     * the logged-in user is not the receiver.
     */
    private var isMyself = false
    private var transferId = ""
    private var remark = ""
    private var targetId = ""
    private var nickName = ""
    /**
     * isGetTransfer and transferSuc are set together in onResponseReceive. goBack reports a
     * receive outcome only after one has arrived.
     */
    private var isGetTransfer = false
    private var transferSuc = false
    /**
     * True only when the latest transfer info had isReceive "2". It makes goBack always return a
     * result.
     */
    private var isOver = false

    protected override fun getContentViewId(): View
        {
            // binding is lateinit, so any member that touches it before this inflation throws.
            binding = FragmentTransferinfoBinding.inflate(getLayoutInflater())
            return binding.root
        }

    override fun initViews() {
        super.initViews()


        val params: MutableMap<String, Any> = HashMap()
        params["account_id"] = "132456798"

        val httpBaseRequestModel: MutableMap<String, Any?> = HashMap()
        httpBaseRequestModel["encryptsign"] = AesUtils.encrypt(params)

        val decodeStr = AesUtils.decrypt(AesUtils.encrypt(params))
        Log.e("decodeStr", decodeStr)


        // requireArguments throws if the fragment was started without a bundle, which getIntent
        // always supplies. Missing strings fall back to "".
        val arg = requireArguments()
        isMyself = arg.getBoolean(EXTRA_TRANSFER_IS_MYSELF)
        transferId = arg.getString(EXTRA_TRANSFER_TRANSFER_ID) ?: ""
        remark = arg.getString(EXTRA_TRANSFER_REMARK) ?: ""
        targetId = arg.getString(EXTRA_TRANSFER_TARGET_ID)?:""

        val uidList = ArrayList<String>()
        uidList.add(targetId)
        // The friend lookup is asynchronous. On success the friend remark is preferred over the
        // profile nickname, while errors are ignored and nickName stays "".
        V2TIMManager.getFriendshipManager().getFriendsInfo(
            uidList,
            object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
                override fun onSuccess(friendInfoList: List<V2TIMFriendInfoResult>) {
                    if (friendInfoList.isNotEmpty()) {
                        nickName = friendInfoList[0].friendInfo.friendRemark
                            ?: friendInfoList[0].friendInfo.userProfile.nickName
                    }
                }

                override fun onError(code: Int, desc: String?) {}
            })

        // The interval click listener routes clicks to doClickAction.
        binding.btnCollection.setOnClickListener(mOnIntervalClickListener)

        // Back key goes through goBack so the transfer result is handed back
        CommonFragmentActivity.setOnKeyDownListener { keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                goBack()
            }
            // Returning true for every key code marks all key events as handled, not only the back
            // key.
            true
        }
    }

    protected override fun doClickAction(v: View) {
        super.doClickAction(v)
        val id = v.id
        if (id == R.id.btn_collection) {
            // The result arrives in onResponseReceive, which reloads the transfer so the view
            // shows its new state.
            presenter.doRequestReceive(transferId)
        }
    }

    override fun onLoadData() {
        // Also called from onResponseReceive, so each receive attempt refreshes the view from the
        // server.
        presenter.doRequestTransferInfo(transferId)
    }

    override fun onResponseTransferInfo(data: TransferInfoModel) {
        // This overrides the argument value. It compares the receiver id with the logged-in user's
        // id, so when loginInfo is null the result is always true.
        isMyself  = data.userReceiveId != MyLocalUserRepository.getInstance().loginInfo?.tencentId
        binding.tvAmount.text = data.amount
        binding.tvExplainContent.text = remark
        // addTime is in seconds and is scaled to milliseconds; for example "120" becomes 120000.
        binding.tvTransferAccountsTime.text =
            DateUtil.parseTimeToStr((data.addTime.toLong()) * 1000, "yyyy-MM-dd HH:mm:ss")

        isOver = "2" == data.isReceive
        // "0" is pending, "1" is received and "2" is expired. Any other value leaves the views as
        // they were.
        when (data.isReceive) {
            "0" -> {
                binding.btnCollection.visibility = View.VISIBLE
                binding.tvCollectTime.visibility = View.GONE
                binding.tvCollectMoneyTime.visibility = View.GONE

                // The sender only waits, so the collect button is hidden but still takes up layout
                // space. The receiver sees the button.
                if (isMyself) {
                    binding.ivUserHeard.setImageResource(R.mipmap.ic_transfer_waite_friend)
                    binding.tvTips.text = "待对方收款"
                    binding.btnCollection.visibility = View.INVISIBLE
                }else{
                    binding.ivUserHeard.setImageResource(R.mipmap.ic_transfer_waite)
                    binding.tvTips.text = "待您收款"
                    binding.btnCollection.visibility = View.VISIBLE
                }
            }

            "1" -> {
                if (isMyself) {
                    binding.tvTips.text = "对方已收款"
                } else {
                    binding.tvTips.text = "您已收款"

                }
                binding.ivUserHeard.setImageResource(R.mipmap.ic_transfer_done)
                binding.btnCollection.visibility = View.INVISIBLE
                binding.tvCollectTime.visibility = View.GONE
                binding.tvCollectMoneyTime.visibility = View.GONE
            }

            "2" -> {
                binding.ivUserHeard.setImageResource(R.mipmap.ic_transfer_faile)
                binding.tvTips.text = "转账已过期"
                binding.btnCollection.visibility = View.INVISIBLE
                binding.tvCollectTime.visibility = View.VISIBLE
                binding.tvCollectMoneyTime.visibility = View.VISIBLE
                binding.tvCollectTime.text = "退款时间"
                // An empty overTime becomes the Int 0, and toString().toLong() turns either branch
                // into a number. For example, "" gives 0 ms and "90" gives 90000 ms.
                val time = if (data.overTime.isEmpty()) 0 else data.overTime
                binding.tvCollectMoneyTime.text = DateUtil.parseTimeToStr(time.toString().toLong() * 1000, "yyyy-MM-dd HH:mm:ss")
            }
        }
    }

    override fun onClickNavigateAction() {
        goBack()
    }

    /**
     * Shared by the title-bar back action and the back key. It always finishes the activity.
     */
    private fun goBack() {
        if (isOver) {
            val intent = Intent()
            intent.putExtra(EXTRA_TRANSFER_TRANSFER_INDEX, requireArguments().getInt(EXTRA_TRANSFER_TRANSFER_INDEX))
            // An expired transfer is reported as not received, with the over flag set.
            intent.putExtra(EXTRA_TRANSFER_TRANSFER_STATE, false)
            intent.putExtra(EXTRA_TRANSFER_TRANSFER_IS_OVER, isOver)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        } else {
            // Without a receive response no result is set, so the caller gets the activity's
            // default result.
            if (isGetTransfer) {
                val intent = Intent()
                intent.putExtra(EXTRA_TRANSFER_TRANSFER_INDEX, requireArguments().getInt(EXTRA_TRANSFER_TRANSFER_INDEX))
                intent.putExtra(EXTRA_TRANSFER_TRANSFER_STATE, transferSuc)
                requireActivity().setResult(Activity.RESULT_OK, intent)
            }
            requireActivity().finish()
        }
    }

    override fun onResponseReceive(isSuc: Boolean) {
        // The reload below updates isOver and the displayed state before the user leaves.
        isGetTransfer = true
        transferSuc = isSuc
        onLoadData()
    }

    override fun getTitleBarText(): String
        = "转账详情"


    companion object {
        private const val EXTRA_TRANSFER_IS_MYSELF = "EXTRA_TRANSFER_IS_MYSELF"
        private const val EXTRA_TRANSFER_TRANSFER_ID = "EXTRA_TRANSFER_TRANSFER_ID"
        private const val EXTRA_TRANSFER_REMARK = "EXTRA_TRANSFER_REMARK"
        private const val EXTRA_TRANSFER_TARGET_ID = "EXTRA_TRANSFER_TARGET_ID"
        const val EXTRA_TRANSFER_TRANSFER_INDEX = "EXTRA_TRANSFER_TRANSFER_INDEX"
        const val EXTRA_TRANSFER_TRANSFER_STATE = "EXTRA_TRANSFER_TRANSFER_STATE"
        const val EXTRA_TRANSFER_TRANSFER_IS_OVER = "EXTRA_TRANSFER_TRANSFER_IS_OVER"

        /**
         * The index is stored only so that goBack can return it. If it were absent, getInt would
         * read 0.
         */
        @JvmStatic
        fun getIntent(
            activity: Activity, isMyself: Boolean, transferId: String, remark: String,
            targetId: String, transferIndex: Int
        ): Intent {
            val bundle = Bundle()
            bundle.putBoolean(EXTRA_TRANSFER_IS_MYSELF, isMyself)
            bundle.putString(EXTRA_TRANSFER_TRANSFER_ID, transferId)
            bundle.putString(EXTRA_TRANSFER_REMARK, remark)
            bundle.putString(EXTRA_TRANSFER_TARGET_ID, targetId)
            bundle.putInt(EXTRA_TRANSFER_TRANSFER_INDEX, transferIndex)
            return CommonFragmentActivity.buildStartIntent(
                activity,
                TransferInfoFragment::class.java,
                bundle,
                false
            )
        }
    }
}
