/*
 * Runs the settings screen for one friend: the remark name, the blacklist switch, deleting the
 * friend, and a password-protected personal secret room. startIntent passes the friend id and
 * blacklist flag. initViews loads the remark from the IM SDK, wires the switch and delete button
 * to the presenter, and then asks the presenter for room info. The presenter answers through the
 * onResponse* callbacks, which update mIsSecret, the secret-room row and the locally stored
 * SecretRoomListModel, and send an encrypted custom tip message to the friend.
 * setSecretChatContent writes the title and text that the delete option in showChooseItemDialog
 * later reads, so it must run before that chooser can open.
 */
package com.im.sdk.base.network.timhttp

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import com.google.gson.Gson
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.common.basemodel.RoomInfoModel
import com.im.sdk.base.common.basemodel.SecretRoomListModel
import com.im.sdk.base.mvp.BaseMvpActivity
import com.im.sdk.base.network.timhttp.contract.FriendSetInfoContract
import com.im.sdk.base.network.timhttp.http.model.MySysTipsMessage
import com.im.sdk.base.network.timhttp.present.FriendSetInfoPresenter
import com.im.sdk.base.utils.AesUtils
import com.im.sdk.base.utils.CheckContentIsLegalUtils
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.dialog.ChooseItemPopWindow
import com.im.sdk.base.widget.dialog.CustomerDialog
import com.im.sdk.base.widget.dialog.CustomerETDialog
import com.im.sdk.base.widget.utils.TipHelper
import com.im.sdk.databinding.ActivitySetinfoBinding
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore

/**
 * Receives the presenter's results through the FriendSetInfoContract.MvpView callbacks; the
 * presenter instance comes from BaseMvpActivity.
 */
