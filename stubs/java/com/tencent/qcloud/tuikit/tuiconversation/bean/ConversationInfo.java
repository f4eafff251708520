// Stand-in for TUIKit's ConversationInfo (tuiconversation): one row of the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * This stub holds only these fields; TUIKit's ConversationInfo carries more, among them whether
 * the conversation is pinned and the time of its last message.
 */
public class ConversationInfo implements Serializable {
    private String id;
    private String conversationId;
    private boolean isGroup;
    private String title;
    private String iconPath;
    private int unRead;
    private V2TIMMessage lastMessage;

    /** The user id, or the group id for a group. */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getUnRead() {
        return unRead;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }
}
