// Stand-in for TUIKit's TipsMessageBean (tuichat): a grey tip line in the chat.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TipsMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // Reads a text elem only; TUIKit's bean builds tips from group-tips elems.
        text = v2TIMMessage.getTextElem() == null ? null : v2TIMMessage.getTextElem().getText();
        setExtra(text);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
