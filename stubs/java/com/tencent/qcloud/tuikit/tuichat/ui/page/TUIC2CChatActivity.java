// Stand-in for TUIKit's one-to-one chat window (see TUIBaseChatActivity).
package com.tencent.qcloud.tuikit.tuichat.ui.page;

public class TUIC2CChatActivity extends TUIBaseChatActivity {
    @Override
    protected boolean isGroup() {
        return false;
    }
}