class FriendSetInfoActivity : BaseMvpActivity<FriendSetInfoPresenter>(),
    FriendSetInfoContract.MvpView {
    /**
     * Becomes an empty string if the intent lacks the extra, and is then used unchanged in every
     * request, conversation id and message.
     */
    private var mUserId = ""
    /**
     * Only seeds the switch once friend info loads; toggling the switch later does not update this
     * field.
     */
    private var mIsBlackList = false
    /**
     * Compared against 1 to mean "in the secret room"; it stays 0 until onResponseFriendInfo runs,
     * so an earlier delete sends 0 to the presenter and skips secret-room cleanup.
     */
    private var mIsSecret = 0
    /**
     * Created on first use and reused for later openings.
     */
    private var chooseItemPopWindow: ChooseItemPopWindow? = null

    lateinit var binding : ActivitySetinfoBinding

    /**
     * This is the only place binding is assigned; because it is lateinit, any access before this
     * call throws.
     */
    override fun getContentViewId(): View {
        binding = ActivitySetinfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        mUserId = intent.getStringExtra(EXTRA_USER_ID).orEmpty()
        mIsBlackList = intent.getBooleanExtra(EXTRA_BLACK_LIST, false)
        val userIds: MutableList<String> = ArrayList()
        userIds.add(mUserId)
        // Asks for a one-element id list and reads only the first result.
        V2TIMManager.getFriendshipManager().getFriendsInfo(
            userIds,
            object : V2TIMValueCallback<List<V2TIMFriendInfoResult>> { // 成功
                override fun onSuccess(resultList: List<V2TIMFriendInfoResult>) {
                    // On an empty result the switch keeps its default state and the remark row
                    // gets no click listener.
                    if (resultList.isEmpty()) {
                        return
                    }
                    val info = resultList[0]
                    binding.blackList.isChecked = mIsBlackList
                    binding.cvFriendRemark.menuNameTextView.textSize = 17f
                    binding.blackList.nameText.textSize = 17f
                    binding.cvFriendRemark.setRightText(info.friendInfo.friendRemark)
                    binding.cvFriendRemark.setOnClickListener(object : OnIntervalClickListener() {
                        override fun doClick(v: View?) {
                            CustomerETDialog.Builder(this@FriendSetInfoActivity)
                                .setTitle("修改备注")
                                .setContent(binding.cvFriendRemark.rightText.text.toString())
                                .setContentHint("请输入备注名")
                                .setPositiveButton("确定") { dialog: Dialog, content: String? ->
                                    CheckContentIsLegalUtils.checkContentIsLegal(
                                        this@FriendSetInfoActivity,
                                        1,
                                        content,
                                        object : CheckContentIsLegalUtils.OnCheckResult {
                                            override fun onResult(
                                                result: String?,
                                                isLegal: Boolean
                                            ) {
                                                if (isLegal) {
                                                    // modifyRemark runs before the new text is shown, so
                                                    // it captures the old remark for rollback; swapping
                                                    // these two lines would make a failed save restore
                                                    // the new text instead.
                                                    modifyRemark(mUserId, result.orEmpty())
                                                    binding.cvFriendRemark.setRightText(result)
                                                }
                                            }
                                        })
                                    // Closes the dialog right away, whatever the outcome of the
                                    // legality check.
                                    dialog.dismiss()
                                }
                                .setNegativeButton("取消") { dialog: DialogInterface, id: Int -> dialog.dismiss() }
                                .create()
                                .show()
                        }
                    })
                }

                // 失败
                override fun onError(code: Int, desc: String) {
                    // On failure the remark row stays without a click listener, so the remark
                    // cannot be edited on this visit.
                    TipHelper.showToast("获取用户信息失败")
                }
            })
        // Each toggle sends the matching request straight away; nothing here reverts the switch if
        // the request fails.
        binding.blackList.setCheckListener { button: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                presenter.doRequestAddBlackList(mUserId)
            } else {
                presenter.doRequestRemoveBlackList(mUserId)
            }
        }
        binding.tvDeleteFriend.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View?) {
                // Deletion sends mIsSecret, so the presenter sees whichever secret state has
                // loaded so far.
                CustomerDialog.Builder(this@FriendSetInfoActivity)
                    .setTitle("温馨提示")
                    .setMessage("确定要删除联系人吗？")
                    .setPositiveButton("确定") { dialog, which ->
                        presenter.doRequestDeleteFriend(mUserId,mIsSecret)
                        dialog.dismiss()
                    }
                    .setNegativeButton("取消") { dialog, id ->
                        dialog.dismiss()
                    }
                    .create().show()
            }
        })

        // The response arrives in onResponseFriendInfo, which builds the secret-room row.
        presenter.doRequestGetFriendInfo(mUserId)
    }

    override fun onResponseFriendInfo(roomInfoModel: RoomInfoModel?) {
        // A null model leaves mIsSecret at 0 and never calls setSecretChatContent, so rlSecret
        // gets no click listener.
        roomInfoModel ?: return
        mIsSecret = roomInfoModel.isSecret

        setSecretChatContent(mIsSecret == 1)
    }

    /**
     * Runs after a room password was set: it notifies the friend, switches the row to the joined
     * state, and adds the friend to the stored secret model.
     */
    override fun onResponseCreateRoom() {
        TipHelper.showToast("加入个人密室成功")
        sendSysSecretTipMsg(mUserId, true)
        setSecretChatContent(true)
        val friendList: MutableList<String> = ArrayList()
        // With no stored model a new one is built; otherwise its friend list is copied into
        // friendList. Example: stored friend ["a"], mUserId "b" gives friend ["a","b"], and "b" is
        // removed from secretHall.friend.
        val model: SecretRoomListModel?
        if (MyLocalUserRepository.getInstance().secretModel == null) {
            model = SecretRoomListModel()
        } else {
            friendList.addAll(MyLocalUserRepository.getInstance().secretModel!!.friend)
            model = MyLocalUserRepository.getInstance().secretModel
        }
        // If the id is already in the list, the model is neither changed nor saved.
        if (!friendList.contains(mUserId)) {
            val list: MutableList<String> = ArrayList()
            list.add(mUserId)
            friendList.add(mUserId)
            model!!.friend = friendList
            if (model.secretHall != null) {
                if (model.secretHall!!.friend != null) {
                    // removeIf drops every occurrence of the id, not just the first.
                    model.secretHall!!.friend!!.removeIf { userId: String -> userId == mUserId }
                }
            }
            MyLocalUserRepository.getInstance().saveSecretModel(model, 0)
        }
    }

    override fun onResponseDeleteRoomPwd() {
        TipHelper.showToast("移出个人密室成功")
        doRemoveSecretRoom()
    }

    /**
     * Deletes the C2C conversation next. Both outcomes clear the secret-room entry when mIsSecret
     * is 1, open HomeActivity and finish this screen.
     */
    override fun onResponseDeleteFriend() {
        TipHelper.showToast("已删除联系人")
        V2TIMManager.getConversationManager()
            .deleteConversation("c2c_$mUserId", object : V2TIMCallback {
                override fun onSuccess() {
                    if (mIsSecret == 1) {
                        doRemoveSecretRoom()
                    }
                    val bundle = Bundle()
                    // Only the success path passes the deleted conversation id, "c2c_<id>", under
                    // EXTRA_IS_RENOVATE; the error path starts HomeActivity with no bundle.
                    bundle.putString("EXTRA_IS_RENOVATE", "c2c_$mUserId")
                    TUICore.startActivity("HomeActivity", bundle)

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

    /**
     * Reverses onResponseCreateRoom for the friend list. Example: stored friend ["a","b"] and
     * mUserId "b" save ["a"]. If the id is absent nothing is saved, and secretHall is never
     * touched here.
     */
    private fun doRemoveSecretRoom() {
        sendSysSecretTipMsg(mUserId, false)
        setSecretChatContent(false)
        val friendList: MutableList<String> = ArrayList()
        val model: SecretRoomListModel?
        if (MyLocalUserRepository.getInstance().secretModel == null) {
            model = SecretRoomListModel()
        } else {
            friendList.addAll(MyLocalUserRepository.getInstance().secretModel!!.friend)
            model = MyLocalUserRepository.getInstance().secretModel
        }
        if (friendList.contains(mUserId)) {
            val list: MutableList<String> = ArrayList()
            list.add(mUserId)
            friendList.removeIf { userId: String -> userId == mUserId }
            model!!.friend = friendList
            MyLocalUserRepository.getInstance().saveSecretModel(model, 0)
        }
    }

    /**
     * Serialises the tip with Gson, wraps it through customEncrypt and sends the bytes as a C2C
     * custom message with a null callback, so send failures are not reported here.
     */
    private fun sendSysSecretTipMsg(id: String, secretStatusKey: Boolean) {
        val tipsMsg = MySysTipsMessage()
        tipsMsg.version = 4
        tipsMsg.text = ""
        tipsMsg.secretStatusKey = secretStatusKey
        val data = Gson().toJson(tipsMsg)
        V2TIMManager.getInstance()
            .sendC2CCustomMessage(customEncrypt(data)?.toByteArray(), id, null)
    }

    /**
     * A null argument throws at data!!; otherwise it returns a JSON object whose single key
     * customMap holds the AesUtils.encrypt output.
     */
    fun customEncrypt(data: String?): String? {
        val params: MutableMap<String, String> = HashMap()
        val customMap = AesUtils.encrypt(data!!)
        params["customMap"] = customMap
        return Gson().toJson(params)
    }

    /**
     * Written by setSecretChatContent and read later by the delete option in showChooseItemDialog.
     */
    private var createRoomContent : String = ""
    private var createRoomTitle : String = ""
    /**
     * Each call resets the row texts and replaces the rlSecret click listener; the captured
     * isSecretChat decides which dialog that listener opens.
     */
    fun setSecretChatContent(isSecretChat: Boolean) {
        if (!isSecretChat) {
            createRoomTitle = "设置个人密室密码"
            createRoomContent = "忘记个人密室密码将无法进入个人密室，需重新添加该好友。"
        } else {
            createRoomTitle = "删除个人密室"
            createRoomContent = "删除后将在会话和通讯录列表显示该好友和与该好友的会话"
        }
        if (!isSecretChat) {
            binding.tvSecretTitle.text = "加入个人密室"
            binding.tvSecretPwd.text = ""
        } else {
            binding.tvSecretTitle.text = "已加入个人密室"
            binding.tvSecretPwd.text = "******"
        }
        binding.rlSecret.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View) {
                if (!isSecretChat) {
                    CustomerETDialog.Builder(this@FriendSetInfoActivity)
                        .setTitle(createRoomTitle)
                        .setDes(createRoomContent)
                        .setIsEtName(true)
                        .setContentHint("请输入新的个人密室密码")
                        .setCancelable(true)
                        .setPositiveButton("确定") { dialog: Dialog, content: String? ->
                            if (TextUtils.isEmpty(content)) {
                                TipHelper.showToast("密码不能为空")
                                return@setPositiveButton
                            }
                            // The result returns through onResponseCreateRoom.
                            presenter.doRequestCreateUserRoom(mUserId, content!!)
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消") { dialog: DialogInterface, id: Int ->
                            dialog.dismiss()
                        }
                        .create()
                        .show()
                } else {
                    showChooseItemDialog()
                }
            }
        })
    }

    /**
     * Sets the item names and a fresh listener on every call before showing, so the reused popup
     * always acts on the current mUserId.
     */
    internal fun showChooseItemDialog() {
        if (chooseItemPopWindow == null) {
            chooseItemPopWindow = ChooseItemPopWindow(this)
        }
        chooseItemPopWindow?.setItemName("修改密码", "删除密室")
        chooseItemPopWindow?.setChooseTypeListener(object : ChooseItemPopWindow.IChooseTypeListener {
            override fun chooseTypeListener(position: Int) {
                when (position) {
                    0 -> {
                        CustomerETDialog.Builder(this@FriendSetInfoActivity)
                            .setTitle("修改个人密室密码")
                            .setDes("忘记个人密室密码将无法进入个人密室，需重新添加该好友。")
                            .setContentHint("请输入新的个人密室密码")
                            .setIsEtName(true)
                            .setCancelable(true)
                            .setPositiveButton("确定") { dialog: Dialog, content: String? ->
                                if (TextUtils.isEmpty(content)) {
                                    TipHelper.showToast("密码不能为空")
                                    return@setPositiveButton
                                }
                                // Takes the password first and the user id second, the reverse of
                                // doRequestCreateUserRoom.
                                presenter.doRequestChangeUserPwd(content!!, mUserId)
                                dialog.dismiss()
                            }
                            .setNegativeButton("取消") { dialog: DialogInterface, id: Int ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                    }

                    // This option only becomes reachable after setSecretChatContent(true), so it
                    // shows the delete-room title and text.
                    1 -> {
                        CustomerDialog.Builder(this@FriendSetInfoActivity)
                            .setTitle(createRoomTitle)
                            .setMessage(createRoomContent)
                            .setCancelable(true)
                            .setPositiveButton("确定") { dialog, which ->
                                presenter.doRequestDeleteUserPwd(mUserId)
                                dialog.dismiss()
                            }
                            .setNegativeButton("取消") { dialog, id ->
                                dialog.dismiss()
                            }
                            .create()
                            .show()
                    }
                }
            }
        })
        chooseItemPopWindow?.showPopupWindow()
    }

    /**
     * The caller shows the new remark right after this call, so the change is optimistic.
     * previousRemark is read before that update, and onError puts it back.
     */
    internal fun modifyRemark(userId: String, remark: String) {
        val info = V2TIMFriendInfo()
        info.userID = userId
        info.friendRemark = remark
        val previousRemark = binding.cvFriendRemark.rightText.text.toString()
        V2TIMManager.getFriendshipManager().setFriendInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String) {
                binding.cvFriendRemark.setRightText(previousRemark)
                TipHelper.showToast("修改备注失败")
            }
        })
    }

    protected override fun getTitleBarText(): String {
        return "资料设置"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    /**
     * startIntent is the entry point; the extra keys are private, so other callers should launch
     * the screen through it rather than build the intent themselves.
     */
    companion object {
        private const val EXTRA_USER_ID = "EXTRA_USER_ID"
        private const val EXTRA_BLACK_LIST = "EXTRA_BLACK_LIST"
        @JvmStatic
        fun startIntent(activity: Activity, userId: String, isBlackList: Boolean) {
            val intent = Intent(activity, FriendSetInfoActivity::class.java)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_BLACK_LIST, isBlackList)
            activity.startActivity(intent)
        }
    }
}
