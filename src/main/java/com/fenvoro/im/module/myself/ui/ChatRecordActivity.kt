/*
 * Searches the message history of one conversation for a keyword and lists the hits in a paged
 * list, with shortcuts to the conversation's media and file records. initViews reads the
 * conversation from the intent, either as a SearchDataBean or as separate extras, and creates the
 * adapter and then the presenter. It then runs the first search through initDatas, which the
 * search-view callbacks repeat whenever the keyword changes. PageRecycleView asks for later pages
 * through the load-more handler. The searches share mKeyWords, pageIndex and the two key fields,
 * and each result list has its secret-room messages removed before the result views are shown or
 * hidden.
 */
package com.fenvoro.im.module.myself.ui

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvoro.im.databinding.ActivityChatrecordBinding
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.mvp.BaseMvpActivity
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.utils.AesUtils
import com.im.sdk.base.widget.OnIntervalClickListener
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuisearch.bean.SearchDataBean
import com.tencent.qcloud.tuikit.tuisearch.presenter.SearchMoreMsgPresenter
import com.tencent.qcloud.tuikit.tuisearch.ui.view.PageRecycleView
import com.tencent.qcloud.tuikit.tuisearch.ui.view.SearchMoreMsgAdapter
import com.tencent.qcloud.tuikit.tuisearch.util.TUISearchUtils

class ChatRecordActivity : BaseMvpActivity<BasePresenter<*>>() {
    lateinit var binding: ActivityChatrecordBinding
    /**
     * The keyword last typed or passed in; an empty or null value means no search is run.
     */
    var mKeyWords: String? = null
    private var mSearchDataBean: SearchDataBean? = null
    private var mIsGroup = false
    /**
     * Conversation id with its type prefix ("group_" or "c2c_"); the click handler strips the
     * prefix to get the group or user ID.
     */
    private var mConversationId: String? = null
    /**
     * Set only from the separate intent extras; together with mVipAra it decides whether the
     * keyword is encrypted before searching.
     */
    private var mPrivateKey: String? = null
    private var mVipAra: String? = null

    private var presenter: SearchMoreMsgPresenter? = null
    var mMessageRcSearchAdapter: SearchMoreMsgAdapter? = null
    /**
     * Zero-based page of results; the first search uses 0 and each load-more increments it before
     * requesting.
     */
    var pageIndex = 0

    override fun onSearchContentChange(searchContent: String?) {
        super.onSearchContentChange(searchContent)
        // A new keyword restarts paging from the first page, so pageIndex must be reset before
        // initDatas reads it.
        mKeyWords = searchContent
        pageIndex = 0
        binding.messageRcSearch.setNestedScrollingEnabled(true)
        initDatas(mKeyWords)
        doChangeColor(mKeyWords)
    }

    override fun onClickCleanSearchAction() {
        super.onClickCleanSearchAction()
        // An empty keyword makes initDatas skip the search and show the fast-search panel instead
        // of results.
        mKeyWords = ""
        pageIndex = 0
        binding.messageRcSearch.setNestedScrollingEnabled(true)
        initDatas(mKeyWords)
        doChangeColor(mKeyWords)
    }

