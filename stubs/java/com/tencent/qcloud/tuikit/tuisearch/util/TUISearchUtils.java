// Stand-in for TUIKit's TUISearchUtils (tuisearch): conversation ids and opening a chat.
package com.tencent.qcloud.tuikit.tuisearch.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuisearch.bean.ChatInfo;

public class TUISearchUtils {
    public static String getConversationIdByUserId(String id, boolean isGroup) {
        return (isGroup ? "group_" : "c2c_") + id;
    }

    public static void startChatActivity(ChatInfo chatInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatInfo.getId());
        bundle.putInt("chatType", chatInfo.getType());
        bundle.putString("chatName", chatInfo.getChatName());
        bundle.putString("groupType", chatInfo.getGroupType());
        bundle.putSerializable("locateMessage", chatInfo.getLocateMessage());
        TUICore.startActivity(chatInfo.getType() == ChatInfo.TYPE_GROUP ? "TUIGroupChatActivity" : "TUIC2CChatActivity", bundle);
    }
}
