/*
 * Shows a chat peer's profile page and switches it between friend, own-profile, blacklisted and
 * stranger layouts. initViews reads the intent extras and asks the Tencent IM friendship manager
 * for the user's relation. The success callback picks a layout and fires presenter requests, whose
 * results come back through the MvpView onResponse* overrides to fill in albums, gender, level,
 * region and the deleted/frozen state. Fields such as mIsFriend, mIsMySelf, mIsSecret,
 * mIsDelOrFreeze and mFriendKey are written by these callbacks and read by later clicks, so a
 * click sees whatever the last response stored. The activity also serves as ImageWatcher loader
 * and long-press handler and keeps the last loaded bitmap so it can be saved.
 */
package com.im.sdk.base.network.timhttp

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.github.ielse.imagewatcher.ImageWatcher
import com.im.sdk.R
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.RoomInfoModel
import com.im.sdk.base.common.basemodel.SecretRoomListModel
import com.im.sdk.base.mvp.BaseMvpActivity
import com.im.sdk.base.network.timhttp.adapter.PictureAdapter
import com.im.sdk.base.network.timhttp.contract.FriendInfoContract
import com.im.sdk.base.network.timhttp.http.model.MyGroupInfoModel
import com.im.sdk.base.network.timhttp.present.FriendInfoPresenter
import com.im.sdk.base.utils.GlideSimpleTarget
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.utils.UserLeaveUtils
import com.im.sdk.base.utils.device.QMUIStatusBarHelper
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener
import com.im.sdk.base.widget.dialog.ChooseItemPopWindow
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.dialog.CustomerETDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.im.sdk.base.utils.CheckContentIsLegalUtils
import com.im.sdk.databinding.ActivityFriendinfoBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin

/**
 * The activity is its own MVP view, so the presenter's results land in the onResponse* methods
 * below. It also feeds ImageWatcher through load() and onPictureLongPress().
 */
