/*
 * Reads a custom IM message's JSON into a MyTipsMessage and presents it as a tips message.
 * onProcessMessage stores the parsed text as the extra, or a localized unsupported-message string
 * if the payload is empty or Gson throws. getText and getDes prefer the parsed object, and
 * setStatus replaces any status with one constant.
 */
package com.tencent.qcloud.tuikit.muichat.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TipsMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomLinkReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class MyTipsMessageBean extends TipsMessageBean {
    private MyTipsMessage myTipsMessage;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String payload = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(payload)) {
            try {
                // When the JSON lacks a text key, the resource default from MyTipsMessage's
                // initializer is what ends up as the extra.
                myTipsMessage = new Gson().fromJson(payload, MyTipsMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }

        if (myTipsMessage != null) {
            setExtra(myTipsMessage.text);
        } else {
            String text = TUIChatService.getAppContext().getString(R.string.no_support_msg);
            setExtra(text);
        }
    }

    @Override
    public String getText() {
        if (myTipsMessage != null) {
            return myTipsMessage.text;
        }
        return getExtra();
    }

    // Always stores the fixed status 275, ignoring the given value
    @Override
    public void setStatus(int status) {
        super.setStatus(275);
    }

    public String getDes() {
        if (myTipsMessage != null) {
            return myTipsMessage.des;
        }
        // This is an empty string, not null, when nothing was parsed. A parsed message whose JSON
        // omits des also yields an empty string, through the field default.
        return "";
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomLinkReplyQuoteBean.class;
    }
}
