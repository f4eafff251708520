// Stand-in for TUIKit's TUIMessageBean (tuichat): one chat message as the chat list shows it; a
// subclass per message kind parses its V2TIMMessage in onProcessMessage.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String extra;
    private int status;

    public abstract String onGetDisplayString();

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }

    /** Holds the message and lets the subclass parse it. */
    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        setV2TIMMessage(v2TIMMessage);
        // In this stub onProcessMessage runs inside setCommonAttribute and status stays as last
        // set; TUIKit's setCommonAttribute also copies the message's send status, and its parser
        // calls onProcessMessage afterwards.
        onProcessMessage(v2TIMMessage);
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getMsgID();
    }

    public String getSender() {
        return v2TIMMessage == null ? null : v2TIMMessage.getSender();
    }

    public String getNickName() {
        return v2TIMMessage == null ? null : v2TIMMessage.getNickName();
    }

    public String getFaceUrl() {
        return v2TIMMessage == null ? null : v2TIMMessage.getFaceUrl();
    }

    public boolean isSelf() {
        return v2TIMMessage != null && v2TIMMessage.isSelf();
    }

    public boolean isGroup() {
        return v2TIMMessage != null && v2TIMMessage.getGroupID() != null && !v2TIMMessage.getGroupID().isEmpty();
    }

    public long getMessageTime() {
        return v2TIMMessage == null ? 0 : v2TIMMessage.getTimestamp();
    }
}
