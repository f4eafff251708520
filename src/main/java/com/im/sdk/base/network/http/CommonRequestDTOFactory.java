package com.im.sdk.base.network.http;

import com.im.sdk.base.utils.ConvertGson;

/**
 * Builds request bodies: the body object as plain JSON.
 */
public class CommonRequestDTOFactory {
    public static String createRequestContent(Object body) {
        return ConvertGson.toJson(body);
    }
}
