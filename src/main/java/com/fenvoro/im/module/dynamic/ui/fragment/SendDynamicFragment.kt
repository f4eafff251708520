/*
 * Builds and submits a dynamic post made of text, up to nine pictures, a visibility type and an
 * optional location. redirectTo packs the pictures already chosen into a Bundle, and initViews
 * reads them back into the grid adapter, whose add tile opens a camera-or-gallery popup that
 * appends more. Clicks are handled in doClickAction. The visibility popup sets mDynamicType, and
 * the location row checks permissions and then opens the location screen through
 * mLocationLauncher, whose result becomes the location label. Sending checks the text, collects
 * compressed picture paths and hands everything to the presenter, and onResponseDynamic closes the
 * screen on success.
 */
package com.fenvoro.im.module.dynamic.ui.fragment

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentSenddynamicBinding
import com.fenvoro.im.module.dynamic.adapter.GridImageAdapter
import com.fenvoro.im.module.dynamic.contract.SendDynamicContract
import com.fenvoro.im.module.dynamic.present.SendDynamicPresent
import com.fenvoro.im.module.dynamic.ui.FullyGridLayoutManager
import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.IMyImageCompress
import com.im.sdk.base.widget.GlideEngine
import com.im.sdk.base.widget.dialog.ChooseItemPopWindow
import com.im.sdk.base.widget.utils.TipHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class SendDynamicFragment : BaseFragment<SendDynamicPresent>(), SendDynamicContract.MvpView {
    companion object {
        const val EXTRA_PICTURE_LIST: String = "EXTRA_PICTURE_LIST"

        @JvmStatic
        fun redirectTo(activity: Activity, list: ArrayList<LocalMedia>) {
            val bundle = Bundle()
            // The key must match the one read in initViews, which requires this list to be
            // present.
            bundle.putParcelableArrayList(EXTRA_PICTURE_LIST, list)
            CommonFragmentActivity.startFragment(activity, SendDynamicFragment::class.java, bundle, false)

        }
    }

    lateinit var binding: FragmentSenddynamicBinding

    lateinit var mDynamicImageAdapter: GridImageAdapter
    private var mChooseJurisdictionPopWindow: ChooseItemPopWindow? = null
    private var mChoosePicturePopWindow: ChooseItemPopWindow? = null

    /**
     * Added by its literal name to needPermissions alongside the Manifest constants.
     */
    private val BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION"

    private var needPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        BACK_LOCATION_PERMISSION
    )

    /**
     * The 9 is only an initial capacity, and initViews replaces this list with the one from the
     * arguments.
     */
    private var mSelectImageList = ArrayList<LocalMedia>(9)

    /**
     * 1 goes with the first visibility item and 0 with the second. The default 1 is sent unchanged
     * if the popup is never opened.
     */
    private var mDynamicType = 1


    override fun getContentViewId(): View {
        binding = FragmentSenddynamicBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // Three columns, so nine pictures fill three rows.
        val manager = FullyGridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        mDynamicImageAdapter = GridImageAdapter(requireContext(), object : GridImageAdapter.OnAddPicClickListener {
            override fun onAddPicClick() {
                showChoosePicturePopWindow()
            }
        })
        binding.rvDynamicImage.layoutManager = manager
        binding.rvDynamicImage.adapter = mDynamicImageAdapter
        // The total cap; the gallery picker gets what is left of it (9 minus the pictures attached).
        mDynamicImageAdapter.setSelectMax(9)

        // requireArguments throws if there is no Bundle, and the non-null cast fails if the key is
        // absent, so this screen must be opened through redirectTo.
        mSelectImageList = requireArguments().getParcelableArrayList<LocalMedia>(EXTRA_PICTURE_LIST) as ArrayList<LocalMedia>
        mDynamicImageAdapter.addList(mSelectImageList)

        // doClickAction below switches on the ids of these four views.
        binding.tvSendDynamicCancel.setOnClickListener(mOnIntervalClickListener)
        binding.cvDynamicJurisdiction.setOnClickListener(mOnIntervalClickListener)
        binding.cvDynamicLocation.setOnClickListener(mOnIntervalClickListener)
        binding.btnSend.setOnClickListener(mOnIntervalClickListener)
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)

        when (v.id) {
            R.id.tv_send_dynamic_cancel -> {
                requireActivity().finish()
            }

            R.id.cv_dynamic_jurisdiction -> {
                showChooseJurisdictionPopWindow()
            }

            R.id.cv_dynamic_location -> {
                // 1003 is the request code that onRequestPermissionsResult matches before opening
                // the location screen.
                checkPermission(1003, needPermissions)
            }

            R.id.btn_send -> {
                // Trimming makes text made only of whitespace count as empty, and that blocks the
                // send.
                val content = binding.etContent.text.toString().trim()
                if (content.isEmpty()) {
                    TipHelper.showToast("请输入内容")
                    return
                }

                var position = binding.cvDynamicLocation.getMenuNameTextView().text.toString().trim()
                // The label still showing its default placeholder means no location was picked, so
                // an empty position is sent instead of the placeholder text.
                if ("所在位置" == position) {
                    position = ""
                }

                val pictureList = ArrayList<String>()
                if (mDynamicImageAdapter.list.isNotEmpty()) {
                    mDynamicImageAdapter.list.forEach {
                        // Only the compressed path of each picture is sent, both for pictures from
                        // the arguments and for those added by the picker.
                        pictureList.add(it.compressPath)
                    }
                }

                // The presenter reports the outcome through onResponseDynamic.
                presenter.doRequestSendDynamic(content, pictureList, position, mDynamicType)
            }
        }
    }

    override fun checkPermissionSuc() {
        super.checkPermissionSuc()
        mLocationLauncher.launch(DynamicMyLocationFragment.getIntent(this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 1003) {
            // The location screen opens whenever the result carries code 1003, the same code
            // passed to checkPermission.
            mLocationLauncher.launch(DynamicMyLocationFragment.getIntent(this))
        }
    }

    //显示：可见权限选择弹窗
    private fun showChooseJurisdictionPopWindow() {
        if (mChooseJurisdictionPopWindow == null) {
            // The popup is created once and reused, and its items and listener are set again on
            // every show.
            mChooseJurisdictionPopWindow = ChooseItemPopWindow(requireActivity())
        }
        mChooseJurisdictionPopWindow!!.setItemName("公开", "私密")
        mChooseJurisdictionPopWindow!!.setChooseTypeListener(object : ChooseItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(type: Int) {

                // The popup reports the tapped item's index. For example, tapping the second item
                // gives type 1, which sets mDynamicType to 0 and shows that item's label on the
                // right.
                if (type == 0) {
                    mDynamicType = 1
                    binding.cvDynamicJurisdiction.setRightText("公开")
                } else {
                    mDynamicType = 0
                    binding.cvDynamicJurisdiction.setRightText("私密")
                }
            }
        })
        mChooseJurisdictionPopWindow!!.showPopupWindow()
    }

    //显示：图片选择弹窗
    private fun showChoosePicturePopWindow() {

        if (mChoosePicturePopWindow == null) {
            mChoosePicturePopWindow = ChooseItemPopWindow(requireActivity())
        }
        // Each show installs a new listener, so the latest closure handles the choice.
        mChoosePicturePopWindow!!.setChooseTypeListener(object : ChooseItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(type: Int) {
                //选择类型数据
                if (type == 0) {
                    // Index 0 takes a single camera shot of an image, compressed with
                    // IMyImageCompress, and appends it to the grid.
                    PictureSelector.create(requireActivity())
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(IMyImageCompress())
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>) {
                                mDynamicImageAdapter.addList(result)
                            }

                            override fun onCancel() {
                            }
                        })
                } else {
                    PictureSelector.create(requireActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(9 - mDynamicImageAdapter.list.size)
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setCompressEngine(IMyImageCompress())
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>) {
                                mDynamicImageAdapter.addList(result)
                            }

                            override fun onCancel() {
                            }
                        })
                }
            }
        })
        mChoosePicturePopWindow!!.showPopupWindow()
    }

    /**
     * This is registered as a property initializer, so it exists before the fragment is created,
     * as registerForActivityResult requires.
     */
    private val mLocationLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                // The returned REQUEST_LOCATION extra replaces the placeholder. From then on, the
                // send path treats it as a real position.
                binding.cvDynamicLocation.getMenuNameTextView().text =
                    result.data!!.getStringExtra(DynamicMyLocationFragment.REQUEST_LOCATION)
            }
        }
    }

    /**
     * There is nothing to fetch, because the initial pictures come from the arguments.
     */
    override fun onLoadData() {
    }

    override fun onResponseDynamic(isSuc: Boolean) {
        if (isSuc) {
            TipHelper.showToast("发布成功")
            // Success closes the host activity. Failure only shows a toast and keeps the draft, so
            // the user can send again.
            requireActivity().finish()
        } else {
            TipHelper.showToast("发布失败，请稍后再试")
        }
    }


}
