/*
 * Collects a phone number and a bank card number, checks only the phone format locally, and asks
 * the presenter to add the card along with face-verification meta info read from ZIMFacade. When
 * the presenter reports back through onResponseAddBankCard, the screen opens the card confirm
 * step. It passes the returned order id, holder name and card number, plus the phone number that
 * was sent.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View
import com.aliyun.aliyunface.api.ZIMFacade
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentAddbankcardBinding
import com.fenvoro.im.module.myself.contract.AddBankCardContract
import com.fenvoro.im.module.myself.model.AddBankCardModel
import com.fenvoro.im.module.myself.present.AddBankCardPresenter
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.TelephoneUtils
import com.im.sdk.base.widget.utils.TipHelper

class AddBankCardFragment : BaseTitleBarFragment<AddBankCardPresenter>(), AddBankCardContract.MvpView {

    /**
     * Read once in initViews and reused by every add-card request from this screen.
     */
    private var metaInfo: String = ""

    /** Phone number sent with the latest add-card request. */
    private var requestedMobile: String = ""

    override fun onResponseAddBankCard(addBankCardModel: AddBankCardModel) {
        // The phone number is the one that was sent with the request.
        BindBankcardConfirmFragment.redirectTo(requireActivity(),
            addBankCardModel.nCountOrderId,
            addBankCardModel.holderName,
            addBankCardModel.cardNo, requestedMobile)
    }


    override fun onLoadData() {

    }

    lateinit var binding: FragmentAddbankcardBinding

    override fun getContentViewId(): View {
        binding = FragmentAddbankcardBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        binding.btnAddBankNext.setOnClickListener(mOnIntervalClickListener)
        ZIMFacade.install(requireContext())
        val metaInfos = ZIMFacade.getMetaInfos(requireContext())
        metaInfo = metaInfos
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when(v.id){
            R.id.btn_add_bank_next -> {
                var mobile = binding.etPhone.text.toString()
                // The card number goes to the presenter as typed; only the phone number is checked
                // here.
                var cardNo = binding.etBankCardNo.text.toString()
                if (!TelephoneUtils.isMobilePhoneNum(mobile)) {
                    TipHelper.showToast("请输入正确手机号码")
                    return
                }
                // Saved before the request, so onResponseAddBankCard forwards this number even if
                // the field is edited while waiting.
                requestedMobile = mobile
                presenter.doRequestAddBankCard(mobile, cardNo, metaInfo)
            }
            else ->{}
        }
    }

    override fun getTitleBarText(): String {
        return ""
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) =
            CommonFragmentActivity.startFragment(activity, AddBankCardFragment::class.java,null, false)
    }

}
