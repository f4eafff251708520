/*
 * Thin wrappers over android.util.Log that write debug and error lines only while
 * BaseSdkManager.isDebug() returns true. String.valueOf turns a null message into the text "null".
 */
package com.im.sdk.base.utils;

import android.util.Log;

import com.im.sdk.base.BaseSdkManager;

/**
 * Logging that is silent outside debug builds.
 */
public class LogUtils {
    public static void d(String tag, String msg) {
        if (BaseSdkManager.isDebug()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (BaseSdkManager.isDebug()) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
