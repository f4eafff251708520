// Stand-in for ImageWatcher (com.github.ielse.imagewatcher): a full-screen overlay that shows the
// tapped picture, loaded through the app's Loader; a tap closes it, a long press is reported.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ImageWatcher extends FrameLayout {
    private final ImageView mImage;
    private Loader mLoader;
    private OnPictureLongPressListener mLongPressListener;
    private int mErrorImageRes;
    private List<Uri> mUrls;
    private int mPosition;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Uri uri, int pos);
    }

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
        setOnClickListener(v -> setVisibility(GONE));
        setOnLongClickListener(v -> {
            if (mLongPressListener != null && mUrls != null && mPosition < mUrls.size()) {
                mLongPressListener.onPictureLongPress(mImage, mUrls.get(mPosition), mPosition);
            }
            return true;
        });
    }

    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    public void setErrorImageRes(int resId) {
        mErrorImageRes = resId;
    }

    public void setLoader(Loader loader) {
        mLoader = loader;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        mLongPressListener = listener;
    }

    /** Shows the picture of the tapped thumbnail (its index in imageGroupList). */
    public void show(ImageView i, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        // This stub loads and shows only the one picture at the tapped index, with no swiping to
        // the rest of urlList and no zoom out of the thumbnail, both of which the ImageWatcher
        // library provides.
        if (urlList == null || urlList.isEmpty()) {
            return;
        }
        mUrls = urlList;
        mPosition = 0;
        if (imageGroupList != null) {
            int index = imageGroupList.indexOfValue(i);
            if (index >= 0) {
                mPosition = Math.min(imageGroupList.keyAt(index), urlList.size() - 1);
            }
        }
        setVisibility(VISIBLE);
        bringToFront();
        if (mLoader == null) {
            return;
        }
        mLoader.load(getContext(), urlList.get(mPosition), new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                mImage.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                mImage.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (mErrorImageRes != 0) {
                    mImage.setImageResource(mErrorImageRes);
                } else {
                    mImage.setImageDrawable(errorDrawable);
                }
            }
        });
    }
}
