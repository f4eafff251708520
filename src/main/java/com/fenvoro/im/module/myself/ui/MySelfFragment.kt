/*
 * Shows the signed-in user's profile page and routes taps on its cards to other screens. On each
 * resume it asks the presenter for the current user's info. onResponseUserInfo then fills the
 * header views, keeps the avatar for the QR-code screen and may raise an identity-verification
 * dialog. The scan card asks for the camera permission first; once it is granted, toScan starts
 * the capture screen through launcher, whose callback turns the scanned text into an add-friend or
 * add-group jump. The wallet card goes through the presenter's status check, which is answered in
 * onResponseCheck.
 */
package com.fenvoro.im.module.myself.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.fenvoro.im.R
import com.fenvoro.im.databinding.FragmentMyselfBinding
import com.fenvoro.im.module.home.ui.SysWebFragment
import com.fenvoro.im.module.myself.contract.MyselfContract
import com.fenvoro.im.module.myself.present.MySelfPresenter
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.UserInfoModel
import com.im.sdk.base.fragment.BaseFragment
import com.im.sdk.base.network.AgreementFragment
import com.im.sdk.base.network.timhttp.CustomerActivity
import com.im.sdk.base.network.timhttp.MyQRCodeFragment
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.component.face.FaceManager

class MySelfFragment : BaseFragment<MySelfPresenter>(), MyselfContract.MvpView {

    /**
     * Assigned in getContentViewId; initViews and every response callback read it, so they rely on
     * that having run first, since a lateinit read before assignment throws.
     */
    lateinit var binding: FragmentMyselfBinding

