// Stand-in for TUIKit's DateTimeUtil (tuicore): formats a duration in seconds.
package com.tencent.qcloud.tuicore.util;

import java.util.Locale;

public class DateTimeUtil {
    /** 65 -> "01:05"; 3725 -> "01:02:05". */
    public static String formatSecondsTo00(int timeSeconds) {
        int h = timeSeconds / 3600;
        int m = timeSeconds % 3600 / 60;
        int s = timeSeconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
