/*
 * Debounces clicks. onClick is final and passes a click on to doClick only if at least 500 ms have
 * passed since the last click it accepted.
 */
package com.im.sdk.base.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a second click within 500 ms.
 */
public abstract class OnIntervalClickListener implements View.OnClickListener {
    private static final long INTERVAL = 500;
    private long mLastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A value of 0 means no click yet. If a click is accepted at 1000 ms, one at 1300 is
        // dropped and one at 1500 passes, because dropped clicks do not reset the time.
        if (mLastClickTime != 0 && now - mLastClickTime < INTERVAL) {
            return;
        }
        mLastClickTime = now;
        doClick(v);
    }

    public abstract void doClick(View v);
}
