package com.im.sdk.base.network.http.exception;

/**
 * An error answer: the envelope's code (or the HTTP status) and its message.
 */
public class HttpResponseException extends RuntimeException {
    private final int code;

    public HttpResponseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public HttpResponseException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
