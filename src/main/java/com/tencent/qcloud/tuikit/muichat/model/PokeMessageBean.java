/*
 * Turns a custom IM message into a bean. onProcessMessage parses the custom element's bytes as
 * JSON into a PokeMessage and stores its text as the extra, falling back to a localized
 * unsupported-message string when nothing parsed. The display string, getText and getDes then come
 * from the parsed object or from that fallback.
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

public class PokeMessageBean extends TUIMessageBean {
    private PokeMessage pokeMessage;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String payload = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(payload)) {
            try {
                // Gson errors are logged and swallowed, and a payload that is the JSON literal
                // null also returns null here. Both cases end in the fallback below unless an
                // earlier call already set the field.
                pokeMessage = new Gson().fromJson(payload, PokeMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        if (pokeMessage != null) {
            setExtra(pokeMessage.text);
        } else {
            String text = TUIChatService.getAppContext().getString(R.string.no_support_msg);
            setExtra(text);
        }
    }

    public String getText() {
        if (pokeMessage != null) {
            return pokeMessage.text;
        }
        return getExtra();
    }

    public String getDes() {
        if (pokeMessage != null) {
            return pokeMessage.des;
        }
        return "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
