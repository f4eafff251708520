// Stand-in for TUIKit's TUIChatService (tuichat): gives the chat module the application context.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;

public class TUIChatService {
    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }
}
