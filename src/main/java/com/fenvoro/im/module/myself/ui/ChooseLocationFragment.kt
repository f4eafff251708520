/*
 * Lets the user pick a country or region code from a list with an alphabet index bar and sticky
 * section headers, then returns the choice to the calling activity. onLoadData asks
 * ChooseLocationPresenter for the list. onResponseLocationList keeps the full list in mDataList
 * and displays it. Searches filter mDataList and display the result through refreshList, which
 * updates the index bar, adapter and decoration together. Tapping a row puts the region code and
 * Chinese name into the activity result and finishes the activity, using the keys in the companion
 * object.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentChooselocationBinding
import com.fenvoro.im.module.myself.adapter.ChooseLocationAdapter
import com.fenvoro.im.module.myself.contract.ChooseLocationContract
import com.fenvoro.im.module.myself.model.ChooseLocationModel
import com.fenvoro.im.module.myself.present.ChooseLocationPresenter
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener
import com.tencent.qcloud.tuicore.component.CustomLinearLayoutManager
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.widget.IndexBar
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.SuspensionDecoration

class ChooseLocationFragment : BaseTitleBarFragment<ChooseLocationPresenter>(),
    ChooseLocationContract.MvpView {
    private lateinit var binding: FragmentChooselocationBinding
    /**
     * Holds the full, unfiltered list from the last presenter response; searches read it but never
     * change it.
     */
    private var mDataList: ArrayList<ChooseLocationModel> = ArrayList()

    /**
     * Created with an empty list in initViews and given data only in refreshList.
     */
    private var mDecoration: SuspensionDecoration? = null

    private var chooseLocationAdapter: ChooseLocationAdapter? = null
    private lateinit var mIndexBar: IndexBar
    private lateinit var mManager: CustomLinearLayoutManager

    override fun getContentViewId(): View {
        binding = FragmentChooselocationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isShowSearchView(): Boolean {
        return true
    }

    /**
     * Clearing the text sends a new request to the presenter rather than redisplaying mDataList;
     * non-empty text filters nothing until onClickSearchAction runs.
     */
    override fun onSearchContentChange(searchContent: String?) {
        super.onSearchContentChange(searchContent)
        if (TextUtils.isEmpty(searchContent)) {
            onLoadData()
        }
    }

    override fun onClickCleanSearchAction() {
        super.onClickCleanSearchAction()
        onLoadData()
    }

    override fun onClickSearchAction(content: String?) {
        super.onClickSearchAction(content)
        // Null or empty queries return here, which is why content!! below cannot throw.
        if (TextUtils.isEmpty(content)) {
            return
        }
        val tlList = ArrayList<ChooseLocationModel>()
        for (contact in mDataList) {
            // A row matches when its region code, Chinese name or English name contains the query;
            // String.contains is case-sensitive, so "Chi" matches an English name "China" while
            // "chi" does not.
            if (contact.region.contains(content!!) ||
                contact.locale.zh.contains(content) || contact.locale.en
                    .contains(content)
            ) {
                tlList.add(contact)
            }
        }
        // Only the view is updated; mDataList stays whole, so the next search again runs over
        // every entry.
        refreshList(tlList)
    }

    override fun getTitleBarText(): String {
        return "选择国家和地区代码"
    }

    override fun initViews() {
        super.initViews()
        rootLayout.setBackgroundColor(resources.getColor(R.color.colorPrimaryBack))
        binding.apply {
            chooseLocationAdapter = ChooseLocationAdapter(ArrayList())
            mManager = CustomLinearLayoutManager(context)
            rvLocation.setLayoutManager(mManager)
            rvLocation.setAdapter(chooseLocationAdapter)
            mDecoration = SuspensionDecoration(
                context,
                ArrayList()
            )
            rvLocation.addItemDecoration(mDecoration!!)

            mIndexBar = contactIndexBar
            // The index bar shares mManager with the RecyclerView so it can work with the list's
            // layout manager.
            mIndexBar.setPressedShowTextView(contactTvSideBarHint) // 设置HintTextView
                .setNeedRealIndex(false)
                .setLayoutManager(mManager)


            chooseLocationAdapter?.setOnItemClickListener(object : OnAdapterItemClickListener {
                override fun onItemClick(view: View?, position: Int, id: Long) {
                    with(requireActivity()) {
                        val resultData = Intent()
                        // The row is read from the adapter, not from mDataList, because after a
                        // search the displayed positions refer to the filtered list passed to
                        // refreshList.
                        val codeStr: String? = chooseLocationAdapter?.getItem(position)?.region
                        resultData.putExtra(REQUEST_REGION_CODE, codeStr)
                        val areaStr = chooseLocationAdapter?.getItem(position)?.locale?.zh
                        resultData.putExtra(REQUEST_REGION_NAME, areaStr)
                        // Returns RESULT_OK with the code and Chinese name to whoever started the
                        // intent from getIntent, then closes the host activity.
                        setResult(Activity.RESULT_OK, resultData)
                        finish()
                    }
                }

                override fun onItemLongClick(view: View?, position: Int, id: Long): Boolean {
                    // Returning false leaves long presses unconsumed.
                    return false
                }

            })
        }
    }

    override fun onLoadData() {
        // The loading bar stays visible until onResponseLocationList hides it.
        binding.contactLoadingBar.visibility = View.VISIBLE
        presenter.doRequestGetLocationList()
    }

    override fun onResponseLocationList(list: List<ChooseLocationModel>) {
        // The list is copied into mDataList, so later filtering is not tied to the presenter's
        // list object.
        mDataList.clear()
        mDataList.addAll(list)
        binding.contactLoadingBar.visibility = View.GONE
        refreshList(list)
    }

    private fun refreshList(tlList: List<ChooseLocationModel>) {
        // Index bar, adapter and decoration all receive the same list, so index letters, rows and
        // section headers stay aligned; mIndexBar is lateinit, so this needs initViews to have
        // run.
        mIndexBar.setSourceDatas(tlList).invalidate()
        chooseLocationAdapter?.refresh(tlList)
        mDecoration?.setDatas(tlList)
    }

    companion object {
        const val REQUEST_REGION_CODE = "REQUEST_REGION_CODE"
        const val REQUEST_REGION_NAME = "REQUEST_REGION_NAME"

        @JvmStatic
        fun getIntent(ctx: Activity): Intent {
            val intent = CommonFragmentActivity.buildStartIntent(
                ctx,
                ChooseLocationFragment::class.java, null, false
            )
            return intent
        }
    }
}
