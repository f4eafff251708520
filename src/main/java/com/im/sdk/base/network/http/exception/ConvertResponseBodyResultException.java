package com.im.sdk.base.network.http.exception;

import okhttp3.ResponseBody;

/**
 * A response that could not be converted. It keeps the code and message of an error answer
 * (the cause), so callers still see e.g. 402 through code().
 */
public class ConvertResponseBodyResultException extends HttpResponseException {
    private final transient ResponseBody body;

    public ConvertResponseBodyResultException(Exception cause, ResponseBody body) {
        super(cause instanceof HttpResponseException ? ((HttpResponseException) cause).code() : -1,
                cause instanceof HttpResponseException ? cause.getMessage() : "数据解析错误", cause);
        this.body = body;
    }

    public ResponseBody getBody() {
        return body;
    }
}
