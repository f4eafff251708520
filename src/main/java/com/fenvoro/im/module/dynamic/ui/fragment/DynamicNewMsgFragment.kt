/*
 * Shows the list of new dynamic messages and lets the user clear them all. The binding is inflated
 * first, initViews attaches an empty adapter, and onLoadData asks the presenter for messages. The
 * presenter answers through onResponseNewMsg, which replaces the adapter's rows. The right
 * title-bar menu opens a confirm dialog whose positive button asks the presenter to delete, and
 * onResponseDeleteMsg empties the list only when the delete succeeded.
 */
package com.fenvoro.im.module.dynamic.ui.fragment

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentDynamicnewmsgBinding
import com.fenvoro.im.module.dynamic.adapter.DynamicNewMsgAdapter
import com.fenvoro.im.module.dynamic.contract.DynamicNewMsgContract
import com.fenvoro.im.module.dynamic.model.DynamicNewMsgModel
import com.fenvoro.im.module.dynamic.present.DynamicNewMsgPresent
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper

class DynamicNewMsgFragment : BaseTitleBarFragment<DynamicNewMsgPresent>(), DynamicNewMsgContract.MvpView {

    lateinit var binding: FragmentDynamicnewmsgBinding

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // No argument Bundle is passed, because this screen needs no input.
            CommonFragmentActivity.startFragment(activity, DynamicNewMsgFragment::class.java, null, false)
        }
    }

    override fun getContentViewId(): View {
        // binding is lateinit, so reading it in any member before this assignment throws
        // UninitializedPropertyAccessException.
        binding = FragmentDynamicnewmsgBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_message_title)
    }

    /**
     * The title bar background is a resource id.
     */
    override fun getTitleBarBgResId(): Int {
        return R.color.common_bg
    }

    override fun getRightMenuTitle(): String {
        return getString(R.string.str_btn_clean)
    }


    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()

        CustomerDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("是否清空所有消息？")
            .setPositiveButton("确定") { dialog, _ ->
                dialog.dismiss()
                // The dialog closes before the request is sent, and the list itself is cleared
                // only later, when onResponseDeleteMsg reports success.
                presenter.doRequestDelete()
            }
            .setNegativeButton("取消") { dialog, _ ->
                dialog.dismiss()
            }
            .create().show()
    }

    lateinit var adapter: DynamicNewMsgAdapter
    override fun initViews() {
        super.initViews()
        // The list starts empty and gets rows only when onResponseNewMsg calls refresh.
        adapter = DynamicNewMsgAdapter(mutableListOf())
        binding.rvNewMsg.layoutManager = LinearLayoutManager(context)
        binding.rvNewMsg.adapter = adapter
    }

    override fun onLoadData() {
        presenter.doRequestNewMsg()
    }

    override fun onResponseNewMsg(dynamicNewMsgModel: ArrayList<DynamicNewMsgModel>) {
        // refresh replaces the rows with the presenter's result rather than appending to them.
        adapter.refresh(dynamicNewMsgModel)
    }

    override fun onResponseDeleteMsg(isSuc: Boolean) {
        if (isSuc) {
            // On failure nothing changes and no toast is shown, so the old messages stay visible.
            adapter.refresh(ArrayList())
            TipHelper.showToast("清空成功")
        }
    }
}
