// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a player view over Android's MediaPlayer
// with a cover, a title, back and full-screen buttons, reporting to a VideoAllCallBack.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final FrameLayout mThumb;
    private final TextView mTitle;
    private final ImageView mBack;
    private final ImageView mFullscreen;
    private VideoAllCallBack mCallBack;
    private MediaPlayer mPlayer;
    private String mUrl = "";

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumb = new FrameLayout(context);
        addView(mThumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        addView(mTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        mBack = new ImageView(context);
        addView(mBack, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mFullscreen = new ImageView(context);
        addView(mFullscreen, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        // A tap anywhere on this view starts playback from the beginning in this stub, whereas
        // GSYVideoPlayer starts from its start button and a tap on the video shows or hides the
        // controls.
        setOnClickListener(v -> startPlayLogic());
    }

    public TextView getTitleTextView() {
        return mTitle;
    }

    public ImageView getBackButton() {
        return mBack;
    }

    public ImageView getFullscreenButton() {
        return mFullscreen;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mCallBack = callBack;
    }

    public void setUp(String url) {
        mUrl = url == null ? "" : url;
    }

    public void setThumbImageView(View view) {
        mThumb.removeAllViews();
        if (view != null) {
            mThumb.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Prepares the url and plays it; the callback hears prepared, completion and errors. */
    public void startPlayLogic() {
        release();
        if (mCallBack != null) mCallBack.onClickStartIcon(mUrl);
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(mUrl);
            mPlayer.setOnPreparedListener(mp -> {
                mp.start();
                if (mCallBack != null) mCallBack.onPrepared(mUrl);
            });
            mPlayer.setOnCompletionListener(mp -> {
                if (mCallBack != null) mCallBack.onAutoComplete(mUrl);
            });
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                if (mCallBack != null) mCallBack.onPlayError(mUrl, what, extra);
                return true;
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            if (mCallBack != null) mCallBack.onPlayError(mUrl, e.getMessage());
        }
    }

    /** Full screen is this view over the activity; the callback hears it. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // No full-screen window is made here and this same view comes back, unlike GSYVideoPlayer,
        // which adds a new player over the activity's window and returns that one.
        if (mCallBack != null) mCallBack.onEnterFullscreen(mUrl);
        return this;
    }

    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
