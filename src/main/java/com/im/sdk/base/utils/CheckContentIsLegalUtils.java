/*
 * Sends user text to the IM service's content check through ControllerTaskFactory and reports one
 * boolean per call. Success means allowed, and any failure means not allowed. When the context is
 * a LifecycleOwner the check is cancelled with it, and then result is never called.
 */
package com.im.sdk.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.im.sdk.base.network.timhttp.http.service.ServiceIMFactory;
import com.im.sdk.base.repository.OnSimpleTaskListener;
import com.im.sdk.base.rx.task.ControllerTaskFactory;

/**
 * Asks the server whether user text (type 1: a name or remark) is allowed. Empty text is allowed
 * without asking; a refusal shows the server's message.
 */
public class CheckContentIsLegalUtils {

    public interface OnCheckResult {
        void onResult(String content, boolean isLegal);
    }

    public static void checkContentIsLegal(Context context, int type, String content, OnCheckResult result) {
        if (TextUtils.isEmpty(content)) {
            // null counts as empty too, so null content is reported as allowed.
            result.onResult(content, true);
            return;
        }
        // A plain Context gives null, and the check then runs unbound to any lifecycle.
        LifecycleOwner owner = context instanceof LifecycleOwner ? (LifecycleOwner) context : null;
        ControllerTaskFactory.single(owner, ServiceIMFactory.getInstance().getIMService().doCheckContentIsLegal(type, content))
                .execute(new OnSimpleTaskListener<Object, Throwable>() {
                    @Override
                    public void onNext(Object o) {
                        result.onResult(content, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The default handling runs first; a network failure is also reported here
                        // as not legal.
                        super.onError(e);
                        result.onResult(content, false);
                    }
                });
    }
}
