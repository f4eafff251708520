/*
 * Binds one row per file message: the sender's avatar, nickname, file name and formatted size. A
 * tap opens the file through FileUtil.openFile, using the local path that getFilePath works out.
 * getFilePath looks first in the TUI download directory and only falls back to the sender's own
 * local copy when the downloaded file is missing.
 */
package com.fenvoro.im.module.myself.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.fenvoro.im.R
import com.im.sdk.base.utils.GlideUtils
import com.im.sdk.base.widget.OnIntervalClickListener
import com.im.sdk.base.widget.adaptor.BaseRecyclerAdapter
import com.im.sdk.base.widget.adaptor.SmartViewHolder
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuicore.util.FileUtil
import java.io.File

class ChatFileAdapter(content: Context, data: List<V2TIMMessage>) : BaseRecyclerAdapter<V2TIMMessage>(data) {

    private var mContent: Context = content
    override fun onBindViewHolder(holder: SmartViewHolder, model: V2TIMMessage, position: Int) {
        val ivIcon = holder.getView(R.id.iv_heard) as ImageView

        GlideUtils.loadImgByRv(
            ivIcon,
            model.getFaceUrl(),
            R.mipmap.ic_avatar_default,
            R.mipmap.ic_avatar_default,
            5
        )

        holder.text(R.id.tv_user_name, model.getNickName())

        holder.text(R.id.tv_file_name, model.getFileElem()?.getFileName())

        // The size is 0 when the message has no file element, so a row for any other message type
        // still binds.
        holder.text(
            R.id.tv_file_size,
            FileUtil.formatFileSize(
                if (model.getFileElem() == null)
                    0
                else
                    model.getFileElem()?.getFileSize() ?: 0
            )
        )
        holder.itemView.setOnClickListener(object : OnIntervalClickListener() {
            override fun doClick(v: View?) {
                // Opens only when the file element has a non-null path, although getFilePath may
                // still return a path in the download directory.
                if (model.getFileElem() != null && model.getFileElem()?.getPath() != null) {
                    FileUtil.openFile(
                        getFilePath(model),
                        model.getFileElem()?.getFileName()
                    )
                }
            }
        })
    }


    /**
     * Builds the path as download dir plus UUID, e.g. dir "/dl/" and UUID "ab12" give "/dl/ab12".
     * Without a UUID, the current millis plus the file name are used, so each call gives a
     * different name. If no file is at that path, the message is our own, and its local path
     * exists, the local path is returned. Otherwise the download path is returned even when no
     * file is there.
     */
    fun getFilePath(v2TIMMessage: V2TIMMessage): String{
        val fileElem = v2TIMMessage.getFileElem()
        var filename=fileElem.getUUID();
        if (TextUtils.isEmpty(filename)) {
            filename=("" + System.currentTimeMillis() + fileElem.getFileName());
        }

        var fileDir = TUIConfig.getFileDownloadDir();
        var filePath = fileDir + filename;
        val file = File(filePath)
        if (!file.exists()) {
            if (v2TIMMessage.isSelf() && !TextUtils.isEmpty(fileElem.getPath())) {
                val sendFile = File(fileElem.getPath())
                if (sendFile.exists()) {
                    filePath = fileElem.getPath();
                }
            }
        }

        return filePath;
    }

    override fun getContentViewId(viewType: Int): Int {
        return R.layout.item_my_user_file
    }
}
