// Stand-in for TUIKit's chat view (tuichat; name not in the app's code): holds the open chat's presenter.
package com.tencent.qcloud.tuikit.tuichat.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;

public class ChatView extends FrameLayout {
    private final ChatPresenter presenter = new ChatPresenter();

    public ChatView(Context context) {
        super(context);
    }

    public ChatPresenter getPresenter() {
        return presenter;
    }
}
