// Stand-in for TUIKit's IUIKitCallback (tuicore): result callback of TUIKit calls.
package com.tencent.qcloud.tuicore.component.interfaces;

public interface IUIKitCallback<T> {
    default void onSuccess(T data) {
    }

    default void onError(String module, int errCode, String errMsg) {
    }
}
