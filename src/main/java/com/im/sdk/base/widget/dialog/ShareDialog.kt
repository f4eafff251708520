/*
 * Builds a bottom-sheet share dialog with three fixed share entries and a grid of recent
 * one-to-one conversations. Builder.create inflates the layout into a CustomerDialog and, without
 * waiting, asks the Tencent IM conversation manager for the first page of conversations. The grid
 * is filled in when that callback arrives. Every entry, and every grid item, calls one
 * OnShareClickListener method and then dismisses the dialog.
 */
package com.im.sdk.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.im.sdk.R
import com.im.sdk.base.common.basemodel.ConversationModel
import com.im.sdk.base.utils.DataUtils
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.adaptor.OnAdapterItemClickListener
import com.im.sdk.base.widget.adaptor.ShareFriendsAdapter
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class ShareDialog(context: Context) : Dialog(context) {
    /**
     * The builder returns a CustomerDialog styled with sdk_common_dialog; it does not return a
     * ShareDialog.
     */
    class Builder(private val mContext: Context) {
        private var mCancelable = false
        /**
         * This must be set through setShareClickListener before any entry or grid item is tapped.
         * Otherwise the first access throws UninitializedPropertyAccessException.
         */
        lateinit var mOnShareClickListener: OnShareClickListener

        fun setShareClickListener(onShareClickListener: OnShareClickListener): Builder {
            mOnShareClickListener = onShareClickListener
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            mCancelable = cancelable
            return this
        }

        fun create(): CustomerDialog {
            val inflater =
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = CustomerDialog(mContext, R.style.sdk_common_dialog)
            val layout: View = inflater.inflate(R.layout.sdk_view_dialog_share, null)
            dialog.addContentView(
                layout,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            val mShareWeChat = layout.findViewById<TextView>(R.id.dialog_share_wechat)
            val mShareWeChatCircle = layout.findViewById<TextView>(R.id.dialog_share_wechat_circle)
            val mShareFriend = layout.findViewById<TextView>(R.id.dialog_share_friend)
            val mRvShareFriend = layout.findViewById<RecyclerView>(R.id.rv_share_friend)
            // This stays null until the conversation callback succeeds. If the request errors, the
            // grid stays empty.
            var mShareFriendsAdapter: ShareFriendsAdapter? = null
            mRvShareFriend.layoutManager= GridLayoutManager(mContext,4)
            // Starting from sequence 0, at most 10 conversations are requested. The result can
            // arrive after the dialog is already shown.
            V2TIMManager.getConversationManager().getConversationList(0, 10, object : V2TIMValueCallback<V2TIMConversationResult>{
                override fun onSuccess(v2TIMConversationResult: V2TIMConversationResult) {
                    val conversationList = v2TIMConversationResult.conversationList
                    val conversationModelList = ArrayList<ConversationModel>()
                    // Keep at most 4 one-to-one conversations whose user id has no Chinese characters
                    for (item in conversationList){
                        // For example, if the 10 results include group conversations with an empty
                        // userID, those are skipped. After the fourth one-to-one conversation is
                        // added, the rest are skipped even though the loop keeps running.
                        if (TextUtils.isEmpty(item.userID)|| DataUtils.isHasChinese(item.userID)|| conversationModelList.size >= 4){
                            continue
                        } else {
                            conversationModelList.add(ConversationModel(item.conversationID, item.showName, item.faceUrl))
                        }
                    }
                    mShareFriendsAdapter = ShareFriendsAdapter(conversationModelList)
                    mRvShareFriend.adapter = mShareFriendsAdapter
                    mShareFriendsAdapter?.setOnItemClickListener(object : OnAdapterItemClickListener{
                        override fun onItemClick(view: View?, position: Int, id: Long) {
                            // The position indexes the same list that was given to the adapter, so
                            // it maps straight to the id of the model at that position.
                            mOnShareClickListener.onShareFriendClick(conversationModelList[position].id)
                            dialog.dismiss()
                        }

                        override fun onItemLongClick(view: View?, position: Int, id: Long): Boolean {
                            return false
                        }

                    })
                }

                override fun onError(p0: Int, p1: String?) {

                }
            })

            mShareWeChat.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    mOnShareClickListener.onShareWeChatClick()
                    dialog.dismiss()
                }
            })
            mShareWeChatCircle.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    mOnShareClickListener.onShareWeChatCircleClick()
                    dialog.dismiss()
                }
            })
            mShareFriend.setOnClickListener(object : OnIntervalClickListener() {
                override fun doClick(v: View?) {
                    // The general friend entry passes an empty id, which sets it apart from a pick
                    // made in the grid.
                    mOnShareClickListener.onShareFriendClick("")
                    dialog.dismiss()
                }
            })

            // mCancelable defaults to false, so taps outside the sheet do not close it unless
            // setCancelable(true) was called.
            dialog.setCanceledOnTouchOutside(mCancelable)
            val window = dialog.window!!
            // The window is anchored to the bottom at full width and content height. These
            // settings are applied after the content has been added.
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.main_menu_animStyle)
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            return dialog
        }

        interface OnShareClickListener {
            fun onShareWeChatClick()
            fun onShareWeChatCircleClick()
            fun onShareFriendClick(friendId:String)
        }
    }
}
