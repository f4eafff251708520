// Stand-in for the Tencent IM SDK's V2TIMConversation (a one-to-one or group conversation).
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Fields are package-private and have no setters, so only code in this package fills them; the
 * SDK's draft-text and pinned getters are absent here.
 */
public class V2TIMConversation implements Serializable {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    static final String C2C_PREFIX = "c2c_";
    static final String GROUP_PREFIX = "group_";

    String conversationID;
    int type;
    String userID;
    String groupID;
    String groupType;
    String showName;
    String faceUrl;
    int unreadCount;
    int recvOpt;
    V2TIMMessage lastMessage;
    long orderKey;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** Larger for a conversation whose last message came later. */
    public long getOrderKey() {
        return orderKey;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
