/*
 * Shows a QR code either for the logged-in user (an add-friend link) or for a group (a join link),
 * and lets the user save it or share it. The mode depends on whether the arguments contain
 * EXTRA_MY_AVATAR. initData builds the link and asks the presenter for a 260dp bitmap, which comes
 * back through onResponseQRCode; share metadata arrives separately through onResponseShareData.
 * Save and share clicks both call checkPermission with request code 5501, and toShareFriendList
 * records which action started it, so checkPermissionSuc and onRequestPermissionsResult can
 * dispatch to saving, to the forward picker or to a direct send. Sharing to chats snapshots
 * llQrcode, has the presenter turn it into an image path, then sends that as a Tencent IM image
 * message.
 */
package com.im.sdk.base.network.timhttp

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.im.sdk.R
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.ShareModel
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.network.timhttp.contract.MyQRCodeContract
import com.im.sdk.base.network.timhttp.present.MyQRCodePresenter
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.utils.ViewUtils
import com.im.sdk.base.utils.device.QMUIDisplayHelper
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.dialog.ShareDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.im.sdk.databinding.FragmentQrcodeBinding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.qcloud.tuicore.TUICore
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class MyQRCodeFragment : BaseTitleBarFragment<MyQRCodePresenter>(),
    MyQRCodeContract.MvpView {

    lateinit var binding: FragmentQrcodeBinding

    lateinit var qrCodeLayoutParams: ViewGroup.LayoutParams

    /**
     * Stays null until onResponseShareData runs; shareWx reads it only through safe calls, so a
     * share before that response builds a link card whose fields are null.
     */
    private var shareModel : ShareModel?= null

    /**
     * Pending action for the permission callbacks: 0 saves the snapshot, 1 opens the
     * forward-selection screen, 2 sends to mFriendId after a confirmation dialog. It is assigned
     * before every checkPermission call.
     */
    private var toShareFriendList = 0

    /**
     * Requested with code 5501 for both saving and sharing.
     */
    var perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)


    override fun getContentViewId(): View {
        binding = FragmentQrcodeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getTitleBarText(): String =  getString(R.string.str_qr_code_title)

    override fun getTitleBarBgResId(): Int = R.mipmap.bg_group_manager_top

    override fun initViews() {
        super.initViews()
        getTopBgView().layoutParams.height = QMUIDisplayHelper.dp2px(requireContext(), 290)
        // Only the group redirectTo puts this key, so in personal mode mGroupId stays the empty
        // string.
        mGroupId = requireArguments().getString(EXTRA_GROUP_ID, "")
        qrCodeLayoutParams = binding.ivQrcode.layoutParams
    }

    override fun initData() {
        super.initData()
        val myAvatar = requireArguments().getString(EXTRA_MY_AVATAR, "")
        val url : String
        // The test is on the key's presence, not its value: the personal redirectTo always puts
        // EXTRA_MY_AVATAR, so even an empty avatar string selects personal mode.
        if (!requireArguments().containsKey(EXTRA_MY_AVATAR)) {
            setTitleText(getString(R.string.str_qr_group_code_title))
            // The group ID is appended as is; with an empty ID the link ends right after "=".
            url =("https://www.app.example/Home/Index/skip?toStartAddGroup=" + mGroupId)
            val groupAvatar = requireArguments().getString(EXTRA_GROUP_AVATAR, "")
            binding.rlGroupInfo.visibility = View.VISIBLE
            binding.ivHeard.visibility = View.INVISIBLE
            binding.tvQrcodeMainInfo.visibility = View.INVISIBLE
            binding.tvQrcodeChildInfo.visibility = View.INVISIBLE
            GlideUtils.loadImg(binding.ivGroupAvatar,
                groupAvatar,
                R.drawable.core_default_group_icon_serious,
                R.drawable.core_default_group_icon_serious,
                15
            )
            binding.tvGroupName.text = requireArguments().getString(EXTRA_GROUP_NAME, "")
            // The size string gets a "人" suffix, so "25" is shown as "25人".
            binding.tvGroupSize.text = requireArguments().getString(EXTRA_GROUP_SIZE, "")+"人"
            binding.tvQrCodeTip.text = getString(R.string.str_qr_code_group_tip1)
        } else {
            setTitleText(getString(R.string.str_qr_code_title))
            // The personal link carries both the login's tencentId and its friendKey as query
            // parameters.
            url =("https://www.app.example/Home/Index/skip?toStartAddFriend=" + MyLocalUserRepository.getInstance().loginInfo?.tencentId + "&friendKey=" +
                    MyLocalUserRepository.getInstance().loginInfo?.friendKey)
            val avatar = requireArguments().getString(EXTRA_MY_AVATAR, "")
            binding.rlGroupInfo.visibility = View.GONE
            binding.ivHeard.visibility = View.VISIBLE
            binding.tvQrcodeMainInfo.visibility = View.VISIBLE
            binding.tvQrcodeChildInfo.visibility = View.VISIBLE
            binding.tvQrcodeMainInfo.text = MyLocalUserRepository.getInstance().loginInfo!!.info!!.nickName
            binding.tvQrcodeChildInfo.text ="ID: " +  MyLocalUserRepository.getInstance().loginInfo?.userAccount
            GlideUtils.loadAvatarImg(binding.ivHeard,
                avatar
            )
        }
        // Width and height are the same 260dp, so the bitmap is square; it arrives asynchronously
        // in onResponseQRCode.
        presenter.initQRCode(url, QMUIDisplayHelper.dp2px(requireContext(), 260), QMUIDisplayHelper.dp2px(requireContext(), 260))
        binding.tvSave.setOnClickListener(mOnIntervalClickListener)
        binding.tvShare.setOnClickListener(mOnIntervalClickListener)
        // Share metadata is fetched once per initData; WeChat shares made before it arrives use a
        // null shareModel.
        presenter.doRequestGetShareData()

    }



    override fun doClickAction(v: View) {
        super.doClickAction(v)
        when (v.id) {
            R.id.tv_save -> {
                // Resetting to 0 keeps an earlier share choice from turning this permission result
                // into a share.
                toShareFriendList = 0
                checkPermission(5501, perms)
            }
            R.id.tv_share -> {
                ShareDialog.Builder(requireContext())
                    .setCancelable(true)
                    .setShareClickListener(object : ShareDialog.Builder.OnShareClickListener {
                        override fun onShareWeChatClick() {
                            shareWx(0)
                        }

                        override fun onShareWeChatCircleClick() {
                            shareWx(1)
                        }

                        override fun onShareFriendClick(friendId: String) {
                            // An empty friendId means the user picked the friend list (1); a
                            // non-empty one names one chat (2), e.g. "group_123" gives 2.
                            toShareFriendList = if (TextUtils.isEmpty(friendId)) {
                                //分享好友列表
                                1
                            } else {
                                //分享指定好友
                                2
                            }
                            mFriendId = friendId
                            // Sharing to chats goes through the same permission check as saving
                            // before toShareFriend runs.
                            checkPermission(5501, perms)
                        }

                    }).create().show()
            }
        }
    }

    /**
     * type 0 targets WEIXIN and any other value WEIXIN_CIRCLE. The card is built from shareModel's
     * URL, title, image and text, not from the QR bitmap.
     */
    private fun shareWx( type: Int) {
        val web = UMWeb(shareModel?.shareUrl)
        web!!.title = shareModel?.title //标题
        web.setThumb(UMImage(requireContext(), shareModel?.shareImg))  //缩略图
        web.description = shareModel?.content//描述
        val mShareAction = ShareAction(requireActivity())
        mShareAction.withMedia(web)
            .setPlatform(if (type == 0) {
                SHARE_MEDIA.WEIXIN
            } else {
                SHARE_MEDIA.WEIXIN_CIRCLE
            }).setCallback(shareListener).share()
    }

    /**
     * Each outcome only shows a toast; onStart does nothing.
     */
    private val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(platform: SHARE_MEDIA) {}

        override fun onResult(platform: SHARE_MEDIA) {
            TipHelper.showToast("分享成功")
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            TipHelper.showToast("分享失败")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
            TipHelper.showToast("分享取消")
        }
    }

    /**
     * Does nothing when toShareFriendList is 0, because that value means save, which is handled
     * before this method is reached.
     */
    private fun toShareFriend() {
        if (toShareFriendList == 1) {
            //转发消息页面
            val bundle = Bundle()
            bundle.putInt("forward_mode", 0)
            // Uses FORWARD_SELECT_ACTIVTY_CODE so that onActivityResult can pick up the chats
            // chosen in the forward screen.
            TUICore.startActivity(requireContext(), "TUIForwardSelectActivity", bundle, FORWARD_SELECT_ACTIVTY_CODE)
        } else if (toShareFriendList == 2) {
            //转发给制定用户
            CustomerDialog.Builder(context)
                .setTitle("提示")
                .setMessage("您确定进行转发吗?")
                .setPositiveButton(getString(R.string.sure)) { dialog: DialogInterface, which: Int ->
                    var isGroup = false
                    var id = ""
                    // mFriendId must contain an underscore, since the part after it is the target
                    // ID; a "group" prefix sends to a group. For example, "group_123" targets
                    // group 123 and "user_abc" targets user abc.
                    if (mFriendId.startsWith("group")) {
                        isGroup = true
                        id = mFriendId.split("_")[1]
                    } else {
                        isGroup = false
                        id = mFriendId.split("_")[1]
                    }
                    // The presenter receives a snapshot of llQrcode and hands back an image path;
                    // sendMessage gets the user ID for a single chat or the group ID for a group,
                    // plus priority 0, not online-only and no offline push info.
                    presenter.sharePicture(
                        ViewUtils.getViewBitmap(binding.llQrcode),
                        object:  MyQRCodePresenter.SharePicListener {
                            override fun sharePic(bitmap: String?) {
                                val message: V2TIMMessage? = buildImageMessage(bitmap)
                                V2TIMManager.getMessageManager().sendMessage(message,
                                if (isGroup) null else id,
                                if (isGroup) id else null,
                                    0,
                                    false,
                                    null,
                                    object : V2TIMSendCallback<V2TIMMessage?> {
                                    override fun onSuccess(p0: V2TIMMessage?) {
                                        TipHelper.showToast("已发送")
                                    }

                                    override fun onError(p0: Int, p1: String?) {
                                        TipHelper.showToast("分享失败")
                                    }

                                    override fun onProgress(p0: Int) {
                                    }
                                }
                                )
                            }
                        })
                    // Dismisses right after starting the snapshot, without waiting for the send
                    // result.
                    dialog.dismiss()
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                .create().show()
        }
    }

    /**
     * Returns null for a null or empty path; otherwise it returns an image message with read
     * receipts turned off.
     */
    protected fun buildImageMessage(uri: String?): V2TIMMessage? {
        if (TextUtils.isEmpty(uri)) {
            return null
        }
        val message: V2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(uri)
        message.isNeedReadReceipt = false
        return message
    }


    override fun onLoadData() {

    }

    override fun onResponseQRCode(bitmap: Bitmap) {
        binding.ivQrcode.setImageBitmap(bitmap)
    }

    /**
     * Scanning the saved file adds it to the media index so gallery apps can list it; the toast
     * shows the path.
     */
    override fun onResponseSaveQRCode(filePath: String?) {
        MediaScannerConnection.scanFile(
            requireContext(),
            arrayOf(filePath),
            null,
            null
        )
        TipHelper.showToast("保存图片成功:$filePath")

    }

    override fun onResponseShareData(shareModel: ShareModel) {
        this.shareModel = shareModel
    }

    /**
     * Runs the same dispatch as onRequestPermissionsResult: 0 saves the snapshot, any other value
     * goes to toShareFriend.
     */
    override fun checkPermissionSuc() {
        super.checkPermissionSuc()
        if (toShareFriendList == 0) {
            presenter.savePicture(ViewUtils.getViewBitmap(binding.llQrcode))
        } else {
            toShareFriend()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dispatches on toShareFriendList here as well; below Android 10 a save needs the storage
        // grant.
        if (5501 == requestCode) {
            if (toShareFriendList == 0) {
                // On API 29 and above the save goes ahead without looking at the grants. Below
                // that, an empty result or any denial means nothing is saved, e.g. on API 28 with
                // one of two permissions denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    || grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    presenter.savePicture(ViewUtils.getViewBitmap(binding.llQrcode))
                }
            } else {
                // Sharing proceeds whether or not the storage permissions were granted.
                toShareFriend()
            }
        }
    }

    private var mGroupId  = ""
    /**
     * Request code passed to TUICore.startActivity for the forward picker and checked in
     * onActivityResult.
     */
    private val FORWARD_SELECT_ACTIVTY_CODE = 1001
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 101 from the forward picker is handled. Each map entry is keyed by
        // conversation ID, and a true value means a group.
        if (requestCode == FORWARD_SELECT_ACTIVTY_CODE && resultCode == 101) {
            val map: Map<String, Boolean>? =
                data!!.getSerializableExtra("forward_select_conversation_key") as HashMap<String, Boolean>?
            if (map != null && !map.isEmpty()) {
                presenter.sharePicture(
                    ViewUtils.getViewBitmap(binding.llQrcode),
                    object: MyQRCodePresenter.SharePicListener {
                        override fun sharePic(bitmap: String?) {
                            val message: V2TIMMessage? = buildImageMessage(bitmap)
                            // One message object is reused for every chosen chat, and each send
                            // shows its own toast, so picking three chats gives three toasts.
                            for ((key, value) in map) {
                                V2TIMManager.getMessageManager().sendMessage(
                                    message,
                                    if (value) null else key,
                                    if (value) key else null,
                                    0, false, null,
                                    object : V2TIMSendCallback<V2TIMMessage?> {
                                        override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                                            TipHelper.showToast("已发送")
                                        }

                                        override fun onError(code: Int, desc: String?) {
                                            TipHelper.showToast("分享失败")
                                        }

                                        override fun onProgress(progress: Int) {}
                                    }
                                )
                            }
                        }
                    })
            }
        }
    }

    companion object {
        private const val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"
        private const val EXTRA_MY_AVATAR = "EXTRA_MY_AVATAR"
         private const val EXTRA_GROUP_AVATAR = "EXTRA_GROUP_AVATAR"
        private const val EXTRA_GROUP_NAME = "EXTRA_GROUP_NAME"
        private const val EXTRA_GROUP_SIZE = "EXTRA_GROUP_SIZE"

        @JvmStatic
        fun redirectTo(activity: Activity, avatar : String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_MY_AVATAR, avatar)
            CommonFragmentActivity.startFragment(
                activity,
                MyQRCodeFragment::class.java,
                bundle,
                false
            )
        }

        @JvmStatic
        fun redirectTo(activity: Activity, groupAvatar : String, groupName: String, groupId: String, groupSize: String) {
            val bundle = Bundle()
            bundle.putString(EXTRA_GROUP_AVATAR, groupAvatar)
            bundle.putString(EXTRA_GROUP_NAME, groupName)
            bundle.putString(EXTRA_GROUP_ID, groupId)
            bundle.putString(EXTRA_GROUP_SIZE, groupSize)
            CommonFragmentActivity.startFragment(
                activity,
                MyQRCodeFragment::class.java,
                bundle,
                false
            )
        }

    }

    /**
     * Set by onShareFriendClick and read in toShareFriend when toShareFriendList is 2; expected in
     * the "prefix_id" form.
     */
    private var mFriendId = ""



}
