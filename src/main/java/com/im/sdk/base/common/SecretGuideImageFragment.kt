/*
 * Shows one guide image: getContentViewId inflates the binding first, and initViews, which relies
 * on that binding, fills the image view.
 */
package com.im.sdk.base.common

import android.view.View

import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.databinding.FragmentSecretguideimageBinding

/**
 * @description: 阅后即焚引导图显示
 */
class SecretGuideImageFragment : BaseFragment<BasePresenter<*>>(){

    lateinit var binding: FragmentSecretguideimageBinding



    override fun getContentViewId(): View {
        binding = FragmentSecretguideimageBinding.inflate(layoutInflater,null,false)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        // requireArguments throws if no arguments bundle was set, and a missing "resId" key yields
        // 0.
        val resId = requireArguments().getInt("resId")
        binding.ivSecretRoomGuide.setImageDrawable(resources.getDrawable(resId))
    }
}
