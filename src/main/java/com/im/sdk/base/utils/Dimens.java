/*
 * Converts dp to pixels, rounding to the nearest pixel.
 */
package com.im.sdk.base.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion.
 */
public class Dimens {
    public static int dpToPx(int dp) {
        // Uses the system display metrics, so no Context is needed. Example: 3 dp at density 2.625
        // is 7.875, rounded to 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
