/*
 * A vertical, centred stack of a progress bar, an image and a text that shows one of three page
 * states chosen by setErrorType. Any other type, HIDE_LAYOUT included, hides the whole layout.
 * Image resources come from setErrorResId and setEmptyResId and are read only when setErrorType
 * runs, so they need to be set before it. Taps on the layout reach the listener only while the
 * error state is shown.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.im.sdk.R;

/**
 * Page placeholder: loading, error (tap to retry) or empty.
 */
public class EmptyLayout extends LinearLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ImageView mImage;
    private final ProgressBar mProgress;
    private final TextView mText;
    private int mErrorResId;
    private int mEmptyResId;
    /**
     * Starts hidden, which matches the setErrorType call at the end of the constructor.
     */
    private int mErrorType = HIDE_LAYOUT;
    private View.OnClickListener mListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mImage = new ImageView(context);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            // Taps in the loading, empty or hidden states are swallowed here.
            if (mErrorType == NETWORK_ERROR && mListener != null) {
                mListener.onClick(v);
            }
        });
        setErrorType(HIDE_LAYOUT);
    }

    public void setErrorResId(int resId) {
        mErrorResId = resId;
    }

    public void setEmptyResId(int resId) {
        mEmptyResId = resId;
    }

    /** Called on a tap while the error state is shown. */
    public void setOnLayoutClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public int getErrorType() {
        return mErrorType;
    }

    public void setErrorType(int type) {
        mErrorType = type;
        // The layout is made visible first, and the default branch hides it again.
        setVisibility(VISIBLE);
        switch (type) {
            case NETWORK_ERROR:
                show(false, mErrorResId, R.string.sdk_tip_load_error);
                break;
            case NETWORK_LOADING:
                // Loading passes no image, so only the progress bar and the text show.
                show(true, 0, R.string.sdk_tip_loading);
                break;
            case NODATA:
                show(false, mEmptyResId, R.string.sdk_tip_no_data);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    private void show(boolean loading, int imageRes, int textRes) {
        mProgress.setVisibility(loading ? VISIBLE : GONE);
        // A resource id of 0, the value when none was set, hides the image instead of loading it.
        mImage.setVisibility(imageRes != 0 ? VISIBLE : GONE);
        if (imageRes != 0) {
            mImage.setImageResource(imageRes);
        }
        // Every call sets the progress and image visibility and the text, so nothing from an
        // earlier state lingers.
        mText.setText(textRes);
    }

    public void dismiss() {
        setErrorType(HIDE_LAYOUT);
    }
}
