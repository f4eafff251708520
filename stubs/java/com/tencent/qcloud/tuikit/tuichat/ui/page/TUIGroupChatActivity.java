// Stand-in for TUIKit's group chat window (see TUIBaseChatActivity).
package com.tencent.qcloud.tuikit.tuichat.ui.page;

public class TUIGroupChatActivity extends TUIBaseChatActivity {
    @Override
    protected boolean isGroup() {
        return true;
    }
}
