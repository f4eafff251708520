// Stand-in for TUIKit's MessageRecyclerView (tuichat): a plain RecyclerView.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class MessageRecyclerView extends RecyclerView {
    public MessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
