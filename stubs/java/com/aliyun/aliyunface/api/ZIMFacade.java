// Stand-in for Aliyun's real-person face verification SDK (ZIMFacade). It needs the device camera
// and Aliyun's service, neither of which exists here: the meta info names this device and every
// verification answers that face verification is not available on it.
package com.aliyun.aliyunface.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public class ZIMFacade {
    /** The SDK's code for a device that cannot run the verification. */
    public static final int CODE_NOT_SUPPORTED = 2006;

    private static boolean sInstalled;

    public static void install(Context context) {
        sInstalled = true;
    }

    /** The device description the server hands to the verification service. */
    public static String getMetaInfos(Context context) {
        return "{\"deviceType\":\"android\",\"model\":\"" + Build.MODEL + "\",\"installed\":" + sInstalled + "}";
    }

    public void verify(String certifyId, boolean useMsgBox, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = CODE_NOT_SUPPORTED;
        response.reason = "face verification is not available on this device";
        new Handler(Looper.getMainLooper()).post(() -> callback.response(response));
    }
}