    /**
     * Portrait URI from the latest non-null user-info response, handed to the QR-code screen; it
     * stays empty until such a response arrives.
     */
    private var mAvatar: String = ""

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts. Only RESULT_OK with a non-null intent is handled, and the !! on extras
     * throws if that intent carries none.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                if (result.data != null) {
                    val bd = result.data!!.extras
                    // result type 1 means the scan succeeded
                    when (bd!!.getInt("result_type")) {
                        1 -> {
                            val content = bd.getString("result_string")
                            if (TextUtils.isEmpty(content)) return@registerForActivityResult
                            // Two text formats are accepted: content starting with the skip-link
                            // prefix has that prefix stripped and is read as "key=value" parts
                            // joined by "&"; any other content is read as "key:value" parts joined
                            // by ",".
                            if (content!!.startsWith("https://www.app.example/Home/Index/skip?")) {
                                val newContent = content.replace("https://www.app.example/Home/Index/skip?", "")
                                if (newContent.startsWith("toStartAddFriend")) {
                                    // For example, "toStartAddFriend=42&friendKey=k9" splits into
                                    // two parts, giving toId "42" and friend key "k9"; a single
                                    // part shows the scan-failed toast, and parts beyond the
                                    // second are ignored.
                                    val members = newContent.split("&")
                                    if (members.size < 2) {
                                        TipHelper.showToast("扫描失败")
                                        return@registerForActivityResult
                                    }
                                    val toId = members[0].replace("toStartAddFriend=", "")
                                    // Despite its name, groupId here holds the friendKey value,
                                    // which is sent on as "userFriendKey".
                                    val groupId = members[1].replace("friendKey=", "")
                                    // 跳转去添加好友
                                    val param = Bundle()
                                    param.putString("chatId", toId)
                                    param.putString("userFriendKey", groupId)
                                    TUICore.startActivity("FriendInfoActivity", param)
                                } else if (newContent.startsWith("toStartAddGroup")) {
                                    // Everything left after removing the key text is the group id,
                                    // e.g. "toStartAddGroup=g7" gives "g7"; anything after it
                                    // stays in the id.
                                    val groupId = newContent.replace("toStartAddGroup=", "")
                                    // 跳转去添加群
                                    val param = Bundle()
                                    param.putString("groupId", groupId)
                                    TUICore.startActivity("FriendProfileActivity", param)
                                }
                            } else {
                                // Same parsing with ":" and ",", e.g.
                                // "toStartAddFriend:42,friendKey:k9" gives toId "42". Content that
                                // matches neither prefix, in either branch, does nothing and shows
                                // no toast.
                                if (content.startsWith("toStartAddFriend")) {
                                    val members = content.split(",")
                                    if (members.size < 2) {
                                        TipHelper.showToast("扫描失败")
                                        return@registerForActivityResult
                                    }
                                    val toId = members[0].replace("toStartAddFriend:", "")
                                    val groupId = members[1].replace("friendKey:", "")
                                    // 跳转去添加好友
                                    val param = Bundle()
                                    param.putString("chatId", toId)
                                    param.putString("userFriendKey", groupId)
                                    TUICore.startActivity("FriendInfoActivity", param)
                                } else if (content.startsWith("toStartAddGroup")) {
                                    val groupId = content.replace("toStartAddGroup:", "")
                                    // 跳转去添加群
                                    val param = Bundle()
                                    param.putString("groupId", groupId)
                                    TUICore.startActivity("FriendProfileActivity", param)
                                }
                            }
                        }
                        else -> TipHelper.showToast("扫描失败")
                    }
                }
                // The early returns leave the lambda, so this log runs only when no return was
                // taken: a parsed result, an unmatched result or a non-1 result type.
                Log.e("result", result.data.toString())
            }
        }
    }


    /**
     * Inflates the view binding and returns its root as the fragment's content view.
     */
    override fun getContentViewId(): View? {
        binding = FragmentMyselfBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The ids registered with mOnIntervalClickListener here match the cases handled in
     * doClickAction.
     */
    override fun initViews() {
        super.initViews()
        binding.cvMyWallet.setOnClickListener(mOnIntervalClickListener)
        binding.llCustomer.setOnClickListener(mOnIntervalClickListener)
        binding.ivQrcode.setOnClickListener(mOnIntervalClickListener)
        binding.cvScan.setOnClickListener(mOnIntervalClickListener)
        binding.cvAboutUs.setOnClickListener(mOnIntervalClickListener)
        binding.cvSetting.setOnClickListener(mOnIntervalClickListener)
        binding.ivHeard.setOnClickListener(mOnIntervalClickListener)
        binding.tvAppAccount.setOnClickListener(mOnIntervalClickListener)
        binding.cvHelp.setOnClickListener(mOnIntervalClickListener)
        binding.cvMypicture.setOnClickListener(mOnIntervalClickListener)
        // Tapping the name reuses the avatar's path by performing a click on ivHeard.
        binding.tvUserName.setOnClickListener {
            binding.ivHeard.performClick()
        }
        binding.imageView2.setOnClickListener(mOnIntervalClickListener)
        binding.cvCollect.setOnClickListener(mOnIntervalClickListener)
        binding.cvMemberconter.setOnClickListener(mOnIntervalClickListener)
        // The filing line is shown only when agreementModel exists and its Filing text is
        // non-blank after trimming; the text displayed is the untrimmed value.
        if (MyLocalUserRepository.getInstance()
                .agreementModel != null && !TextUtils.isEmpty(
                MyLocalUserRepository.getInstance().agreementModel!!.Filing.trim()
            )
        ) {
            binding.tvFiling.visibility = View.VISIBLE
            binding.tvFiling.text =
                String.format("备案号：%s", MyLocalUserRepository.getInstance().agreementModel!!.Filing)
        } else {
            binding.tvFiling.visibility = View.GONE
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made on screens opened from here appear on return, and
        // the verification check in onResponseUserInfo is repeated each time.
        getPresenter().doRequestGetUserInfo(MyLocalUserRepository.getInstance().userId)
    }

    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.cv_about_us -> AboutUsFragment.redirectTo(requireActivity())

            R.id.cv_help -> {
                // If agreementModel or its help value is null, the elvis return leaves
                // doClickAction without navigating.
                AgreementFragment.redirectTo(
                    requireActivity(),
                    7,
                    MyLocalUserRepository.getInstance().agreementModel?.help ?: return,
                    "反馈"
                )
            }

            R.id.cv_collect -> MyCollectActivity.redirectTo(requireActivity())

            R.id.cv_mypicture -> MyPictureActivity.redirectTo(requireActivity())

            R.id.cv_memberconter -> MemberCenterFragment.redirectTo(requireActivity())

            // Type 0 comes back in onResponseCheck and selects the native wallet screen.
            R.id.cv_my_wallet -> getPresenter().doRequestCheckStatus(0)

            R.id.cv_scan -> {
                // Request code 1002 must match the one checked in onRequestPermissionsResult.
                checkPermission(1002, arrayOf(Manifest.permission.CAMERA))
            }

            R.id.ll_customer -> CustomerActivity.redirectTo(requireActivity())

            R.id.iv_qrcode -> MyQRCodeFragment.redirectTo(requireActivity(), mAvatar)

            R.id.iv_heard -> MySetFragment.redirectTo(requireActivity())

            R.id.imageView2 -> MySelfBackFragment.redirectTo(requireActivity())

            R.id.cv_setting -> AccountSettingFragment.redirectTo(requireActivity())

            else -> {}
        }
    }

    private fun toScan() {
        val intent = MyCaptureActivity.getIntent(requireContext())
        launcher.launch(intent)
    }

    /**
     * Success hook of the base class's checkPermission; it starts the scanner.
     */
    override fun checkPermissionSuc() {
        super.checkPermissionSuc()
        toScan()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The scanner starts only for request 1002 when every permission was granted; an empty
        // grantResults, as from a cancelled request, does nothing.
        if (1002 == requestCode && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            toScan()
        }
    }

    /**
     * A null model skips both the view updates and the verification check.
     */
    override fun onResponseUserInfo(userInfoModel: UserInfoModel?) {
        if (userInfoModel != null) {
            mAvatar = userInfoModel.portraitUri
            binding.tvAppAccount.text = "ID: ${userInfoModel.userAccount}"
            GlideUtils.loadAvatarImg(binding.ivHeard, userInfoModel.portraitUri, 24)
            binding.tvUserName.text = userInfoModel.nickName
            // Any gender other than "male", including null, shows the second icon.
            binding.ivGender.setImageResource(if ("male" == userInfoModel.gender) R.mipmap.ic_rb_check_true else R.mipmap.ic_rb_woman_check_true)
            // Null or empty region becomes "未知"; every "中国大陆 " (with its trailing space) is
            // removed, e.g. "中国大陆 广东" becomes "广东".
            binding.tvLocation.text = (userInfoModel.regionName?.ifEmpty { "未知" } ?: "未知")
                .replace("中国大陆 ", "")
            // An empty signature gets the placeholder; a null one stays null and leaves the view
            // empty.
            binding.tvMySignture.text = userInfoModel.signature?.ifEmpty { "这个人很神秘，还没有写个性签名~" }

            GlideUtils.loadImg(
                binding.imageView2,
                userInfoModel.coverPhoto,
                R.mipmap.bg_myself_top,
                R.mipmap.bg_myself_top,
                1
            )
            binding.tvMyRankLv.text = "Lv${userInfoModel.level}"
            // A null level is passed as 0 for the grade text.
            FaceManager.handlerGradeText(
                binding.tvMyExperience, userInfoModel.level ?: 0
            )
        }


        // The dialog appears when the user is unverified and agreementModel is missing or its
        // isHome is not 0. With no model it shows a cancel button; isHome 0 shows nothing; isHome
        // 1 passes an empty negative label; isHome 2 shows cancel again. It is not cancelable.
        if (userInfoModel != null && userInfoModel.isAuthentication == 0) {
            if (MyLocalUserRepository.getInstance().agreementModel == null
                || (MyLocalUserRepository.getInstance().agreementModel != null
                        && MyLocalUserRepository.getInstance().agreementModel!!.isHome != 0)
            ) {
                CustomerDialog.Builder(requireContext())
                    .setCancelable(false)
                    .setTitle("温馨提示")
                    .setMessage("为了确保您的账号操作安全，请先完成身份认证")
                    .setNegativeButton(
                        if (MyLocalUserRepository.getInstance().agreementModel != null
                            && MyLocalUserRepository.getInstance().agreementModel!!.isHome == 1
                        ) "" else "取消"
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton("确定") { dialog, _ ->
                        AuthenticationActivity.redirectTo(requireActivity())
                        dialog.dismiss()
                    }.create().show()
            }

        }
    }

    /**
     * A closed wallet opens OpenWalletFragment whatever the type; an open one goes to
     * MyWalletFragment for type 0 and otherwise to a web page whose query carries the URI-encoded
     * phone and stored password.
     */
    override fun onResponseCheck(walletStatus: Boolean, type: Int) {
        if (walletStatus) {
            if (type == 0) {
                MyWalletFragment.redirectTo(requireActivity())
            } else {
                val loginModel = MyLocalUserRepository.getInstance().loginInfo
                SysWebFragment.redirectTo(
                    requireActivity(), String.format(
                        "https://shop.im-app.example/public/login?username=%s&password=%s&path=/ucenter/wallet",
                        Uri.encode(loginModel?.accountPhone), Uri.encode(MyLocalUserRepository.getInstance().acPWD)
                    )
                )
            }
        } else {
            OpenWalletFragment.redirectTo(requireActivity())
        }
    }

    /**
     * Contract callback with no behavior on this screen.
     */
    override fun onResponseChangeSAAccount(saAccount: String) {}

}
