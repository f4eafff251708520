// Stand-in for update-app's AppUpdateUtils (com.vector.update_app.utils): the app's label.
package com.vector.update_app.utils;

import android.content.Context;

public class AppUpdateUtils {
    public static String getAppName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }
}
