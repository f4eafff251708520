/*
 * Lists fixed complaint or feedback reasons and hands the one tapped back to the caller as an
 * activity result. getInstance builds an Intent carrying only the type. initViews reads that type,
 * picks a title and reason list, binds the list through ComplainAccountAdapter and then closes the
 * host activity on the first item click. Type 1 gives account reasons, type 2 gives group reasons,
 * and any other value gives feedback categories.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvoro.im.databinding.FragmentComplainaccountBinding
import com.fenvoro.im.module.myself.adapter.ComplainAccountAdapter
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener

class ComplainAccountFragment : BaseTitleBarFragment<BasePresenter<*>?>() {

    lateinit var binding: FragmentComplainaccountBinding
    /**
     * This default is also the value used when the type extra is missing.
     */
    private var mType = 1
    /**
     * Filled only in initViews, in display order, so a list position maps straight to its reason
     * text.
     */
    private val mList = ArrayList<String>()
    override fun getContentViewId(): View {
        binding = FragmentComplainaccountBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Left empty because initViews sets the real title on titleBar once the type is known.
     */
    override fun getTitleBarText(): String {
        return ""
    }

    override fun onLoadData() {

    }

    private var adapter: ComplainAccountAdapter? = null
    override fun initViews() {
        super.initViews()

        mType = requireArguments().getInt(EXTRA_COMPLAIN_TYPE, 1)
        binding.run {
                if (mType == 1) {
                    titleBar.setTitleText("投诉理由")
                    mList.add("违法犯罪")
                    mList.add("涉嫌诈骗")
                    mList.add("政治敏感")
                    mList.add("色情低俗")
                    mList.add("攻击辱骂")
                    mList.add("广告骚扰")
                    mList.add("其他")
                } else if (mType == 2) {
                    titleBar.setTitleText("投诉理由")
                    mList.add("该群存在赌博行为")
                    mList.add("该群存在欺诈骗钱行为")
                    mList.add("该群发布不适当的信息对我造成骚扰")
                    mList.add("该群传播谣言信息")
                    mList.add("该群在发布仿冒品信息")
                    mList.add("该群侵犯未成年权益")
                    mList.add("该群存在粉丝无底线追星行为")
                    mList.add("其他")
                } else {
                    titleBar.setTitleText("反馈类型")
                    mList.add("产品建议")
                    mList.add("功能建议")
                    mList.add("安全问题")
                    mList.add("其他问题")
                }
                // The adapter is built only after mList is complete, so it starts with every
                // reason for the chosen type.
                adapter = ComplainAccountAdapter(mList)
                rvComplainAccount.setAdapter(adapter)
                rvComplainAccount.setLayoutManager(LinearLayoutManager(requireContext()))
                if (adapter != null) {
                    adapter!!.setOnItemClickListener(object : OnAdapterItemClickListener {
                        override fun onItemClick(view: View, position: Int, id: Long) {
                            val activity =  requireActivity()
                            val intent = Intent()
                            // The caller receives the item's text under the key "complainaccount";
                            // for example, position 1 with type 2 returns the second group reason.
                            intent.putExtra("complainaccount", adapter?.getItem(position).toString())
                            // The result is set before finish so that it reaches whoever launched
                            // this activity.
                            activity.setResult(Activity.RESULT_OK, intent)
                            requireActivity().finish()
                        }

                        // Returning false leaves long presses unhandled.
                        override fun onItemLongClick(view: View, position: Int, id: Long): Boolean {
                            return false
                        }
                    })
                }
            }
    }

    companion object {
        const val EXTRA_COMPLAIN_TYPE = "EXTRA_COMPLAIN_TYPE"// 1: 投诉账号 2：投诉群
        @JvmStatic
        fun getInstance(ctx: Context, type: Int): Intent {
            val bundle = Bundle()
            bundle.putInt(EXTRA_COMPLAIN_TYPE, type)
            return CommonFragmentActivity.buildStartIntent(ctx, ComplainAccountFragment::class.java, bundle, false)
        }
    }
}
