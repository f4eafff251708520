package com.im.sdk.base.repository;

import android.app.Application;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the service factories: one cached service object per interface.
 */
public abstract class BaseServiceFactory {
    protected Application appContext;
    protected Map<Class<?>, Object> mCacheServiceMap = new ConcurrentHashMap<>();

    protected BaseServiceFactory(Application appContext) {
        this.appContext = appContext;
    }
}
