/*
 * Glide target that forwards each load event to an ImageWatcher.LoadCallback, and on success to an
 * optional OnLoadSuc. Either receiver may be null and is then skipped.
 */
package com.im.sdk.base.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * Glide target feeding a bitmap to the picture viewer's LoadCallback (and optionally to the
 * caller).
 */
public class GlideSimpleTarget extends CustomTarget<Bitmap> {
    private final ImageWatcher.LoadCallback mLoadCallback;
    private final OnLoadSuc mOnLoadSuc;

    public interface OnLoadSuc {
        void onLoadSuc(Bitmap resource);
    }

    public GlideSimpleTarget(ImageWatcher.LoadCallback loadCallback) {
        this(loadCallback, null);
    }

    public GlideSimpleTarget(ImageWatcher.LoadCallback loadCallback, OnLoadSuc onLoadSuc) {
        mLoadCallback = loadCallback;
        mOnLoadSuc = onLoadSuc;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        if (mLoadCallback != null) {
            // The viewer takes a Drawable, so the bitmap is wrapped; a null Resources means no
            // display density is applied.
            mLoadCallback.onResourceReady(new BitmapDrawable(null, resource));
        }
        if (mOnLoadSuc != null) {
            // The viewer gets the bitmap first; then the caller may also use it, for example to
            // save it.
            mOnLoadSuc.onLoadSuc(resource);
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if (mLoadCallback != null) {
            mLoadCallback.onLoadStarted(placeholder);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (mLoadCallback != null) {
            mLoadCallback.onLoadFailed(errorDrawable);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
