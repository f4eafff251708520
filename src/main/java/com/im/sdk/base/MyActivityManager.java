package com.im.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of the live activities, filled by ActivityLifecycleCallbacks registered from
 * BaseSdkManager.init.
 */
public class MyActivityManager implements Application.ActivityLifecycleCallbacks {
    private static final MyActivityManager INSTANCE = new MyActivityManager();
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrent;
    private Application mRegistered;
    private int mStarted;
    private long mStoppedAt;
    private OnForegroundListener mOnForegroundListener;

    /** Told when an activity starts after every one had stopped, with how long the app was away. */
    public interface OnForegroundListener {
        void onForeground(Activity activity, long awayMillis);
    }

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    void register(Application app) {
        if (app != null && mRegistered != app) {
            app.registerActivityLifecycleCallbacks(this);
            mRegistered = app;
            // A new application (a new process) has no screen started yet.
            mStarted = 0;
            mStoppedAt = 0;
        }
    }

    public void setOnForegroundListener(OnForegroundListener listener) {
        mOnForegroundListener = listener;
    }

    /** Whether a screen of the app is started (the app is in the foreground). */
    public boolean isForeground() {
        return mStarted > 0;
    }

    public static Activity getCurrentActivity() {
        Activity current = INSTANCE.mCurrent;
        if (current == null && !INSTANCE.mActivities.isEmpty()) {
            current = INSTANCE.mActivities.get(INSTANCE.mActivities.size() - 1);
        }
        return current;
    }

    /** Finishes every activity on the stack. */
    public void exit() {
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
        mCurrent = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (mStarted++ == 0 && mStoppedAt > 0 && mOnForegroundListener != null) {
            mOnForegroundListener.onForeground(activity, SystemClock.elapsedRealtime() - mStoppedAt);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mCurrent = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--mStarted == 0) {
            // A screen rebuilt for a rotation stops and starts again without the app going away.
            mStoppedAt = activity.isChangingConfigurations() ? 0 : SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
        if (mCurrent == activity) {
            mCurrent = mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
        }
    }
}
