// Stand-in for TUIKit's ReplyDetailsView (tuichat): a plain RecyclerView for the replies.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.reply;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ReplyDetailsView extends RecyclerView {
    public ReplyDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
