/*
 * Works on an activity's window and decor view flags to lay content out under a transparent status
 * bar and to switch the bar's icons between dark and light. It also reads the system status bar
 * height.
 */
package com.im.sdk.base.utils.device;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar: translucent mode, dark or light icons, height.
 */
public class QMUIStatusBarHelper {

    public static int getStatusbarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        // Looks the platform dimen up by name; a missing resource gives id 0 and therefore a
        // height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** Content is drawn under a transparent status bar. */
    public static void translucent(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag draws its own scrim, so it is cleared. Drawing system bar
        // backgrounds must be on for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // OR keeps the flags already set while adding the full-screen and stable layout flags.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status bar icons, for light backgrounds. */
    public static void setStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Light status bar icons, for dark backgrounds. */
    public static void setStatusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // AND with the inverted flag removes only the light-bar bit and leaves every other flag as
        // it was.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
