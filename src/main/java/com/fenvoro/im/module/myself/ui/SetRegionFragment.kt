/*
 * Lets the user pick a region from a tree of RegionModel entries, one tree level per screen: each
 * level opens a new SetRegionFragment through redirectTo, passing that level's child list and the
 * region name built so far. The top level gets no list argument, so it asks the presenter for the
 * list and runs a single location lookup to offer the current location as an alternative. Choosing
 * a list item clears the location choice, and choosing the location fills myLocationName, which
 * then takes priority on submit. After a successful submit the name is cached in the login info
 * and "doFinish" is posted on EventBus, which finishes the activity of every open level.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.standin.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentSetregionBinding
import com.fenvoro.im.module.myself.adapter.RegionAdapter
import com.fenvoro.im.module.myself.contract.SetRegionContract
import com.fenvoro.im.module.myself.model.RegionModel
import com.fenvoro.im.module.myself.present.SetRegionPresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.LoginModel
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener
import com.im.sdk.base.widget.utils.TipHelper
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetRegionFragment : BaseTitleBarFragment<SetRegionPresenter?>(), SetRegionContract.MvpView, AMapLocationListener {
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private lateinit var mAdapter: RegionAdapter
    private var mRegionName: String = ""
    private var mSubmitRegionName: String = ""
    private var myLocationName: String = ""
    private var mChooseName: String = ""
    private var mChooseIndex = 0
    private var regionList: ArrayList<RegionModel>? = null
    private lateinit var binding: FragmentSetregionBinding
    /**
     * The client is built only once, for a single high-accuracy fix, and results arrive in
     * onLocationChanged.
     */
    private fun startLocation() {
        if (mLocationClient == null) {
            try {
                mLocationClient = AMapLocationClient(requireActivity())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            mLocationOption = AMapLocationClientOption()
            mLocationClient!!.setLocationListener(this)
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            mLocationOption!!.setOnceLocation(true)
            mLocationClient!!.setLocationOption(mLocationOption)
            mLocationClient!!.startLocation()
        }
    }

    /**
     * Marks the saved region in the list, and selects it outright when it has no children so that
     * confirming can submit it without going deeper.
     */
    override fun onResponseLocationList(regionList: ArrayList<RegionModel>) {
        // Matches when a region name is a substring of the saved name, and the first match in list
        // order wins. For example, saved "Guangdong Shenzhen" matches "Guangdong". The result is
        // -1 when nothing matches.
        mChooseIndex = regionList.indexOfFirst {  mChooseName.contains(it.name)  }
        mAdapter.refresh(regionList)
        //当前地区没有子区域时直接选中
        if (mChooseIndex != -1) {
            mAdapter.setMyChooseIndex(mChooseIndex)
            if (regionList[mChooseIndex].child == null || regionList[mChooseIndex].child!!.isEmpty()) {
                mAdapter.setSelectItem(mChooseIndex)
            }
        }
    }

    /**
     * Uses the same priority as onClickRightMenuAction, so the cached name equals the value that
     * was submitted.
     */
    override fun onResponseSetRegionSuccess() {
        val loginInfo: LoginModel? = MyLocalUserRepository.getInstance().getLoginInfo()
        if (myLocationName.isEmpty()) {
            loginInfo!!.info!!.regionName = mSubmitRegionName
        } else {
            loginInfo!!.info!!.regionName = myLocationName
        }
        MyLocalUserRepository.getInstance().saveLoinInfo(loginInfo)
        // All instances registered with EventBus receive this, so the whole chain of level screens
        // closes at once.
        EventBus.getDefault().post("doFinish")
    }

    /**
     * Registration happens in initViews. Any other String posted on EventBus is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitApp(finishFlag: String) {
        if ("doFinish" == finishFlag) {
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
        // Balances the register call in initViews.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The location row appears only when a province is present. Its text "country province city"
     * is read back by doClickAction as the value to submit.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation) {
        if (TextUtils.isEmpty(aMapLocation.province)) {
            binding.tvMyLocation.visibility = View.GONE
            binding.tvMyLocationFlag.visibility = View.GONE
        } else {
            binding.tvMyLocation.visibility = View.VISIBLE
            binding.tvMyLocationFlag.visibility = View.VISIBLE
            binding.rlMyLocation.visibility = View.VISIBLE
            binding.tvMyLocation.text = aMapLocation.country + " " + aMapLocation.province + " " + aMapLocation.city
        }
    }

    override fun getRightMenuTitle(): String? {
        return "确定"
    }

    /**
     * A chosen location is submitted as is. Otherwise the first selected item is required, and a
     * toast is shown when nothing is selected.
     */
    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        if (myLocationName.isEmpty()) {
            if (mAdapter.selectItemList.isEmpty()) {
                TipHelper.showToast("请先选择地区")
                return
            }
            // The prefix already ends with a space, for example "Guangdong " + "Shenzhen" gives
            // "Guangdong Shenzhen".
            mSubmitRegionName = mRegionName + mAdapter.selectItemList.get(0).name
            presenter?.doRequestSetLocation(mSubmitRegionName)
        } else {
            presenter?.doRequestSetLocation(myLocationName)
        }
    }

    override fun getTitleBarText(): String? {
        return "设置地区"
    }

    override fun initViews() {
        super.initViews()
        // A list argument means this screen is a child level.
        if (requireArguments().getSerializable(EXTRA_REGION_LIST) != null) {
            regionList = requireArguments().getSerializable(EXTRA_REGION_LIST) as ArrayList<RegionModel>
        }
        // The saved region name is used by onResponseLocationList to mark the current choice.
        mChooseName = MyLocalUserRepository.getInstance().getLoginInfo()?.info!!.regionName ?: ""
        // This appends to an empty string, so the prefix is the argument, or empty at the top
        // level.
        mRegionName += requireArguments().getString(EXTRA_REGION_NAME, "")
        binding.rvRegion.layoutManager = LinearLayoutManager(context)
        mAdapter = RegionAdapter(ArrayList())
        binding.rvRegion.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnAdapterItemClickListener {
            override fun onItemClick(view: View?, position: Int, id: Long) {
                // Tapping any item cancels a previously chosen location.
                myLocationName=""
                binding.ivMylocationChoose.visibility=View.GONE
                // Only items that have children open a new level. Other taps do nothing here
                // beyond clearing the location choice.
                if (mAdapter.getItem(position).child != null && mAdapter.getItem(position).child!!.isNotEmpty()) {
                    //有子区域时进入下一级选择
                    mAdapter.setSelectItem(position)
                    // The next level gets the children and a prefix extended by this item's name
                    // and a trailing space.
                    redirectTo(requireActivity(), mAdapter.getItem(position).child,
                        "$mRegionName${mAdapter.getItem(position).name} ")
                }
            }

            override fun onItemLongClick(view: View?, position: Int, id: Long): Boolean {
                return false
            }
        })
        // Child levels hide the location row and show the passed list directly. The top level sets
        // the SDK's privacy-consent flags before startLocation constructs the client.
        if (regionList != null) {
            binding.tvMyLocationFlag.visibility = View.GONE
            binding.rlMyLocation.visibility = View.GONE
            onResponseLocationList(regionList!!)
        } else {
            AMapLocationClient.updatePrivacyShow(requireContext(), true, true)
            AMapLocationClient.updatePrivacyAgree(requireContext(), true)
            startLocation()
        }
        // Clicks on the location row are handled in doClickAction.
        binding.rlMyLocation.setOnClickListener(mOnIntervalClickListener)
        EventBus.getDefault().register(this)
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.rl_my_location -> {
                // The current first selection is passed back to setSelectItem by its index in the
                // list before the location is marked as chosen.
                if(mAdapter.selectItemList.size>0) {
                    mAdapter.setSelectItem(mAdapter.list.indexOf((mAdapter.selectItemList.get(0))))
                }
                binding.ivMylocationChoose.visibility=View.VISIBLE
                // Drops the "中国 " country prefix, so the submitted name starts at the province.
                myLocationName=binding.tvMyLocation.text.toString().replace("中国 ","")

            }
            else -> {}
        }
    }

    override fun initData() {
        super.initData()
        // Only the top level fetches the list. Child levels already received theirs through
        // arguments.
        if (regionList == null) {
            presenter!!.doRequestGetLocation()
        }
    }

    override fun onLoadData() {}
    override fun getContentViewId(): View {
        // The binding is assigned only here, and every other method that uses binding depends on
        // this having run first.
        binding = FragmentSetregionBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        private const val EXTRA_REGION_LIST = "EXTRA_REGION_LIST"
        private const val EXTRA_REGION_NAME = "EXTRA_REGION_NAME"

        @JvmStatic
        fun redirectTo(activity: Activity, regionList: ArrayList<RegionModel>?, regionName: String) {
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_REGION_LIST, regionList)
            bundle.putString(EXTRA_REGION_NAME, regionName)
            CommonFragmentActivity.startFragment(activity, SetRegionFragment::class.java, bundle, false)
        }
    }
}
