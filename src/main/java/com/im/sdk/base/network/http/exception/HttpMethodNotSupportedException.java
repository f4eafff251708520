package com.im.sdk.base.network.http.exception;

/**
 * A method the request converter does not handle.
 */
public class HttpMethodNotSupportedException extends RuntimeException {
    public HttpMethodNotSupportedException(String method) {
        super("http method not supported: " + method);
    }
}
