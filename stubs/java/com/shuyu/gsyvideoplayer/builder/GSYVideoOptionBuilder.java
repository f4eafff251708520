// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder: the options a player is built with (url,
// cover, callback); the look-and-feel switches are kept but this player has no use for them.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private View mThumb;
    private String mUrl;
    private VideoAllCallBack mCallBack;
    private boolean mCacheWithPlay;
    private boolean mTouchWidget;
    private boolean mRotateViewAuto;
    private boolean mLockLand;
    private boolean mShowFullAnimation;
    private boolean mNeedLockFull;
    private float mSeekRatio = 1f;

    public GSYVideoOptionBuilder setThumbImageView(View view) { mThumb = view; return this; }
    public GSYVideoOptionBuilder setUrl(String url) { mUrl = url; return this; }
    public GSYVideoOptionBuilder setCacheWithPlay(boolean b) { mCacheWithPlay = b; return this; }
    public GSYVideoOptionBuilder setIsTouchWiget(boolean b) { mTouchWidget = b; return this; }
    public GSYVideoOptionBuilder setRotateViewAuto(boolean b) { mRotateViewAuto = b; return this; }
    public GSYVideoOptionBuilder setLockLand(boolean b) { mLockLand = b; return this; }
    public GSYVideoOptionBuilder setShowFullAnimation(boolean b) { mShowFullAnimation = b; return this; }
    public GSYVideoOptionBuilder setNeedLockFull(boolean b) { mNeedLockFull = b; return this; }
    public GSYVideoOptionBuilder setSeekRatio(float ratio) { mSeekRatio = ratio; return this; }
    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack callBack) { mCallBack = callBack; return this; }

    /**
     * Only the url, cover and callback reach the player in this stub; the cache, touch, rotation,
     * lock, animation and seek-ratio settings are stored but never applied, unlike GSYVideoPlayer,
     * whose build applies them.
     */
    public void build(StandardGSYVideoPlayer player) {
        player.setUp(mUrl);
        player.setThumbImageView(mThumb);
        player.setVideoAllCallBack(mCallBack);
    }
}