    override fun initViews() {
        super.initViews()
        binding.messageRcSearch.setLayoutManager(LinearLayoutManager(this))

        binding.tvChatMedia.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View?) {
                // mConversationId and mIsGroup are filled further down in initViews, so a click
                // sees the values read from the intent.
                ChatRecordMediaFragment.redirectTo(this@ChatRecordActivity, mConversationId, mIsGroup)
            }
        })
        binding.tvChatFile.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View?) {
                ChatRecordFileFragment.redirectTo(this@ChatRecordActivity, mConversationId, mIsGroup)
            }
        })


        // The adapter is created and attached once; the presenter below is handed this same
        // instance.
        if (mMessageRcSearchAdapter == null) {
            mMessageRcSearchAdapter = SearchMoreMsgAdapter(this)
            mMessageRcSearchAdapter!!.setOnItemClickListener(object : SearchMoreMsgAdapter.onItemClickListener {
                override fun onClick(view: View?, pos: Int) {
                    // A chat can only be opened from either a bean or a conversation id to rebuild
                    // one from.
                    if (mSearchDataBean == null && TextUtils.isEmpty(mConversationId)) {
                        return
                    }
                    // Rebuilds the bean when the activity was opened with separate extras, e.g.
                    // "group_abc" gives group ID "abc" and "c2c_u1" gives user ID "u1"; both IDs
                    // are first set to the raw id, then one of them is replaced by the stripped
                    // value.
                    if (mSearchDataBean == null) {
                        mSearchDataBean = SearchDataBean()
                        mSearchDataBean!!.setGroup(mIsGroup)
                        mSearchDataBean!!.setGroupID(mConversationId)
                        mSearchDataBean!!.setUserID(mConversationId)
                        if (mIsGroup) {
                            mSearchDataBean!!.setGroupID(mConversationId!!.replace("group_", ""))
                            mSearchDataBean!!.groupType = intent.getStringExtra("groupType")
                        } else {
                            mSearchDataBean!!.setUserID(mConversationId!!.replace("c2c_", ""))
                        }
                        mSearchDataBean!!.title = intent.getStringExtra("chatTitle")
                    }


                    val dataSource = mMessageRcSearchAdapter!!.getDataSource()
                    // Guards against a position that is no longer in the adapter's current data.
                    if (dataSource != null && pos < dataSource.size) {
                        val searchDataBean = dataSource[pos]
                        val chatInfo = presenter!!.generateChatInfo(searchDataBean)
                        // The chat name comes from the bean's title rather than from the generated
                        // chat info.
                        chatInfo.chatName = mSearchDataBean!!.title
                        TUISearchUtils.startChatActivity(chatInfo)
                    }
                }
            })
            binding.messageRcSearch.setAdapter(mMessageRcSearchAdapter)
        }

        // Must be created before initDatas runs, since the searches dereference presenter with !!.
        presenter = SearchMoreMsgPresenter()
        presenter!!.setAdapter(mMessageRcSearchAdapter)

        val intent = getIntent()
        if (intent != null) {
            mKeyWords = intent.getStringExtra("search_key_words")
            // With a bean, no key extras are read, so mPrivateKey and mVipAra stay null and the
            // keyword is searched as plain text.
            mSearchDataBean = intent.getParcelableExtra("search_data_bean")
            pageIndex = 0
            if (mSearchDataBean != null) {
                mMessageRcSearchAdapter?.setSearchTitle(mSearchDataBean!!.title)
                mMessageRcSearchAdapter?.setSearchIconPath(mSearchDataBean!!.iconPath)
                if (mSearchDataBean != null) {
                    mIsGroup = mSearchDataBean!!.isGroup
                    // The prefixed conversation id is derived from the bean's group or user ID.
                    mConversationId = if (mIsGroup) {
                        TUISearchUtils.getConversationIdByUserId(mSearchDataBean?.getGroupID(), true)
                    } else {
                        TUISearchUtils.getConversationIdByUserId(mSearchDataBean?.userID, false)
                    }
                }
            } else {
                mMessageRcSearchAdapter?.setSearchTitle(intent.getStringExtra("chatTitle"))
                mMessageRcSearchAdapter?.setSearchIconPath(intent.getStringExtra("chatIcon"))
                mIsGroup = intent.getBooleanExtra("isGroup", false)
                mConversationId = intent.getStringExtra("conversationId")
                mPrivateKey = intent.getStringExtra("privateKey")
                mVipAra = intent.getStringExtra("vipara")
            }
            initDatas(mKeyWords)
            doChangeColor(mKeyWords)
        }

        binding.messageRcSearch.setLoadMoreMessageHandler(object : PageRecycleView.OnLoadMoreHandler {
            override fun loadMore() {
                // The pre-increment means the first load-more requests page 1, after page 0 from
                // initDatas.
                presenter!!.searchMessage(object : ArrayList<String?>() {
                    init {
                        // Messages are stored encrypted, so later pages search the same encrypted
                        // keyword as the first one.
                        add(if (mPrivateKey.isNullOrEmpty() || mVipAra.isNullOrEmpty()) mKeyWords ?: "" else AesUtils.aesMsgEncrypt(mPrivateKey!!, mVipAra!!, mKeyWords ?: ""))
                    }
                }, mConversationId, mPrivateKey, mVipAra , ++pageIndex, object : IUIKitCallback<MutableList<SearchDataBean>> {
                    override fun onSuccess(data: MutableList<SearchDataBean>) {
                        super.onSuccess(data)
                        // Secret-room messages are removed before the list is checked for
                        // emptiness.
                        data.removeIf {
                            MyLocalUserRepository.getInstance().isSecretRoomMessage(it.locateTimMessage)
                        }
                        if (data.isEmpty() && pageIndex == 0) {
                            mMessageRcSearchAdapter!!.setConversationVisible(false)
                            binding.messageLayout.visibility = View.GONE
                        } else {
                            mMessageRcSearchAdapter!!.setConversationVisible(true)
                            binding.messageLayout.visibility = View.VISIBLE
                        }
                    }

                    // A failed page hides the whole message layout, including results already
                    // shown.
                    override fun onError(module: String, errCode: Int, errMsg: String) {
                        mMessageRcSearchAdapter!!.setConversationVisible(false)
                        binding.messageLayout.visibility = View.GONE
                    }
                })
            }

            // Ends paging when there is no adapter or no results, or when pageIndex has reached
            // the page count.
            override fun isListEnd(position: Int): Boolean {
                if (mMessageRcSearchAdapter == null) {
                    return true
                }
                if (mMessageRcSearchAdapter!!.getTotalCount() == 0) {
                    return true
                }
                // 10 results per page
                val totalCount = mMessageRcSearchAdapter!!.getTotalCount()
                // Rounds the page count up: a total of 25 gives 2, then 3; with pageIndex 1 more
                // pages load, with pageIndex 3 the list is at its end.
                var totalPage = totalCount / 10
                if (totalCount % 10 != 0) {
                    totalPage++
                }
                if (pageIndex < totalPage) {
                    return false
                }
                return true
            }
        })
    }

    /**
     * An empty keyword is passed to the adapter as null, not as an empty string.
     */
    private fun doChangeColor(text: String?) {
        if (TextUtils.isEmpty(text)) {
            mMessageRcSearchAdapter?.setText(null)
        } else {
            mMessageRcSearchAdapter?.setText(text)
        }
    }


    /**
     * Runs the search for the page in pageIndex, which every caller resets to 0 first; with no
     * keyword it only toggles the panels.
     */
    private fun initDatas(keyWords: String?) {
        if (keyWords == null || TextUtils.isEmpty(keyWords)) {
            binding.messageLayout.visibility = View.GONE
            binding.llFastSearch.visibility = View.VISIBLE
            return
        }

        presenter!!.searchMessage(object : ArrayList<String>() {
            init {
                // The keyword is encrypted with mPrivateKey and mVipAra; a search data bean brings
                // no keys, and without them the keyword is searched as typed.
                add(if (mPrivateKey.isNullOrEmpty() || mVipAra.isNullOrEmpty()) keyWords else AesUtils.aesMsgEncrypt(mPrivateKey!!, mVipAra!!, keyWords))
            }
        }, mConversationId, mPrivateKey, mVipAra, pageIndex, object : IUIKitCallback<MutableList<SearchDataBean>> {
            override fun onSuccess(data: MutableList<SearchDataBean>) {
                data.removeIf {
                    it.let {
                        MyLocalUserRepository.getInstance().isSecretRoomMessage(it.locateTimMessage)
                    }
                }
                // An empty first page shows the fast-search panel in place of the results;
                // otherwise the results are shown and the panel hidden.
                if (data.isEmpty() && pageIndex == 0) {
                    mMessageRcSearchAdapter!!.setConversationVisible(false)
                    binding.messageLayout.visibility = View.GONE
                    binding.llFastSearch.visibility = View.VISIBLE
                } else {
                    mMessageRcSearchAdapter!!.setConversationVisible(true)
                    binding.messageLayout.visibility = View.VISIBLE
                    binding.llFastSearch.visibility = View.GONE
                }
            }

            // On error the view falls back to the same state as an empty first page.
            override fun onError(module: String, errCode: Int, errMsg: String) {
                mMessageRcSearchAdapter!!.setConversationVisible(false)
                binding.messageLayout.visibility = View.GONE
                binding.llFastSearch.visibility = View.VISIBLE
            }
        })
    }

    override fun getTitleBarText() = "查找聊天记录"

    override fun getContentViewId(): View {
        // binding is a lateinit assigned only here, so any member that touches binding before this
        // call throws.
        binding = ActivityChatrecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isShowSearchView(): Boolean {
        return true
    }
}
