/*
 * Turns a custom IM message into a displayable bean. onProcessMessage parses the custom element's
 * bytes as JSON into an IdCardMessage and stores its text as the extra, or a localized
 * unsupported-message string when nothing parsed. getText, onGetDisplayString and getDes then read
 * from the parsed object when there is one.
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

public class IdCardMessageBean extends TUIMessageBean {
    private IdCardMessage idCardMessage;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The bytes are decoded with the platform default charset.
        String payload = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(payload)) {
            try {
                idCardMessage = new Gson().fromJson(payload, IdCardMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        // The field is not cleared first, so a second call with an empty or bad payload keeps the
        // earlier parse.
        if (idCardMessage != null) {
            setExtra(idCardMessage.text);
        } else {
            String text = TUIChatService.getAppContext().getString(R.string.no_support_msg);
            setExtra(text);
        }
    }

    public String getText() {
        if (idCardMessage != null) {
            return idCardMessage.text;
        }
        return getExtra();
    }

    public String getDes() {
        if (idCardMessage != null) {
            // IdCardMessage has no separate description field, so this returns the same text as
            // getText, and an empty string when nothing parsed.
            return idCardMessage.text;
        }
        return "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
