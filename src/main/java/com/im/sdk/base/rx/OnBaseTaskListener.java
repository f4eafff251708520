/*
 * Base task listener whose lifecycle callbacks do nothing, leaving only onNext for subclasses to
 * implement. onError shows the user a toast: HTTP 402 and 403 responses get a re-login message and
 * trigger expireToken with that code, while any other error has its stack trace printed and its
 * friendly message shown.
 */
package com.im.sdk.base.rx;

import com.im.sdk.base.BaseSdkManager;
import com.im.sdk.base.network.http.exception.HttpResponseException;
import com.im.sdk.base.rx.task.ExceptionHelper;
import com.im.sdk.base.rx.task.OnTaskListener;
import com.im.sdk.base.widget.utils.TipHelper;

public abstract class OnBaseTaskListener<T, E extends Throwable> implements OnTaskListener<T, E> {

    @Override
    public void onStart() {

    }

    @Override
    public void onDispose() {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(E e) {
        // The friendly message is computed up front but only used on the generic path; the
        // login-expiry branches return with their own text.
        String errorMessage = ExceptionHelper.getFriendlyMessage(e);
        if (e instanceof HttpResponseException) {
            HttpResponseException exception = (HttpResponseException) e;
            int code = exception.code();
            // 402 is matched as a literal, while 403 uses the FORBIDDEN constant; both end by
            // passing the code to expireToken and returning before the generic toast.
            if (code == 402) {
                // 登录已过期
                TipHelper.showToast("登录已过期，请重新登录");
                BaseSdkManager.getInstance().expireToken(exception.code());
                return;
            } else if (code == FORBIDDEN) {
                // 当前帐号已在其他地方登录，需要重新登录
                TipHelper.showToast("已在其他地方登录，请重新登录");
                BaseSdkManager.getInstance().expireToken(exception.code());
                return;
            }
        }
        e.printStackTrace();

        TipHelper.showToast(errorMessage);

    }

    @Override
    public void onComplete() {

    }

    @Override
    public abstract void onNext(T t);

    private static final int METHOD_FORBIDDEN = 405;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;

}
