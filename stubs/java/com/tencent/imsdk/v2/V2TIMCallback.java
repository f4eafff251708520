// Stand-in for the Tencent IM SDK's V2TIMCallback (result-less callback of V2TIM calls).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
