package com.im.sdk.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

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

    public static MyActivityManager getInstance() {
        return INSTANCE;
    }

    void register(Application app) {
        if (app != null && mRegistered != app) {
            app.registerActivityLifecycleCallbacks(this);
            mRegistered = app;
        }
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
