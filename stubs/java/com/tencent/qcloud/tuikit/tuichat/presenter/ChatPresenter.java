// Stand-in for TUIKit's chat presenter (tuichat; name not in the app's code): the loaded messages of the
// open chat, newest first.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageSearchParam;
import com.tencent.imsdk.v2.V2TIMMessageSearchResult;
import com.tencent.imsdk.v2.V2TIMMessageSearchResultItem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

public class ChatPresenter {
    private String chatId;
    private boolean group;
    private final List<V2TIMMessage> loadedMessages = new ArrayList<>();

    public void setChat(String chatId, boolean group) {
        this.chatId = chatId;
        this.group = group;
    }

    public List<V2TIMMessage> getLoadedMessages() {
        return loadedMessages;
    }

    /** Drops the loaded messages and loads the open chat's messages again. */
    public void clearMessageAndReLoads() {
        loadedMessages.clear();
        if (chatId == null) return;
        V2TIMMessageSearchParam param = new V2TIMMessageSearchParam();
        param.setConversationID((group ? "group_" : "c2c_") + chatId);
        // Reloads raw messages with one local search; TUIKit's presenter pages history from the IM
        // SDK into message beans.
        V2TIMManager.getMessageManager().searchLocalMessages(param, new V2TIMValueCallback<V2TIMMessageSearchResult>() {
            @Override
            public void onSuccess(V2TIMMessageSearchResult result) {
                loadedMessages.clear();
                for (V2TIMMessageSearchResultItem item : result.getMessageSearchResultItems()) {
                    loadedMessages.addAll(item.getMessageList());
                }
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
