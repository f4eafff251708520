package com.im.sdk.base.utils

import android.content.Context

/**
 * App version information.
 */
class AppUtils {
    companion object {
        /** versionName of the installed app, "" when unknown. */
        fun getVerName(context: Context?): String {
            if (context == null) return ""
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
        }
    }
}
