/*
 * Turns a task failure into the Chinese text shown to the user. A server error shows its own
 * message when it has one.
 */
package com.im.sdk.base.rx.task;

import android.text.TextUtils;

import com.im.sdk.base.network.http.exception.HttpResponseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Text shown to the user for a failed task.
 */
public class ExceptionHelper {
    public static String getFriendlyMessage(Throwable e) {
        if (e instanceof HttpResponseException) {
            return TextUtils.isEmpty(e.getMessage()) ? "服务器繁忙，请稍后再试。" : e.getMessage();
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后再试。";
        }
        // ConnectException and UnknownHostException both mean the server was not reached.
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络。";
        }
        // Any other error, parse failures included, gets the same busy message as an empty server
        // error.
        return "服务器繁忙，请稍后再试。";
    }
}
