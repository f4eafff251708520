// Stand-in for TUIKit's TUIConfig (tuicore): the application context and the download folders.
package com.tencent.qcloud.tuicore;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

public class TUIConfig {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /** The running application's context (the one set when there is none). */
    public static Context getAppContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException e) {
            // no running application: the context set by TUILogin
        }
        return appContext;
    }

    private static String dir(String name) {
        File d = new File(getAppContext().getFilesDir(), name);
        d.mkdirs();
        return d.getAbsolutePath() + "/";
    }

    public static String getImageDownloadDir() {
        return dir("image/download");
    }

    public static String getVideoDownloadDir() {
        return dir("video/download");
    }

    public static String getFileDownloadDir() {
        return dir("file/download");
    }

    public static String getMediaDir() {
        return dir("media");
    }
}
