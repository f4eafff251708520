/*
 * Shows the user's bank cards in a vertical RecyclerView and offers a button to add a new card.
 * The list starts empty. onLoadData asks the presenter for the cards, and onResponseBankList
 * passes the received list to the adapter. The adapter also serves as the ItemTouchStatusListener
 * for BankcardItemTouchCallback, so the gestures that ItemTouchHelper handles on rows are reported
 * back to it.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentBanklistBinding
import com.fenvoro.im.module.myself.adapter.BankListAdapter
import com.fenvoro.im.module.myself.contract.BankListContract
import com.fenvoro.im.module.myself.helper.BankcardItemTouchCallback
import com.fenvoro.im.module.myself.helper.ItemTouchStatusListener
import com.fenvoro.im.module.myself.model.BankCardListModel
import com.fenvoro.im.module.myself.present.BankListPresenter
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.device.QMUIDisplayHelper

import java.util.ArrayList

/**
 * @描述: 我的银行卡
 */
class BankListFragment : BaseTitleBarFragment<BankListPresenter>(), BankListContract.MvpView {

    lateinit var adapter: BankListAdapter
    lateinit var binding: FragmentBanklistBinding

    override fun getContentViewId(): View {
        binding = FragmentBanklistBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_bank_list_title)
    }

    override fun setChildViewBackground(rootView: View) {
        super.setChildViewBackground(rootView)
        rootView.setBackgroundResource(R.color.white)
    }

    override fun initViews() {
        super.initViews()
        val  layoutManage= LinearLayoutManager(requireContext())
        layoutManage.orientation = LinearLayoutManager.VERTICAL
        // Created with an empty list so the RecyclerView has an adapter before any data arrives.
        // The lateinit field must be set here, before onResponseBankList or the touch callback
        // uses it.
        adapter = BankListAdapter(requireContext(), 1, ArrayList())
        binding.cvBankCard.layoutManager = layoutManage
        binding.cvBankCard.itemAnimator = DefaultItemAnimator()
        binding.cvBankCard.adapter = adapter
        // The cast needs BankListAdapter to implement ItemTouchStatusListener; otherwise it throws
        // ClassCastException here. The second argument is 60dp converted to pixels for the current
        // screen density, for example 180 px at density 3.
        val itemTouchCallback: ItemTouchHelper.Callback =
            BankcardItemTouchCallback(adapter as ItemTouchStatusListener, QMUIDisplayHelper.dp2px(requireContext(), 60))
        val helper = ItemTouchHelper(itemTouchCallback)
        // Attaching ties the callback to the list's touch events; without this line no gesture
        // reaches the adapter.
        helper.attachToRecyclerView(binding.cvBankCard)
        binding.btnAddBankCard.setOnClickListener(mOnIntervalClickListener)
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.btn_add_bank_card -> {
                AddBankCardFragment.redirectTo(requireActivity())
            }
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun onLoadData() {
        super.onLoadData()
        // The result of this request arrives in onResponseBankList.
        presenter.doRequestBankList(2)
    }


    /**
     * 获取银行卡成功之后的回调
     */
    override fun onResponseBankList(bankCardList: ArrayList<BankCardListModel>) {
        // Hides the loading indicator before refreshing the rows, and the whole received list is
        // handed to adapter.refresh.
        hideLoading()
        adapter.refresh(bankCardList)
    }

    override fun onResponsePayStatus(any: Any) {
        TODO("Not yet implemented")
    }

    companion object {

        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Opens this fragment in the shared fragment host with no arguments.
            CommonFragmentActivity.startFragment(
                activity,
                BankListFragment::class.java,
                null,
                false
            )
        }
    }

}
