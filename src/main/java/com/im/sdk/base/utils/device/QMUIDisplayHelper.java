/*
 * Reads the context's display metrics to convert between dp and pixels and to report screen,
 * status bar and action bar sizes. The status bar height comes from QMUIStatusBarHelper.
 */
package com.im.sdk.base.utils.device;

import android.content.Context;
import android.util.TypedValue;

/**
 * Screen size and dp conversion helpers.
 */
public class QMUIDisplayHelper {
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5, which gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return QMUIStatusBarHelper.getStatusbarHeight(context);
    }

    public static int getActionBarHeight(Context context) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        // A theme without actionBarSize falls back to 56 dp.
        return dp2px(context, 56);
    }
}
