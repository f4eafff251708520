/*
 * Shows a conversation's file messages grouped by calendar day. initViews attaches an empty
 * ChatRecordFileAdapter and reads the conversation id from the arguments that redirectTo writes.
 * It then calls initDatas, which asks SearchMoreMsgPresenter for one page of file messages. The
 * callback sorts the messages into buckets by day string and wraps each bucket in a
 * ChatRecordMediaModel. It hands the whole list to the adapter, or shows the empty view when
 * nothing came back.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoro.im.databinding.FragmentChatrecordmediaBinding
import com.fenvoro.im.module.myself.adapter.ChatRecordFileAdapter
import com.fenvoro.im.module.myself.model.ChatRecordMediaModel
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.DateUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuisearch.presenter.SearchMoreMsgPresenter

class ChatRecordFileFragment : BaseTitleBarFragment<BasePresenter<*>>() {
    /**
     * lateinit and assigned only in getContentViewId, so initViews and anything else that touches
     * the layout must run after it.
     */
    lateinit var binding: FragmentChatrecordmediaBinding
    private var mConversationId: String? = null
    private var mIsGroup = false
    private var pageIndex = 0
    private var presenter: SearchMoreMsgPresenter? = null
    private var mMessageRcSearchAdapter: ChatRecordFileAdapter? = null


    override fun getContentViewId(): View {
        binding = FragmentChatrecordmediaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        val layoutManager = LinearLayoutManager(requireContext())
        binding.messageRcSearch.setLayoutManager(layoutManager)
        if (null == mMessageRcSearchAdapter) {
            mMessageRcSearchAdapter = ChatRecordFileAdapter(requireContext(), arrayListOf())
            binding.messageRcSearch.setAdapter(mMessageRcSearchAdapter)
        }
        presenter = SearchMoreMsgPresenter()
        // pageIndex is reset to 0 here and never advanced in this class, so only the first page
        // the presenter returns is ever requested.
        pageIndex = 0
        mIsGroup = requireArguments().getBoolean(EXTRA_IS_GROUP, false)
        mConversationId = requireArguments().getString(EXTRA_CONVERSATION_ID)
        // Must come after the presenter and conversation id are set above, because initDatas
        // dereferences presenter with !! and passes mConversationId straight through.
        initDatas()
    }

    private fun initDatas() {
        presenter!!.searchFileMessage(
            mConversationId,
            pageIndex,
            object : IUIKitCallback<List<V2TIMMessage>> {
                override fun onSuccess(data: List<V2TIMMessage>) {
                    val mMessageList: MutableList<ChatRecordMediaModel> = ArrayList()
                    // LinkedHashMap keeps days in the order their first message appears in data;
                    // e.g. messages on days A, A, B, A give [A: m1, m2, m4] then [B: m3], so
                    // same-day messages merge even when not adjacent.
                    val groupedMessages: MutableMap<String, MutableList<V2TIMMessage>> =
                        LinkedHashMap()
                    for (message in data) {
                        val timestamp = message.timestamp
                        // The SDK timestamp is in seconds; multiplying by 1000 gives milliseconds
                        // for DateUtil.getDay, and the returned day string is the grouping key.
                        val day = DateUtil.getDay(timestamp * 1000)
                        if (groupedMessages[day] == null) {
                            groupedMessages.put(day, ArrayList())
                            groupedMessages[day]!!.add(message)
                        } else {
                            groupedMessages[day]!!.add(message)
                        }
                    }
                    for ((key, value1) in groupedMessages) {
                        val value: MutableList<V2TIMMessage> = value1
                        // Every bucket was created holding at least one message, so value[0]
                        // exists, and its day string equals the key it was filed under.
                        val day = DateUtil.getDay(value[0].timestamp * 1000)
                        mMessageList.add(ChatRecordMediaModel(day, value))
                    }
                    // An empty data list leaves mMessageList empty, so the adapter is not
                    // refreshed and only the empty view is shown.
                    if (mMessageList.size > 0) {
                        mMessageRcSearchAdapter?.refresh(mMessageList)
                    } else {
                        showEmpty()
                    }
                }

                // Errors show the empty view with no retry; the adapter keeps what it had.
                override fun onError(module: String, errCode: Int, errMsg: String) {
                    showEmpty()
                }
            })
    }

    override fun getTitleBarText(): String {
        return "文件"
    }

    /**
     * Left empty because loading already starts from initViews.
     */
    override fun onLoadData() {
    }

    companion object {
        const val EXTRA_IS_GROUP: String = "EXTRA_IS_GROUP"
        const val EXTRA_CONVERSATION_ID: String = "EXTRA_CONVERSATION_ID"

        @JvmStatic
        fun redirectTo(ctx: Activity, conversationId: String?, isGroup: Boolean) {
            val bundle = Bundle()
            bundle.putString(EXTRA_CONVERSATION_ID, conversationId)
            bundle.putBoolean(EXTRA_IS_GROUP, isGroup)
            CommonFragmentActivity.startFragment(
                ctx,
                ChatRecordFileFragment::class.java,
                bundle,
                false
            )
        }
    }

}
