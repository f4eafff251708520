// Stand-in for TUIKit's ScreenUtil (tuicore): screen width and dp conversion.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(float dpValue) {
        float scale = TUIConfig.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
