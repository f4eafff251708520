// Stand-in for TUIKit's TUICallback (tuicore): result of TUILogin calls.
package com.tencent.qcloud.tuicore;

public interface TUICallback {
    void onSuccess();

    void onError(int errorCode, String errorMessage);
}
