// Stand-in for TUIKit's TUILogin (tuicore): sign-in to the IM service through V2TIMManager.
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

public class TUILogin {
    /**
     * The appId argument is ignored in this stub and no SDK initialisation happens here, unlike
     * TUIKit's TUILogin, which sets up the IM SDK with that app ID before signing in.
     */
    public static void login(Context context, int appId, String userId, String userSig, TUICallback callback) {
        TUIConfig.setAppContext(context);
        V2TIMManager.getInstance().login(userId, userSig, wrap(callback));
    }

    public static void logout(TUICallback callback) {
        V2TIMManager.getInstance().logout(wrap(callback));
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }

    private static V2TIMCallback wrap(TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }
}
