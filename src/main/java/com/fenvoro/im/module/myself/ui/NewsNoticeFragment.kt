/*
 * Shows one switch bound to the message-sound setting of MyLocalUserRepository: initViews reads
 * the stored value into the switch, and each later toggle writes straight back, with no presenter
 * or network call.
 */
package com.fenvoro.im.module.myself.ui

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import com.fenvoro.im.R
import com.im.sdk.base.common.MyLocalUserRepository
import com.im.sdk.base.fragment.BaseTitleBarFragment
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.mvp.CommonFragmentActivity

/**
 * 新消息通知: the switch for the new-message sound, kept in local storage.
 */
class NewsNoticeFragment : BaseTitleBarFragment<BasePresenter<*>>() {

    override fun getContentViewId(): View {
        return layoutInflater.inflate(R.layout.fragment_newsnotice, null)
    }

    override fun getTitleBarText(): String {
        return getString(R.string.str_news_notice_title)
    }

    override fun initViews() {
        super.initViews()
        val voice = mChildView.findViewById<CompoundButton>(R.id.sw_msg_voice)
        // The stored state is applied before the listener is attached, so setting it does not
        // trigger a save of the same value.
        voice.isChecked = MyLocalUserRepository.getInstance().getMsgVoiceState()
        voice.setOnCheckedChangeListener { _, isChecked ->
            MyLocalUserRepository.getInstance().saveMsgVoiceState(isChecked)
        }
    }

    override fun onLoadData() {
    }

    companion object {
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Opened in the shared CommonFragmentActivity with no arguments.
            CommonFragmentActivity.startFragment(activity, NewsNoticeFragment::class.java, null, false)
        }
    }
}
