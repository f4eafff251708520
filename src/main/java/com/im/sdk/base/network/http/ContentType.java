package com.im.sdk.base.network.http;

import okhttp3.MediaType;

public class ContentType {

    public static final String HEADER_NAME = "Content-Type";

    public static final String APPLICATION_JSON_VALUE = "application/json;charset=utf-8";

    public static final MediaType APPLICATION_JSON = MediaType.parse(APPLICATION_JSON_VALUE);

    public static boolean isJson(String contentType) {
        // Matches only when the header contains this exact string, so "application/json;
        // charset=utf-8" with a space returns false.
        return contentType != null && contentType.contains(APPLICATION_JSON_VALUE);
    }

    public static boolean isJson(MediaType contentType) {
        return contentType != null && contentType.equals(APPLICATION_JSON);
    }
}
