// Stand-in for TUIKit's MessageContentHolder (tuichat): a chat-list row whose bubble (msgArea) holds a
// frame (msgContentFrame) into which the subclass's own layout is inflated on construction.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder {
    protected LinearLayout msgArea;
    protected FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        msgArea = new LinearLayout(itemView.getContext());
        msgContentFrame = new FrameLayout(itemView.getContext());
        msgArea.addView(msgContentFrame);
        if (itemView instanceof ViewGroup) {
            ((ViewGroup) itemView).addView(msgArea);
        }
        if (getVariableLayout() != 0) {
            LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), msgContentFrame);
        }
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(TUIMessageBean msg, int position);

    /** The chat's own tap on a message (for messages whose holder handles no tap). */
    public void setOnItemClickListener(View.OnClickListener listener) {
        msgContentFrame.setOnClickListener(listener);
    }

    /** Shows a message in this row. */
    public void layoutViews(TUIMessageBean msg, int position) {
        layoutVariableViews(msg, position);
    }
}
