/*
 * Shows a full-screen guide dialog that the user can only leave from its last page. Each drawable
 * resource id in the list becomes one SecretGuideImageFragment page in a ViewPager. A button that
 * appears only on the final page dismisses the dialog. The ids are read back from the fragment
 * arguments in onCreateView, and onStart then makes the window transparent, top-aligned and full
 * width.
 */
package com.im.sdk.base.widget

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.im.sdk.R
import com.im.sdk.base.common.MyCommonPagerAdapter
import com.im.sdk.base.common.SecretGuideImageFragment

class SecretGuideDialog() : DialogFragment() {

    /**
     * Filled from the arguments in onCreateView. The page listener compares positions against its
     * size, so it must hold the same ids the pager was built from.
     */
    private var mImageList = arrayListOf<Int>()

    constructor(imageList: List<Int>) : this() {
        // The list is copied into the arguments, which the fragment manager hands back when it
        // recreates the dialog through the no-arg constructor.
        arguments = Bundle().apply { putIntegerArrayList("imageList", ArrayList(imageList)) }
    }

    companion object {
        @JvmStatic
        fun showDialog(
            fragmentManager: FragmentManager,
            imageList: List<Int>
        ) {
            // Turning off cancelable stops back presses and outside taps from closing the guide.
            // The tag is fixed, so repeated calls add separate dialogs under the same tag.
            with(SecretGuideDialog(imageList)) {
                isCancelable = false
                show(fragmentManager, "tag")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing list yields an empty pager, where no page is ever selected, so the button's
        // visibility is never changed by the listener.
        mImageList = requireArguments().getIntegerArrayList("imageList") ?: arrayListOf()
        setStyle(
            STYLE_NO_FRAME,
            android.R.style.Theme_Black_NoTitleBar_Fullscreen
        )
        // requestWindowFeature has to run before the dialog's content is set, which DialogFragment
        // does only after onCreateView returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_secretfriendguide, container, false)

        val viewPager = view.findViewById<ViewPager>(R.id.vp_secret_room_guide)
        val btnKnow = view.findViewById<View>(R.id.btn_secret_know)
        val fragmentList = arrayListOf<Fragment>()
        // Builds one page per id, in list order, and passes each page its id under the "resId"
        // argument key.
        mImageList.forEach { res ->
            val instance = SecretGuideImageFragment()
            val bundle = Bundle()
            bundle.putInt("resId", res)
            instance.arguments = bundle
            fragmentList.add(instance)
        }
        viewPager.adapter = MyCommonPagerAdapter(childFragmentManager, fragmentList)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // For example, with three images the button shows on position 2 and hides again if
                // the user swipes back to 0 or 1.
                if (position == mImageList.size - 1) {
                    btnKnow.visibility = View.VISIBLE
                } else {
                    btnKnow.visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        btnKnow.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View?) {
                dismiss()
            }
        })
        return view
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog!!
        val window: Window? = dialog.getWindow()
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.ps_color_transparent)))
            val dm = DisplayMetrics()
            // These early returns skip the layout changes below, so without an activity the
            // transparent background is the only change applied.
            if (activity == null) {
                return
            }
            if (requireActivity().windowManager == null) {
                return
            }
            requireActivity().windowManager.defaultDisplay.getMetrics(dm)

            // Gravity TOP with MATCH_PARENT width pins the dialog to the top edge, spanning the
            // screen.
            val wlp = window.attributes
            wlp.gravity = Gravity.TOP
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = wlp
        }
    }

}
