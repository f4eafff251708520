/*
 * Lets the user turn the gesture lock on or off and reset it. Whether a lock exists is read from
 * MyLocalUserRepository.gestureLock being non-empty. onResume reads it each time the page comes
 * back, so changes saved in GestureLockSetFragment show up here. Tapping the switch row while it
 * is off opens the set page. While it is on, the row first asks for the current gesture in a
 * popup, and only a passed check clears the stored lock.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View

import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentGesturelockBinding
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.contract.GestureLockEventListener
import com.im.sdk.base.widget.dialog.GestureLockCheckPopupWindow
import com.im.sdk.base.widget.utils.TipHelper

class GestureLockFragment : BaseTitleBarFragment<BasePresenter<*>>() {

    lateinit var binding: FragmentGesturelockBinding

    override fun getContentViewId(): View {
        binding = FragmentGesturelockBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_gesture_lock_title)
    }

    override fun initViews() {
        super.initViews()
        binding.sivGestureLock.setOnClickListener(mOnIntervalClickListener)
        // Forwards taps on the tip text to the row, so the same interval-guarded handler runs.
        binding.tvGestureLockTips.setOnClickListener { binding.sivGestureLock.performClick() }
        binding.cvGestureLockReset.setOnClickListener(mOnIntervalClickListener)
        // The switch itself takes no touches, so its checked state changes only through code here.
        binding.sivGestureLock.switchButton.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        // Runs again after returning from GestureLockSetFragment, so switch and reset row match
        // the saved lock.
        binding.sivGestureLock.setCheckedImmediately(
            MyLocalUserRepository.instance.gestureLock.isNotEmpty()
        )
        if(MyLocalUserRepository.instance.gestureLock.isNotEmpty()){
            binding.cvGestureLockReset.visibility = View.VISIBLE
            binding.sivGestureLockStatus.visibility = View.VISIBLE
        } else{
            binding.cvGestureLockReset.visibility = View.GONE
            binding.sivGestureLockStatus.visibility = View.GONE
        }
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.cv_gesture_lock_reset -> {
                GestureLockSetFragment.redirectTo(requireActivity(), true, false)
            }
            R.id.siv_gesture_lock -> {
                // isChecked mirrors whether a lock is stored, so unchecked means there is no lock
                // to remove yet.
                if (!binding.sivGestureLock.isChecked) {
                    GestureLockSetFragment.redirectTo(requireActivity(), false, false)
                } else {
                    val view = GestureLockCheckPopupWindow(requireContext(), true)
                    view.addEventListener(object : GestureLockEventListener {
                        override fun onCheckResult(isSuc: Boolean) {
                            // A failed check leaves the popup open and the stored lock untouched.
                            if (!isSuc) {
                                return
                            }
                            // Clears the lock and its open flag, then updates the views directly,
                            // since onResume does not run while the popup is on top.
                            MyLocalUserRepository.instance.removeGestureLock()
                            MyLocalUserRepository.instance.saveGestureLockOpen(0)
                            binding.sivGestureLock.setCheckedImmediately(false)
                            binding.cvGestureLockReset.visibility = View.GONE
                            binding.sivGestureLockStatus.visibility = View.GONE
                            TipHelper.showToast("删除成功")
                            view.dismiss()
                        }
                    })
                    view.showAsDropDown(binding.root)
                }
            }
        }
    }

    /**
     * Left empty because this page loads no remote data.
     */
    override fun onLoadData() {

    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            CommonFragmentActivity.startFragment(activity, GestureLockFragment::class.java, null, false)
        }
    }

}
