// Stand-in for TUIKit's ToastUtil (tuicore): a short toast shown on the main thread.
package com.tencent.qcloud.tuicore.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ToastUtil {
    public static void toastShortMessage(String message) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(TUIConfig.getAppContext(), message, Toast.LENGTH_SHORT).show());
    }
}