class FriendInfoActivity : BaseMvpActivity<FriendInfoPresenter>(), FriendInfoContract.MvpView, ImageWatcher.Loader,
    ImageWatcher.OnPictureLongPressListener {
    /**
     * Holds the last bitmap that load() delivered and is null until any image loads. The save item
     * in the long-press popup does nothing while it is null.
     */
    private var mAvaBitMap: Bitmap? = null
    /**
     * Created on the first long-press and reused after that.
     */
    private var mChooseUserGenderPopWindow: ChooseItemPopWindow? = null
    /**
     * Filled by the presenter's blacklist check and handed to the settings screen from the right
     * menu. It stays false until that check answers.
     */
    var mIsBlackList = false
    private var mIsFriend = false
    private var mIsFromGroup = false
    private var mIsMySelf = false
    /**
     * Copied from RoomInfoModel.isSecret and sent with the delete request. The value 1 also
     * triggers the secret-room cleanup after a successful delete.
     */
    private var mIsSecret = 0
    /**
     * Set only in onResponseFriendInfo and read in the blacklist callback. Whether the add-friend
     * layout is skipped therefore depends on which of the two responses arrives first.
     */
    private var mIsDelOrFreeze = false
    private var mPictureAdapter: PictureAdapter? = null
    var mUserId: String = ""
    var mGroupId: String = ""
    /**
     * Taken from the intent or from either friend-key response, whichever writes last. It is sent
     * with the add-friend request and is empty until one of them arrives.
     */
    var mFriendKey: String = ""
    /**
     * Only the exact value "1" changes the layout in initViews.
     */
    private var mIshall: String = ""

    lateinit var binding: ActivityFriendinfoBinding
    /**
     * Creates the lateinit binding. Any use of binding before the base class calls this throws
     * UninitializedPropertyAccessException.
     */
    override fun getContentViewId(): View {
        binding = ActivityFriendinfoBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Left empty here. The blacklisted, stranger, deleted and frozen cases set a title later
     * through titleBar.setTitleText.
     */
    override fun getTitleBarText(): String {
        return ""
    }

    override fun getTitleBarBgResId(): Int {
        return R.color.colorPrimaryBack
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    override fun getRightMenuImgResId(): Int {
        return R.mipmap.chat_title_bar_more_menu_light
    }

    override fun onClickRightMenuAction() {
        super.onClickRightMenuAction()
        // Passes the blacklist flag as it is at click time, which is false until the presenter's
        // check has answered.
        FriendSetInfoActivity.startIntent(this, mUserId, mIsBlackList)
    }

    override fun initViews() {
        super.initViews()
        val list = ArrayList<String>()
        // Missing extras fall back to "" or false, so a missing chatId still queries friend info
        // for an empty user id.
        mUserId = intent.getStringExtra("chatId") ?: ""
        mIsFromGroup = intent.getBooleanExtra("isGroup", false)
        mGroupId = intent.getStringExtra("groupId") ?: ""
        mIshall = intent.getStringExtra("ishall") ?: ""
        // When the page is opened with ishall "1" and the secret hall is closed, the chat bar and
        // right menu are hidden and the delete row is shown at once.
        if (!TextUtils.isEmpty(mIshall) && mIshall == "1") {
            if (!MyLocalUserRepository.getInstance().secretHallOpen()) {
                binding.llSendChat.visibility = View.GONE
                rightMenuBtn.view.visibility = View.GONE
                binding.tvDeleteFriend.visibility = View.VISIBLE
            }
        }

        // Starts empty and is filled when onResponseFriendInfo calls refresh with the album list.
        mPictureAdapter = PictureAdapter(this, ArrayList())
        // Lays the album out as a three-column grid.
        binding.rvUserPicture.layoutManager = GridLayoutManager(this, 3)
        binding.rvUserPicture.adapter = mPictureAdapter
        // Tapping any picture opens the watcher over the whole album. The watcher gets the grid's
        // image views so it can match the tapped view to its entry.
        mPictureAdapter?.setOnItemClickListener(object : OnAdapterItemClickListener {
            override fun onItemClick(view: View, position: Int, l: Long) {
                val baseIndexList = ArrayList<Uri>()
                // Builds one Uri per album entry in adapter order. For example, four photos give
                // Uris at indexes 0 to 3, lined up with the adapter's imageViews.
                for (index in 0 until mPictureAdapter?.list?.size!!) {
                    baseIndexList.add(Uri.parse(mPictureAdapter?.list?.get(index)?.albumImageUrl))
                }
                binding.ivWatcher.show(view.findViewById(R.id.rv_picture), mPictureAdapter?.imageViews, baseIndexList)

            }

            override fun onItemLongClick(view: View?, position: Int, l: Long): Boolean {
                return false
            }
        })

        list.add(mUserId)

        // The query is for a single user and only the first result is used. An empty result list
        // leaves the page at its layout defaults and shows no message.
        V2TIMManager.getFriendshipManager()
            .getFriendsInfo(list, object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> {
                override fun onSuccess(v2TIMFriendInfoResults: List<V2TIMFriendInfoResult>) {
                    if (v2TIMFriendInfoResults.isNotEmpty()) {
                        val result = v2TIMFriendInfoResults[0]
                        // The watcher is set up only after the first successful lookup, so its
                        // loader and long-press handler exist only from then on.
                        binding.ivWatcher.setTranslucentStatus(
                            QMUIStatusBarHelper.getStatusbarHeight(
                                this@FriendInfoActivity
                            )
                        )
                        binding.ivWatcher.setErrorImageRes(R.mipmap.ic_error_default)
                        binding.ivWatcher.setOnPictureLongPressListener(this@FriendInfoActivity)
                        binding.ivWatcher.setLoader(this@FriendInfoActivity)
                        // Shows just the avatar in the watcher, as a one-item list at index 0
                        // mapped to ivFriendAvatar.
                        binding.ivFriendAvatar.setOnClickListener(object : OnIntervalClickListener() {
                            override fun doClick(v: View) {
                                val baseIndexList = ArrayList<Uri>()
                                baseIndexList.add(Uri.parse(result.friendInfo.userProfile.faceUrl))
                                val sparseArray = SparseArray<ImageView>()
                                sparseArray.put(0, binding.ivFriendAvatar)
                                binding.ivWatcher.show(v as ImageView, sparseArray, baseIndexList)

                            }

                        })
                        // Lets the signature and remark rows wrap onto several lines instead of
                        // cutting long text.
                        binding.cvFriendSignature.setSingleLine(false)
                        binding.cvFriendRemark.setSingleLine(false)
                        GlideUtils.loadImg(binding.ivFriendAvatar, result.friendInfo.userProfile.faceUrl, 1, true)
                        binding.tvFriendName.text = result.friendInfo.userProfile.nickName
                        binding.cvFriendRemark.setRightText(result.friendInfo.friendRemark)
                        // Only a user in my own friend list counts as a friend.
                        mIsFriend = (result.relation == V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_IN_MY_FRIEND_LIST ||
                                result.relation == V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY)
                        if (mIsFriend) {
                            binding.llFirendInfo.visibility = View.VISIBLE
                            binding.llAddFriend.visibility = View.GONE
                            binding.cvFriendRemark.setOnClickListener(object : OnIntervalClickListener() {
                                override fun doClick(v: View?) {
                                    // The remark dialog runs the typed text through the legality
                                    // check with type 1. It saves and shows the remark only when
                                    // that check reports it legal. The dialog closes right away,
                                    // before the check answers.
                                    CustomerETDialog.Builder(this@FriendInfoActivity)
                                        .setTitle("修改备注")
                                        .setContentHint("请输入备注名")
                                        .setContent(binding.cvFriendRemark.rightText.text.toString())
                                        .setPositiveButton("确定") { dialog, s ->
                                            CheckContentIsLegalUtils.checkContentIsLegal(
                                                this@FriendInfoActivity,
                                                1,
                                                s,
                                                object : CheckContentIsLegalUtils.OnCheckResult {
                                                    override fun onResult(content: String?, isLegal: Boolean) {
                                                        if (isLegal) {
                                                            modifyRemark(mUserId, content ?: "")
                                                            binding.cvFriendRemark.setRightText(content)
                                                        }
                                                    }
                                                })
                                            dialog.dismiss()
                                        }
                                        .setNegativeButton("取消") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                                        .create().show()

                                }

                            })
                            binding.llSendMsg.setOnClickListener(object : OnIntervalClickListener() {
                                override fun doClick(v: View?) {
                                    // Picks the chat title as remark, else nickname, else an empty
                                    // string. For example, an empty remark and the nickname "Amy"
                                    // give "Amy".
                                    var friendRemark = ""
                                    if (!TextUtils.isEmpty(result.friendInfo.friendRemark)) {
                                        friendRemark = result.friendInfo.friendRemark
                                    } else if (!TextUtils.isEmpty(result.friendInfo.userProfile.nickName)) {
                                        friendRemark = result.friendInfo.userProfile.nickName
                                    }
                                    toMsgChat(mUserId, friendRemark)
                                }
                            })
                            binding.llSendAudio.setOnClickListener(object : OnIntervalClickListener() {
                                override fun doClick(v: View?) {
                                    toAudioChat(mUserId)
                                }

                            })
                            binding.llSendVideo.setOnClickListener(object : OnIntervalClickListener() {
                                override fun doClick(v: View?) {
                                    toVideoChat(mUserId)
                                }

                            })
                        } else {
                            // The self check runs only for a non-friend, so the logged-in
                            // user gets the self layout only from this branch.
                            if (TextUtils.equals(mUserId, TUILogin.getLoginUser())) {
                                binding.ivUserArrow.visibility = View.VISIBLE
                                binding.tvPictureFlag.text = "我的相册"
                                binding.llUserPicture.setOnClickListener(object : OnIntervalClickListener() {
                                    override fun doClick(v: View?) {
                                        TUICore.startActivity("MyPictureActivity", null)
                                    }
                                })
                                mIsMySelf = true
                                binding.llSendChat.visibility = View.GONE
                                titleBar.titleMenuLayout.visibility = View.GONE
                                binding.cvFriendSignature.visibility = View.GONE
                                binding.cvInviteFriend.visibility = View.GONE
                                binding.cvFriendRemark.setMenuNameText("个性签名")
                                binding.cvFriendRemark.setOnClickListener(object : OnIntervalClickListener() {
                                    override fun doClick(v: View?) {
                                        CustomerETDialog.Builder(this@FriendInfoActivity)
                                            .setTitle("设置个性签名")
                                            .setContentHint("请输入个性签名")
                                            .setContent(binding.cvFriendRemark.rightText.text.toString())
                                            .setPositiveButton("确定") { dialog, content ->
                                                presenter.doRequestSetSignature(content)
                                                dialog.dismiss()
                                            }
                                            .setNegativeButton("取消") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                                            .create().show()
                                    }

                                })
                            } else {
                                // For anyone who is not a friend and not the user themself, the
                                // friend key and the blacklist status are requested together. The
                                // layout is then chosen by the blacklist answer.
                                presenter.doRequestGetSingFriendKey(mUserId)
                                presenter.isInBlackList(mUserId, object : FriendInfoPresenter.BlackListCallback {
                                    override fun onSuccess(isInBlackList: Boolean) {
                                        mIsBlackList = isInBlackList
                                        // A blacklisted user keeps the friend layout but offers
                                        // messaging only, with the call buttons hidden.
                                        if (isInBlackList) {
                                            binding.llFirendInfo.visibility = View.VISIBLE
                                            binding.llAddFriend.visibility = View.GONE
                                            binding.llSendAudio.visibility = View.GONE
                                            binding.llSendVideo.visibility = View.GONE
                                            titleBar.setTitleText("已加入黑名单")
                                            val llSendMsg = binding.llSendMsg
                                            llSendMsg.setOnClickListener(object : OnIntervalClickListener() {
                                                override fun doClick(v: View?) {
                                                    var friendRemark = ""
                                                    if (!TextUtils.isEmpty(result.friendInfo.friendRemark)) {
                                                        friendRemark = result.friendInfo.friendRemark
                                                    } else if (!TextUtils.isEmpty(result.friendInfo.userProfile.nickName)) {
                                                        friendRemark = result.friendInfo.userProfile.nickName
                                                    }
                                                    toMsgChat(mUserId, friendRemark)
                                                }
                                            })
                                        } else {
                                            // The friend key comes from the intent extra first. If
                                            // that is empty and a groupId is known, a group-based
                                            // key is requested. The request at 243 can also write
                                            // mFriendKey, and the last response to arrive wins.
                                            mFriendKey = intent.getStringExtra("userFriendKey") ?: ""
                                            if (TextUtils.isEmpty(mFriendKey)) {
                                                if (!TextUtils.isEmpty(mGroupId)) {
                                                    presenter.doRequestGetFriendKey(mUserId, mGroupId);
                                                }
                                            }
                                            // If the profile response has already marked the
                                            // account deleted or frozen, this stops here so the
                                            // add-friend layout does not replace that state.
                                            if (mIsDelOrFreeze) return
                                            binding.llFirendInfo.visibility = View.GONE
                                            binding.llAddFriend.visibility = View.VISIBLE
                                            titleBar.setTitleText("添加好友")
                                            titleBar.titleMenuLayout.visibility = View.GONE
                                            GlideUtils.loadImg(
                                                binding.ivAddFriend,
                                                result.friendInfo.userProfile.faceUrl,
                                                1,
                                                true
                                            )
                                            binding.tvAddFriendName.text = result.friendInfo.userProfile.nickName
                                            // Pre-fills the greeting with the logged-in user's
                                            // nickname from the local repository.
                                            binding.etAddFriendMsg.setText(
                                                "我是" + MyLocalUserRepository.getInstance().getLoginInfo()?.info?.nickName
                                            )
                                            val btnAddFriend = binding.btnAddFriend
                                            btnAddFriend.setOnClickListener(object : OnIntervalClickListener() {
                                                override fun doClick(v: View?) {
                                                    // Sends whatever key is stored at click time, which
                                                    // is empty if no key response or extra has supplied
                                                    // one.
                                                    presenter.doRequestAddFriend(
                                                        mUserId,
                                                        mFriendKey,
                                                        binding.etAddFriendMsg.text.toString(),
                                                        binding.etAddFriendRemark.text.toString()
                                                    )
                                                }
                                            })

                                        }
                                    }

                                })
                            }
                        }
                        // Profile details are requested in every mode. The group invitation info
                        // is requested only when the page was opened from a group.
                        presenter.doRequestGetFriendInfo(mUserId)
                        if (mIsFromGroup) {
                            presenter.doRequestGetUserInfo(mUserId, mGroupId)
                        }

                    }
                }

                // On failure only a toast is shown, and the page keeps its layout defaults.
                override fun onError(code: Int, desc: String) {
                    TipHelper.showToast("获取用户信息失败")
                }

            })
    }

    /**
     * Opens the one-to-one chat page by name through TUICore, with chatType 1 and the given title.
     */
    fun toMsgChat(chatId: String?, chatName: String?) {
        val bundle = Bundle()
        bundle.putString("chatId", chatId)
        bundle.putString("chatName", chatName)
        bundle.putInt("chatType", 1)
        TUICore.startActivity("TUIC2CChatActivity", bundle)
    }

    fun toAudioChat(userId: String?) {
        val param: MutableMap<String, Any> = HashMap()
        // The calling service gets a one-element user array and the call type "audio". toVideoChat
        // differs only in the type "video".
        param["userIDs"] = arrayOf(userId)
        param["type"] = "audio"
        TUICore.callService("TUICallingService", "call", param)
    }

    fun toVideoChat(userId: String?) {
        val param: MutableMap<String, Any> = HashMap()
        param["userIDs"] = arrayOf(userId)
        param["type"] = "video"
        TUICore.callService("TUICallingService", "call", param)
    }

    /**
     * The remark row is updated by the caller before this result is known, so a failure puts the
     * previous remark back and shows a toast.
     */
    fun modifyRemark(userId: String, remark: String) {
        // Only the user id and the remark are set on the update object.
        var info = V2TIMFriendInfo()
        info.setUserID(userId)
        info.setFriendRemark(remark)
        // Read before the caller writes the new text into the row, so this holds the old remark to
        // put back if the update fails.
        val previousRemark = binding.cvFriendRemark.rightText.text.toString()
        V2TIMManager.getFriendshipManager().setFriendInfo(info, object : V2TIMCallback {
            override fun onError(code: Int, desc: String) {
                binding.cvFriendRemark.setRightText(previousRemark)
                TipHelper.showToast("修改失败,备注名太长,请重新输入。");
            }

            override fun onSuccess() {
                TipHelper.showToast("修改成功");
            }

        })
    }


    override fun onResponseFriendInfo(roomInfoModel: RoomInfoModel?) {
        // A null model is ignored.
        roomInfoModel ?: return
        mPictureAdapter?.refresh(roomInfoModel.albumsInfo)
        // Only the exact gender "male" gets the male icon. Any other value, including an empty
        // one, gets the female icon.
        binding.ivAddFriendGender.setImageResource(if (roomInfoModel.gender.equals("male")) R.mipmap.ic_rb_check_true else R.mipmap.ic_rb_woman_check_true)
        binding.ivFriendGender.setImageResource(if (roomInfoModel.gender.equals("male")) R.mipmap.ic_rb_check_true else R.mipmap.ic_rb_woman_check_true)
        binding.friendAccount.text = roomInfoModel.userAccount
        var regionName = roomInfoModel.regionName
        // An empty region shows "未知" ("unknown"), and the "中国大陆 " prefix is removed. For example,
        // "中国大陆 上海" becomes "上海".
        binding.tvFriendLoction.setRightText((if (regionName.isEmpty()) "未知" else regionName).replace("中国大陆 ", ""))
        // Both level labels show the level with an "Lv" prefix, for example level 5 shows "Lv5".
        binding.tvRankLv.text = "Lv" + roomInfoModel.level
        binding.tvRankFriendLv.text = "Lv" + roomInfoModel.level
        UserLeaveUtils.handlerGradeText(binding.tvUserLv, roomInfoModel.level)
        UserLeaveUtils.handlerGradeText(binding.tvUserFirendLv, roomInfoModel.level)
        binding.tvAddFriendId.text = "ID: " + roomInfoModel.userAccount
        binding.tvAddFriendLocation.text = if (roomInfoModel.regionName.isEmpty()) "未知" else roomInfoModel.regionName
        binding.tvAddFriendSignature.text =
            if (roomInfoModel.signature.isEmpty()) "这个人很神秘，还没有写个性签名~" else roomInfoModel.signature
        binding.cvFriendSignature.setRightText(
            if (roomInfoModel.signature.isEmpty()) "这个人很神秘，还没有写个性签名~" else roomInfoModel.signature
        )
        var defaultSign = "这个人很神秘，还没有写个性签名~"
        // In own-profile mode the remark row shows the signature, or the default text when the
        // signature is empty.
        if (mIsMySelf) {
            binding.cvFriendRemark.setRightText(
                if (roomInfoModel.signature.isNotEmpty()) roomInfoModel.signature else defaultSign
            )
        }
        // Stored for the delete request and for the secret-room cleanup after the delete succeeds.
        mIsSecret = roomInfoModel.isSecret
        // Deleted or frozen accounts: hide chat actions, only allow removing the contact
        if (roomInfoModel.isDel == "1" || roomInfoModel.isFreeze == "1") {
            mIsDelOrFreeze = true
            binding.llFirendInfo.visibility = View.VISIBLE
            binding.llAddFriend.visibility = View.GONE
            titleBar.titleMenuLayout.visibility = View.GONE
            // When an account is both deleted and frozen, the deleted title wins.
            titleBar.setTitleText(if (roomInfoModel.isDel == "1") "已注销" else "已冻结")
            binding.llSendChat.visibility = View.GONE
            if (mIsFriend) {
                binding.tvDeleteFriend.visibility = View.VISIBLE
            }
            // A frozen account that is not deleted gets the title menu back and a visible freeze
            // label.
            if (roomInfoModel.isFreeze == "1" && roomInfoModel.isDel != "1") {
                titleBar.titleMenuLayout.visibility = View.VISIBLE
                binding.tvFreeze.visibility = View.VISIBLE
            }
        }
        // The delete handler is attached on every profile response, whether the delete row is
        // visible or not.
        binding.tvDeleteFriend.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View?) {
                CustomerDialog.Builder(this@FriendInfoActivity)
                    .setTitle("温馨提示")
                    .setMessage("确定要删除联系人吗？")
                    .setPositiveButton("确定") { dialog, _ ->
                        if (MyLocalUserRepository.getInstance().isMySecretFriend(mUserId)) {
                            presenter.doRequestDeleteSecretFriend(arrayListOf(mUserId), 1)
                        }
                        presenter.doRequestDeleteFriend(mUserId, mIsSecret, roomInfoModel.isDel ?: "")
                        dialog.dismiss()
                    }.setNegativeButton(
                        "取消"
                    ) { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                    .create().show()

            }

        })
    }

    override fun onResponseUserInfo(myGroupInfoModel: MyGroupInfoModel) {
        // The group invitation row is shown for anyone except the logged-in user.
        if (!TextUtils.equals(mUserId, TUILogin.getLoginUser())) {
            binding.cvInviteFriend.visibility = View.VISIBLE
            binding.cvInviteFriend.setRightText("${myGroupInfoModel.invitationInfo}邀请进群")
        }
    }

    override fun onResponseFriendKey(friendKey: String?) {
        // Overwrites any key taken from the intent. A null key becomes an empty string.
        mFriendKey = friendKey ?: ""
    }

    override fun onResponseSetSignature(signature: String?) {
        // Shows the signature the server accepted in the reused remark row.
        binding.cvFriendRemark.setRightText(signature)
    }

    override fun onResponseAddFriend() {
        // Closes the page once the add-friend request has been handled.
        finish()
    }

    override fun onResponseDeleteSuc() {
        TipHelper.showToast("已删除联系人")
        // Deletes the one-to-one conversation named "c2c_" plus the user id. Success and failure
        // take the same path: secret-room cleanup when mIsSecret is 1, then the home screen, then
        // finish.
        V2TIMManager.getConversationManager()
            .deleteConversation("c2c_$mUserId", object : V2TIMCallback {
                override fun onSuccess() {
                    if (mIsSecret == 1) {
                        doRemoveSecretRoom()
                    }
                    TUICore.startActivity("HomeActivity", null)
                    finish()
                }

                override fun onError(code: Int, desc: String?) {
                    if (mIsSecret == 1) {
                        doRemoveSecretRoom()
                    }
                    TUICore.startActivity("HomeActivity", null)
                    finish()
                }

            })
    }

    // Drops the user from the locally stored secret friend list and restores normal message receiving
    private fun doRemoveSecretRoom() {
        // Works on a copy of the stored secret friend list. With no stored model the list stays
        // empty, so the contains check fails and nothing is changed.
        var secretModel: SecretRoomListModel?
        var secretFriendList = ArrayList<String>()
        if (MyLocalUserRepository.getInstance().getSecretModel() == null) {
            secretModel = SecretRoomListModel()
        } else {
            secretModel = MyLocalUserRepository.getInstance().getSecretModel()!!
            secretFriendList.addAll(secretModel.friend)
            secretModel = MyLocalUserRepository.getInstance().getSecretModel()
        }
        if (secretFriendList.contains(mUserId)) {
            val conversations = arrayListOf<String>()
            conversations.add(mUserId)
            // Turns normal message receiving back on for this one user before the user is removed
            // from the stored list.
            V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(
                conversations,
                V2TIMMessage.V2TIM_RECEIVE_MESSAGE,
                null
            )
            secretFriendList.removeIf { it == mUserId }
            secretModel!!.friend = secretFriendList
            // Stores the updated model with the flag value 0.
            MyLocalUserRepository.getInstance().saveSecretModel(secretModel, 0)
        }
    }

    /**
     * Loads each watcher image as a bitmap through GlideSimpleTarget, which reports to the
     * watcher's callback. The bitmap passed to onLoadSuc is kept, so a later save writes the image
     * whose load finished last.
     */
    override fun load(context: Context?, uri: Uri?, lc: ImageWatcher.LoadCallback) {
        Glide.with(this)
            .asBitmap()
            .load(uri.toString())
            .into(GlideSimpleTarget(lc, object : GlideSimpleTarget.OnLoadSuc {
                override fun onLoadSuc(resource: Bitmap?) {
                    mAvaBitMap = resource
                }

            }))
    }

    /**
     * The pressed uri and position are not used. The save acts on mAvaBitMap.
     */
    override fun onPictureLongPress(v: ImageView?, uri: Uri?, pos: Int) {
        showChoosePicturePopWindow()
    }

    private fun showChoosePicturePopWindow() {
        if (mChooseUserGenderPopWindow == null) {
            mChooseUserGenderPopWindow = ChooseItemPopWindow(this)
        }
        mChooseUserGenderPopWindow?.setItemName("保存")
        // Replaces the listener each time the popup opens. Any chosen item saves the stored bitmap
        // through the presenter.
        mChooseUserGenderPopWindow?.setChooseTypeListener(object : ChooseItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(type: Int) {
                if (mAvaBitMap != null) {
                    presenter.savePicture(mAvaBitMap!!)
                }
            }
        })
        mChooseUserGenderPopWindow?.showPopupWindow()
    }

    override fun onResponseSaveQRCode(filePath: String?) {
        // Asks the media scanner to index the saved file so it shows up in the device gallery.
        MediaScannerConnection.scanFile(this, arrayOf(filePath), null, null)
        TipHelper.showToast("保存图片成功:" + filePath)
    }

    override fun onResponseSingFriendKey(friendKey: String?) {
        // Writes the same field as onResponseFriendKey, so the key from whichever response arrives
        // last is kept.
        mFriendKey = friendKey ?: ""
    }

    override fun onResponseDeleteSecretSuccess(chooseItem: ArrayList<String>, type: Int) {
        // Turns normal message receiving back on for every chosen user.
        V2TIMManager.getMessageManager().setC2CReceiveMessageOpt(
            chooseItem,
            V2TIMMessage.V2TIM_RECEIVE_MESSAGE,
            null
        );
        // Requires a stored secret model with a non-null secretHall, because the !! operators
        // throw otherwise. Only the first chosen id is removed from the hall's friend list before
        // the model is saved with 0.
        val secretModel = MyLocalUserRepository.getInstance().getSecretModel()!!
        val secretHall = secretModel.secretHall!!
        secretHall.friend?.remove(chooseItem[0])
        MyLocalUserRepository.getInstance().saveSecretModel(secretModel,0)
    }


}
