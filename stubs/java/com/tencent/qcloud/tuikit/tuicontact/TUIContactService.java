// Stand-in for TUIKit's TUIContactService (tuicontact): gives the contact module the application context.
package com.tencent.qcloud.tuikit.tuicontact;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;

public class TUIContactService {
    public static Context getAppContext() {
        return TUIConfig.getAppContext();
    }
}
