// Stand-in for TUIKit's ConversationProvider (tuiconversation): conversation operations on the IM service.
package com.tencent.qcloud.tuikit.tuiconversation.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback;

public class ConversationProvider {
    private static final String TAG = "ConversationProvider";

    /** Clears the messages with a user, or of a group; the conversation itself stays. */
    public void clearHistoryMessage(String userOrGroupId, boolean isGroup, IUIKitCallback<Void> callback) {
        V2TIMCallback cb = new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(TAG, code, desc);
            }
        };
        if (isGroup) {
            V2TIMManager.getMessageManager().clearGroupHistoryMessage(userOrGroupId, cb);
        } else {
            V2TIMManager.getMessageManager().clearC2CHistoryMessage(userOrGroupId, cb);
        }
    }
}
