/*
 * Shows the user's profile cover image and lets them replace it with a photo from the camera or
 * the gallery. On start, the cover comes from the stored login info. Tapping the change button
 * opens a popup with the two sources. The chosen picture's compressed path goes to the presenter
 * for upload, and the presenter calls onResponsePicture with the picture string to display. The
 * back view finishes the hosting activity, and redirectTo opens the screen.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View

import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentMyselfbackBinding
import com.fenvoro.im.module.myself.contract.MySelfBackContract
import com.fenvoro.im.module.myself.present.MySelfBackPresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.utils.IMyImageCompress
import com.im.sdk.base.widget.GlideEngine
import com.im.sdk.base.widget.dialog.ChooseItemPopWindow
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class MySelfBackFragment : BaseTitleBarFragment<MySelfBackPresenter>(), MySelfBackContract.MvpView {
    lateinit var binding: FragmentMyselfbackBinding
    /**
     * Starts as the stored coverPhoto, or an empty string when the login info, its info or the
     * cover is null. It is replaced by the compressed path of each newly picked image just before
     * upload.
     */
    private var mMyselfBackUri = ""
    /**
     * Built on first use and then reused, so the same popup instance shows on every tap of the
     * change button.
     */
    private var mChoosePicturePopWindow: ChooseItemPopWindow? = null

    override fun getContentViewId(): View {
        binding = FragmentMyselfbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun isStatusBarTranslucent(): Boolean {
        return false
    }

    override fun initViews() {
        super.initViews()
        mMyselfBackUri =
            MyLocalUserRepository.getInstance().loginInfo?.info?.coverPhoto ?: ""
        // The same mipmap serves as both placeholder and error image, so a missing or unloadable
        // cover still shows the default top background.
        GlideUtils.loadImg(
            binding.ivTureBack,
            mMyselfBackUri,
            R.mipmap.bg_myself_top,
            R.mipmap.bg_myself_top,
            1
        )

        // All three views share the interval click listener; doClickAction below branches on the
        // view id.
        binding.btnChangeBack.setOnClickListener(mOnIntervalClickListener)
        binding.ivTureBack.setOnClickListener(mOnIntervalClickListener)
        binding.ivMyselfBack.setOnClickListener(mOnIntervalClickListener)
    }

    override fun onLoadData() {

    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.btn_change_back -> {
                showChoosePicturePopWindow()
            }

            R.id.iv_myself_back -> {
                requireActivity().finish()
            }
        }
    }

    /**
     * 选择拍照/从相册选择，展示pop弹窗
     */
    private fun showChoosePicturePopWindow() {
        if (mChoosePicturePopWindow == null) {
            mChoosePicturePopWindow =
                ChooseItemPopWindow(requireActivity())
        }
        // The listener is set again on every call, replacing the one from the previous show. Type
        // 0 opens the camera, and any other value opens the gallery.
        mChoosePicturePopWindow!!.setChooseTypeListener(object :
            ChooseItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(type: Int) {
                if (type == 0) {
                    PictureSelector.create(requireActivity())
                        .openCamera(SelectMimeType.ofImage())
                        .setCompressEngine(IMyImageCompress())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // Only the first returned item is used, and an empty result does
                                // nothing.
                                if (result.size > 0) {
                                    // The compressed file's path is stored and uploaded, not the
                                    // original capture.
                                    mMyselfBackUri = result[0].compressPath
                                    presenter.doRequestUploadPicture(mMyselfBackUri)
                                }
                            }

                            // Cancelling leaves the current cover and mMyselfBackUri unchanged.
                            override fun onCancel() {
                            }
                        })
                } else {
                    // The gallery is limited to a single image with the in-grid camera entry
                    // hidden, and Glide renders its thumbnails.
                    val imageEngine: ImageEngine = GlideEngine.createGlideEngine()
                    PictureSelector.create(requireActivity())
                        .openGallery(SelectMimeType.ofImage())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(1)
                        .setImageEngine(imageEngine)
                        .setCompressEngine(IMyImageCompress())
                        .forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                if (result.size > 0) {
                                    mMyselfBackUri = result[0].compressPath
                                    presenter.doRequestUploadPicture(mMyselfBackUri)
                                }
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
     * Shows the presenter's returned picture with the same placeholders as initViews;
     * mMyselfBackUri is not set to this value.
     */
    override fun onResponsePicture(picture: String) {
        GlideUtils.loadImg(
            binding.ivTureBack,
            picture,
            R.mipmap.bg_myself_top,
            R.mipmap.bg_myself_top,
            1
        )
    }
    companion object{
         @JvmStatic
        fun redirectTo(activity: Activity) {
            // Hosts this fragment inside CommonFragmentActivity with no arguments bundle.
            CommonFragmentActivity.startFragment(
                activity,
                MySelfBackFragment::class.java,
                null,
                false
            )
        }
    }
}
