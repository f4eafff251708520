// Stand-in for TUIKit's TUICore (tuicore): opens screens by simple name and calls services by name.
// A name is looked up among the activities in the app's manifest (the app's own and the plain TUIKit stand-in
// pages: chat window, forward picker, ...); TUIKit's screens that are not rebuilt (calling...) open nothing,
// and services the app doesn't hold answer nothing.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuikit.tuichat.setting.ChatLayoutSetting;

import java.util.Map;

public class TUICore {
    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        startActivity(null, activityName, param, -1);
    }

    public static void startActivity(Object starter, String activityName, Bundle param, int requestCode) {
        ChatLayoutSetting.onChatOpened(activityName, param);
        Context context = starter instanceof Context ? (Context) starter : TUIConfig.getAppContext();
        if (starter instanceof androidx.fragment.app.Fragment) {
            context = ((androidx.fragment.app.Fragment) starter).getContext();
        }
        if (context == null || activityName == null) {
            return;
        }
        String className = findActivity(context, activityName);
        if (className == null) {
            Log.i(TAG, "startActivity: the app has no activity " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (param != null) {
            intent.putExtras(param);
        }
        if (starter instanceof androidx.fragment.app.Fragment && requestCode >= 0) {
            ((androidx.fragment.app.Fragment) starter).startActivityForResult(intent, requestCode);
        } else if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /** The app's activity whose simple class name is the given name, or null. */
    private static String findActivity(Context context, String simpleName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return null;
            }
            for (ActivityInfo a : info.activities) {
                String n = a.name;
                if (n.substring(n.lastIndexOf('.') + 1).equals(simpleName)) {
                    return n;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "findActivity: " + e);
        }
        return null;
    }

    /** No TUIKit service (calling, ...) is part of this build: every call answers nothing. */
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        Log.i(TAG, "callService: no service " + serviceName + "." + method);
        return null;
    }
}
