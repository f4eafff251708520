package com.im.sdk.base;

import android.app.Application;

import com.im.sdk.base.common.MyLocalUserRepository;

/**
 * Holds what the sdk layer needs from the app: the Application, the debug flag and the channel.
 * The app calls init() from Application.onCreate and may set a token-expiry handler.
 */
public class BaseSdkManager {
    private static final BaseSdkManager INSTANCE = new BaseSdkManager();
    private static Application sApp;
    private static boolean sDebug;
    private boolean isHW;
    private OnTokenExpireListener mTokenExpireListener;

    public interface OnTokenExpireListener {
        void onTokenExpire(int code);
    }

    public static BaseSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app, boolean debug, boolean isHW) {
        sApp = app;
        sDebug = debug;
        this.isHW = isHW;
        MyActivityManager.getInstance().register(app);
    }

    public static Application getApp() {
        return sApp;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    /** Huawei channel build: requests carry android_channel=HUAWEI. */
    public boolean isHW() {
        return isHW;
    }

    public void setOnTokenExpireListener(OnTokenExpireListener listener) {
        mTokenExpireListener = listener;
    }

    /** 402 expired, 403 logged in elsewhere: the local login is dropped and the app is told. */
    public void expireToken(int code) {
        MyLocalUserRepository.clean();
        if (mTokenExpireListener != null) {
            mTokenExpireListener.onTokenExpire(code);
        }
    }
}
