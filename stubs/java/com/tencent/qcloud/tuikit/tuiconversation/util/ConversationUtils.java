// Stand-in for TUIKit's ConversationUtils (tuiconversation): V2TIM conversations to list rows.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationUtils {
    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> conversationList) {
        List<ConversationInfo> list = new ArrayList<>();
        if (conversationList == null) return list;
        for (V2TIMConversation c : conversationList) {
            // This stub copies only these fields; TUIKit's converter also fills more, such as the
            // pinned flag and the draft.
            ConversationInfo info = new ConversationInfo();
            boolean group = c.getType() == V2TIMConversation.V2TIM_GROUP;
            info.setGroup(group);
            info.setId(group ? c.getGroupID() : c.getUserID());
            info.setConversationId(c.getConversationID());
            info.setTitle(c.getShowName());
            info.setIconPath(c.getFaceUrl());
            info.setUnRead(c.getUnreadCount());
            info.setLastMessage(c.getLastMessage());
            list.add(info);
        }
        return list;
    }
}
