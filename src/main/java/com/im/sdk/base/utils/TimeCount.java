/*
 * Adapts CountDownTimer to an OnTimeListener by forwarding every tick and the finish. isCountDown
 * records whether ticks have started and the finish has not yet come.
 */
package com.im.sdk.base.utils;

import android.os.CountDownTimer;

/**
 * Countdown (e.g. the SMS code button) reporting each tick and the end.
 */
public class TimeCount extends CountDownTimer {
    private final OnTimeListener mListener;
    private boolean isCountDown;

    public interface OnTimeListener {
        void complete();

        void tick(long millisUntilFinished);
    }

    public TimeCount(OnTimeListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mListener = listener;
    }

    public boolean isCountDown() {
        return isCountDown;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on each tick and cleared only in onFinish, so it reads false before the first tick.
        isCountDown = true;
        // The listener may be null; then only the flag is kept.
        if (mListener != null) {
            mListener.tick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        isCountDown = false;
        if (mListener != null) {
            mListener.complete();
        }
    }
}
