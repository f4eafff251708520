/*
 * Parses a custom IM message's JSON into a RedPacketMessage and stores its text, or a localized
 * unsupported-message string, as the extra. Unlike the other beans, onGetDisplayString ignores
 * that text. It builds a fixed bracketed label followed by the title, while getText returns the
 * parsed text and getDes the parsed des.
 */
package com.tencent.qcloud.tuikit.muichat.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class RedPacketMessageBean extends TUIMessageBean {
    private RedPacketMessage redPacketMessage;

    @Override
    public String onGetDisplayString() {
        // Without a parsed message, or with a null title, only the label is returned. The title
        // defaults to an empty string, so a payload lacking redPacketTitle also shows just the
        // label, while {"redPacketTitle":"Hi"} gives the label followed by Hi.
        if (redPacketMessage != null && redPacketMessage.redPacketTitle != null) {
            return "[红包]" + redPacketMessage.redPacketTitle;
        }
        return "[红包]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String payload = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(payload)) {
            try {
                redPacketMessage = new Gson().fromJson(payload, RedPacketMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        if (redPacketMessage != null) {
            setExtra(redPacketMessage.text);
        } else {
            String text = TUIChatService.getAppContext().getString(R.string.no_support_msg);
            setExtra(text);
        }
    }

    public String getText() {
        if (redPacketMessage != null) {
            return redPacketMessage.text;
        }
        return getExtra();
    }

    public String getDes() {
        if (redPacketMessage != null) {
            return redPacketMessage.des;
        }
        return "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
