/*
 * Entry screen with three cards, each opening the TUICore group list with a different filter.
 * Every card builds a bundle with a `filterConditions` code and a `groupTitle`, then starts the
 * screen registered as "GroupListActivity". The activity itself loads no data.
 */
package com.im.sdk.base.network.timhttp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.im.sdk.base.mvp.BaseMvpActivity
import com.im.sdk.base.mvp.BasePresenter
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.databinding.ActivityMygroupchatBinding
import com.tencent.qcloud.tuicore.TUICore

class MyGroupChatActivity : BaseMvpActivity<BasePresenter<*>>() {
    lateinit var binding: ActivityMygroupchatBinding
    override fun getContentViewId(): View {
            binding = ActivityMygroupchatBinding.inflate(layoutInflater)
            return binding.root
        }

    override fun initViews() {
        super.initViews()
        // Makes the title text bold. The safe calls skip this when there is no title bar or text
        // view.
        titleBar?.titleTextView?.paint?.isFakeBoldText = true
        binding.cvMyCreateGroup.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View) {
                val bundle1 = Bundle()
                // Filter code 0 goes with this card, 1 with the managed card and 2 with the joined
                // card. The group list screen reads it together with `groupTitle`.
                bundle1.putInt("filterConditions", 0)
                bundle1.putString("groupTitle", "我创建的群聊")
                // Started by its registered name through TUICore rather than by class, so the name
                // must match the one the group list screen registers.
                TUICore.startActivity("GroupListActivity", bundle1)
            }
        })
        binding.cvMyManageGroup.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View) {
                val bundle1 = Bundle()
                bundle1.putInt("filterConditions", 1)
                bundle1.putString("groupTitle", "我管理的群聊")
                TUICore.startActivity("GroupListActivity", bundle1)
            }
        })
        binding.cvMyJoinGroup.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View) {
                val bundle1 = Bundle()
                bundle1.putInt("filterConditions", 2)
                bundle1.putString("groupTitle", "我加入的群聊")
                TUICore.startActivity("GroupListActivity", bundle1)
            }
        })
    }

    override fun getTitleBarText(): String {
        return "群聊"
    }

    override fun isShowTitleBar(): Boolean {
        return true
    }

    companion object {
        // 重定向
        @JvmStatic
        fun redirectTo(activity: Activity) {
            // Starts the screen with a plain intent and no extras, since nothing is read from the
            // intent.
            activity.startActivity(Intent(activity, MyGroupChatActivity::class.java))
        }
    }
}
