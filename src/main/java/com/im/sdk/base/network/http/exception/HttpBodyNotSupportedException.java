package com.im.sdk.base.network.http.exception;

/**
 * A request body on a method that takes none.
 */
public class HttpBodyNotSupportedException extends RuntimeException {
    public HttpBodyNotSupportedException(String method) {
        super("http body not supported for method: " + method);
    }
}
