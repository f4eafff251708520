package com.im.sdk.base.network.http;

/**
 * The HTTP methods the request converter knows.
 */
public class HttpMethod {
    public static boolean isNotSupportMethod(String method) {
        return !("GET".equals(method) || "POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method));
    }
}
