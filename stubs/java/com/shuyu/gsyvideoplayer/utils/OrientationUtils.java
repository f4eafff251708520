// Stand-in for GSYVideoPlayer's OrientationUtils: turns the activity to landscape while enabled
// and the player asks for it; here it only keeps the enabled state (no sensor).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final StandardGSYVideoPlayer mPlayer;
    private boolean mEnable = true;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player, Object option) {
        mActivity = activity;
        mPlayer = player;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void releaseListener() {
        mEnable = false;
    }
}
