/*
 * Shows the add-friend screen with three entry points: a search bar that opens a search screen
 * through TUICore, an invite-from-contacts entry, and a QR scan. A scan first asks the base class
 * to check the camera permission. Once it is granted, checkPermissionSuc or
 * onRequestPermissionsResult calls toScan, which starts the capture activity through an
 * activity-result launcher. The launcher's callback parses the returned text in one of two formats
 * and opens either a friend screen or a group screen. When the search screen returns RESULT_OK
 * under REQUEST_CODE_ADD_FRIEND, the hosting activity is finished.
 */
package com.fenvoro.im.module.home.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentAddfriendBinding
import com.fenvoro.im.module.myself.ui.MyCaptureActivity
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuicore.TUICore

class AddFriendFragment : BaseTitleBarFragment<BasePresenter<*>>() {

    /**
     * Assigned in getContentViewId, so that call must happen before initViews or doClickAction
     * read the binding.
     */
    lateinit var binding: FragmentAddfriendBinding

    override fun getContentViewId(): View {
        binding = FragmentAddfriendBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Passed to TUICore when the search screen is opened and matched again in onActivityResult to
     * decide whether to close the host.
     */
    private val REQUEST_CODE_ADD_FRIEND = 10056

    override fun initViews() {
        super.initViews()


        binding.apply {
            // All three views share the inherited interval listener, and their ids are handled in
            // doClickAction.
            llScan.setOnClickListener(mOnIntervalClickListener)
            llInviteFromContact.setOnClickListener(mOnIntervalClickListener)

            // The search view is not editable here, so it acts only as a button that opens the
            // search screen.
            svSearch.setEditVis(false)
            svSearch.setSearchText(getString(R.string.str_search_phone_numeber_and_account))
            svSearch.setOnClickListener(mOnIntervalClickListener)
        }


    }

    override fun onLoadData() {

    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.ll_invite_from_contact -> {
                InvitedFriendFromContactFragment.redirectTo(requireActivity())
            }
            R.id.ll_scan -> {
                // Request code 1002 must match the check in onRequestPermissionsResult, or a grant
                // from the system dialog will not start the scan.
                checkPermission(1002, arrayOf(Manifest.permission.CAMERA))
            }
            R.id.sv_search -> {
                val bundle = Bundle()
                bundle.putBoolean("isGroup", false)
                TUICore.startActivity(
                    requireActivity(),
                    "AddMoreActivity",
                    bundle,
                    REQUEST_CODE_ADD_FRIEND
                )
            }
        }
    }

    /**
     * The launcher is registered as a property initializer, so registration happens while the
     * fragment is created, which the Activity Result API requires before the fragment is started.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        //处理回调结果
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            if (result.data != null) {
                val b = result.data!!.extras
                // Only result_type 1 is parsed, and any other value shows the failure toast.
                if (b!!.getInt("result_type") == 1) {
                    val resultString = b.getString("result_string")
                    if (TextUtils.isEmpty(resultString)) {
                        return@registerForActivityResult
                    } else {

                        // Two formats are accepted: a prefixed link whose pairs are joined by '&'
                        // and '=', or plain text whose pairs are joined by ',' and ':'.
                        if (resultString!!.startsWith("https://www.app.example/Home/Index/skip?")){
                            // replace removes every occurrence of the prefix, not just the leading
                            // one. For example, the remainder "toStartAddFriend=abc&friendKey=xyz"
                            // gives chatId "abc" and userFriendKey "xyz".
                            val interceptResult= resultString.replace("https://www.app.example/Home/Index/skip?","")
                            if (interceptResult.startsWith("toStartAddFriend")) {
                                val arrays = interceptResult.split("&")
                                // With fewer than two parts there is no friend key, and any parts
                                // after the second are ignored.
                                if (arrays.size < 2) {
                                    TipHelper.showToast("扫描失败")
                                    return@registerForActivityResult
                                }
                                val chatId = arrays[0].replace("toStartAddFriend=", "")
                                val userFriendKey = arrays[1].replace("friendKey=", "")
                                val bundle = Bundle()
                                bundle.putString("chatId", chatId)
                                bundle.putString("userFriendKey", userFriendKey)
                                TUICore.startActivity("FriendInfoActivity", bundle)

                            } else if (interceptResult.startsWith("toStartAddGroup")) {
                                // The id is everything after the key, so "toStartAddGroup=g1"
                                // gives "g1", and any trailing parameters stay in the id.
                                val groupId = interceptResult.replace("toStartAddGroup=", "")
                                val bundle = Bundle()
                                bundle.putString("groupId", groupId)
                                TUICore.startActivity("FriendProfileActivity", bundle)
                            }
                        }else{
                            // For example, "toStartAddFriend:abc,friendKey:xyz" splits into chatId
                            // "abc" and userFriendKey "xyz".
                            if (resultString.startsWith("toStartAddFriend")) {
                                val arrays = resultString.split(",")
                                if (arrays.size < 2) {
                                    TipHelper.showToast("扫描失败")
                                    return@registerForActivityResult
                                }
                                val chatId = arrays[0].replace("toStartAddFriend:", "")
                                val userFriendKey = arrays[1].replace("friendKey:", "")
                                val bundle = Bundle()
                                bundle.putString("chatId", chatId)
                                bundle.putString("userFriendKey", userFriendKey)
                                TUICore.startActivity("FriendInfoActivity", bundle)

                            } else if (resultString.startsWith("toStartAddGroup")) {
                                val groupId = resultString.replace("toStartAddGroup:", "")
                                val bundle = Bundle()
                                bundle.putString("groupId", groupId)
                                TUICore.startActivity("FriendProfileActivity", bundle)
                            }
                        }

                    }
                } else {
                    TipHelper.showToast("扫描失败")
                }
            }
            //data 存放返回值
            Log.e("result", "" + result.data)
        }
    }

    private fun toScan() {
        // The capture activity's result is delivered to the launcher callback above, not to
        // onActivityResult.
        launcher.launch(MyCaptureActivity.getIntent(requireContext()))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The scan starts only if every requested permission was granted. An empty result, as when
        // the request is interrupted, is ignored.
        if (1002 == requestCode && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            toScan()
        }
    }

    override fun checkPermissionSuc() {
        super.checkPermissionSuc()
        toScan()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the search screen closes the host, so backing out of the search
        // leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_ADD_FRIEND -> {
                    requireActivity().finish()
                }
            }
        }
    }

    /**
     * 是否需要显示标题栏
     */
    override fun isShowTitleBar(): Boolean {
        return false
    }

    /**
     * 是否需要做标题栏沉浸
     */
    override fun isStatusBarTranslucent(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Opens this fragment inside CommonFragmentActivity with no arguments.
            CommonFragmentActivity.startFragment(
                activity,
                AddFriendFragment::class.java,
                null,
                false
            )
        }

    }

}
