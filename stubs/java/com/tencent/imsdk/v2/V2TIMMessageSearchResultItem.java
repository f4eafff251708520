// Stand-in for the Tencent IM SDK's V2TIMMessageSearchResultItem (the matches of one conversation).
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageSearchResultItem {
    String conversationID;
    int messageCount;
    List<V2TIMMessage> messageList;

    public String getConversationID() {
        return conversationID;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public List<V2TIMMessage> getMessageList() {
        return messageList;
    }
}
