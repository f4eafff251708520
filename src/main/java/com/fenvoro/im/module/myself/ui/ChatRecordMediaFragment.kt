/*
 * Shows a conversation's image and video messages grouped by calendar day. initViews attaches an
 * empty ChatRecordMediaAdapter, reads the arguments that redirectTo writes, and calls initDatas.
 * initDatas asks SearchMoreMsgPresenter for one page of media messages. The callback sorts them
 * into buckets by day string and reverses the order of the messages inside each bucket. Each
 * bucket is wrapped in a ChatRecordMediaModel for the adapter, and the empty view is shown when no
 * messages arrive.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoro.im.databinding.FragmentChatrecordmediaBinding
import com.fenvoro.im.module.myself.adapter.ChatRecordMediaAdapter
import com.fenvoro.im.module.myself.model.ChatRecordMediaModel
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity
import com.im.sdk.base.utils.DateUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuisearch.presenter.SearchMoreMsgPresenter

class ChatRecordMediaFragment : BaseTitleBarFragment<BasePresenter<*>>() {
    /**
     * lateinit and assigned only in getContentViewId, so initViews must run after it.
     */
    lateinit var binding: FragmentChatrecordmediaBinding
    private var mConversationId: String? = null
    private var mIsGroup = false
    private var pageIndex = 0
    private var presenter: SearchMoreMsgPresenter? = null
    private var mMessageRcSearchAdapter: ChatRecordMediaAdapter? = null


    override fun getContentViewId(): View {
        binding = FragmentChatrecordmediaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        super.initViews()
        val layoutManager = LinearLayoutManager(requireContext())
        binding.messageRcSearch.setLayoutManager(layoutManager)
        if (null == mMessageRcSearchAdapter) {
            mMessageRcSearchAdapter = ChatRecordMediaAdapter(requireContext(), arrayListOf())
            binding.messageRcSearch.setAdapter(mMessageRcSearchAdapter)
        }
        presenter = SearchMoreMsgPresenter()
        // pageIndex stays 0 throughout this class, so only the first page of media messages is
        // requested.
        pageIndex = 0
        mIsGroup = requireArguments().getBoolean(EXTRA_IS_GROUP, false)
        mConversationId = requireArguments().getString(EXTRA_CONVERSATION_ID)
        // Runs after presenter and mConversationId are assigned, because initDatas uses
        // presenter!! and forwards the id.
        initDatas()
    }

    private fun initDatas() {
        presenter!!.searchMediaMessage(
            mConversationId,
            pageIndex,
            object : IUIKitCallback<List<V2TIMMessage>> {
                override fun onSuccess(data: List<V2TIMMessage>) {
                    val mMessageList: MutableList<ChatRecordMediaModel> = ArrayList()
                    // Insertion order is kept: days appear in the order their first message
                    // arrives in data, and same-day messages merge even when they are not
                    // adjacent, e.g. days A, B, A give [A: m1, m3], [B: m2].
                    val groupedMessages: MutableMap<String, MutableList<V2TIMMessage>> =
                        LinkedHashMap()
                    for (message in data) {
                        val timestamp = message.timestamp
                        // The seconds-based SDK timestamp is scaled by 1000 to milliseconds before
                        // DateUtil.getDay turns it into the day key.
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
                        // Example: a bucket holding [m1, m2, m3] in the order data delivered them
                        // becomes [m3, m2, m1] in the model; the order of the days themselves is
                        // not reversed.
                        val reverseList: MutableList<V2TIMMessage> = ArrayList()
                        // 遍历原始列表，从最后一个元素开始取，将其添加到反转列表中
                        var i = value.size - 1
                        while (i >= 0) {
                            reverseList.add(value[i])
                            i--
                        }
                        // The label comes from value[0], the first message before reversal; every
                        // message in the bucket shares that day string, so the label matches the
                        // key.
                        val day = DateUtil.getDay(value[0].timestamp * 1000)
                        mMessageList.add(ChatRecordMediaModel(day, reverseList))
                    }
                    // With no messages at all the adapter keeps whatever it held and the empty
                    // view is shown instead.
                    if (mMessageList.size > 0) {
                        mMessageRcSearchAdapter?.refresh(mMessageList)
                    } else {
                        showEmpty()
                    }
                }

                // On failure the empty view is shown.
                override fun onError(module: String, errCode: Int, errMsg: String) {
                    showEmpty()
                }
            })
    }

    override fun getTitleBarText(): String {
        return "图片与视频"
    }

    /**
     * Intentionally empty: data loading is started by initViews.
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
                ChatRecordMediaFragment::class.java,
                bundle,
                false
            )
        }
    }

}
