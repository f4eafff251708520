/*
 * Holder for poke messages. It supplies item_message_poke as the variable layout and looks up
 * tv_poke_msg once, and its bind step reads nothing from the message, so the views stay as
 * inflated.
 */
package com.tencent.qcloud.tuikit.muichat.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.MessageContentHolder;

public class PokeMessageHolder extends MessageContentHolder {
    private TextView tvPokeMsg;

    public PokeMessageHolder(View itemView) {
        super(itemView);
        tvPokeMsg = itemView.findViewById(R.id.tv_poke_msg);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.item_message_poke;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

    }
}
