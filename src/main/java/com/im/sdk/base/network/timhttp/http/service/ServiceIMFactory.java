package com.im.sdk.base.network.timhttp.http.service;

import com.im.sdk.base.network.timhttp.http.repository.IMServiceImpl;

/**
 * Keeps the one IM service.
 */
public class ServiceIMFactory {
    /** Callers read it both as this field and through getInstance(). */
    public static final ServiceIMFactory instance = new ServiceIMFactory();
    private volatile IIMService mIMService;

    public static ServiceIMFactory getInstance() {
        return instance;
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

    /** The same service, for callers that read it as the property iMService. */
    public IIMService getiMService() {
        return getIMService();
    }
}
