/*
 * Keeps one Gson instance for the whole sdk, so every caller serializes the same way.
 */
package com.im.sdk.base.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * The sdk's one Gson setup.
 */
public class ConvertGson {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson create() {
        return GSON;
    }

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
