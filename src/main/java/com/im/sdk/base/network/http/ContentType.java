package com.im.sdk.base.network.http;

import okhttp3.MediaType;

public class ContentType {

    public static final String HEADER_NAME = "Content-Type";

    public static final String APPLICATION_JSON_VALUE = "application/json;charset=utf-8";

    public static final MediaType APPLICATION_JSON = MediaType.parse(APPLICATION_JSON_VALUE);

    public static boolean isJson(String contentType) {
        // Compares type and subtype only, so spacing and charset parameters in the header
        // do not affect the result.
        return contentType != null && isJson(MediaType.parse(contentType));
    }

    public static boolean isJson(MediaType contentType) {
        return contentType != null && APPLICATION_JSON.type().equals(contentType.type())
                && APPLICATION_JSON.subtype().equals(contentType.subtype());
    }
}
