/*
 * Shows one image under a caller-given title, full screen inside CommonFragmentActivity.
 * redirectTo packs the title and image URL into a Bundle and starts the fragment, and initViews
 * reads both back with requireArguments, so the fragment has to be opened with those arguments.
 * The binding is inflated in getContentViewId and then used in initViews, so that call has to come
 * first.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.fenvoro.im.databinding.FragmentCommonimageBinding
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.GlideUtils

class CommonImageFragment: BaseTitleBarFragment<BasePresenter<*>>() {
    companion object {
        const val EXTRA_TITLE = "EXTRA_TITLE"
        const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
        @JvmStatic
        fun redirectTo(activity: Activity, title: String, imageUrl: String) {
            val bundle = Bundle().apply {
                putString(EXTRA_TITLE, title)
                putString(EXTRA_IMAGE_URL, imageUrl)
            }
            CommonFragmentActivity.startFragment(activity, CommonImageFragment::class.java, bundle, false)
        }
    }

    lateinit var binding: FragmentCommonimageBinding

    /**
     * Holds the URL exactly as read from the arguments; it stays null if the extra was never put.
     */
    var mImageUrl: String? = null

    override fun getContentViewId(): View {
        binding = FragmentCommonimageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onLoadData() {

    }
    override fun initViews() {
        super.initViews()
        val args = requireArguments()
        mImageUrl = args.getString(EXTRA_IMAGE_URL)
        // A missing title extra gives null here, which is passed straight to setTitleText.
        setTitleText(args.getString(EXTRA_TITLE))

        GlideUtils.loadImg(binding.ivCommonImage, mImageUrl, 1, false)
    }

}
