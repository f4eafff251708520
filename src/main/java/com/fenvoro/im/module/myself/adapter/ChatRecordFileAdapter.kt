/*
 * Shows file messages grouped by time. Each outer row prints its group's msgTime and hosts a
 * nested vertical list in which ChatFileAdapter binds that group's msgData.
 */
package com.fenvoro.im.module.myself.adapter

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvoro.im.R
import com.fenvoro.im.module.myself.model.ChatRecordMediaModel
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder

class ChatRecordFileAdapter(content: Context, data: List<ChatRecordMediaModel>) :
    BaseRecyclerAdapter<ChatRecordMediaModel>(data) {

    private var mContent: Context = content

    override fun onBindViewHolder(holder: SmartViewHolder, model: ChatRecordMediaModel, position: Int) {

        val tvTime = holder.getView(R.id.tv_chat_media_time) as TextView

        val rvUserFile = holder.getView(R.id.rv_user_file) as RecyclerView

        tvTime.text = model.msgTime

        // A new layout manager and adapter are set on every bind, so a recycled row shows only the
        // current group's messages.
        rvUserFile.layoutManager = LinearLayoutManager(mContent)

        rvUserFile.adapter = ChatFileAdapter(mContent, model.msgData)
    }

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_chatfile
    }
}
