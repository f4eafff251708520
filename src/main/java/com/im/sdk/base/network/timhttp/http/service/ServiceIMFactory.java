package com.im.sdk.base.network.timhttp.http.service;

import com.im.sdk.base.network.timhttp.http.repository.IMServiceImpl;

/**
 * Keeps the one IM service.
 */
public class ServiceIMFactory {
    private static volatile ServiceIMFactory sInstance;
    private volatile IIMService mIMService;

    public static ServiceIMFactory getInstance() {
        if (sInstance == null) {
            synchronized (ServiceIMFactory.class) {
                if (sInstance == null) {
                    sInstance = new ServiceIMFactory();
                }
            }
        }
        return sInstance;
    }

    public IIMService getIMService() {
        if (mIMService == null) {
            synchronized (this) {
                if (mIMService == null) {
                    mIMService = new IMServiceImpl();
                }
            }
        }
        return mIMService;
    }
}
