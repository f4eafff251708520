// Stand-in for TUIKit's ContactUtils (tuicontact): opens the chat with a user (chatType 1) or a group.
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;

public class ContactUtils {
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        Bundle bundle = new Bundle();
        bundle.putString("chatId", chatId);
        bundle.putInt("chatType", chatType);
        bundle.putString("chatName", chatName);
        bundle.putString("groupType", groupType);
        TUICore.startActivity(chatType == 1 ? "TUIC2CChatActivity" : "TUIGroupChatActivity", bundle);
    }
}
