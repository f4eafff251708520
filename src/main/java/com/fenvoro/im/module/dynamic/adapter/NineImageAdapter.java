/*
 * Holds one post's picture urls and the Glide options chosen by the caller. NineGridView asks it
 * for the count and, for each cell it creates, calls onDisplayImage to load that url.
 */
package com.fenvoro.im.module.dynamic.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * Feeds the picture urls of one post to a NineGridView and loads each into its cell.
 */
public class NineImageAdapter {
    private final Context mContext;
    private final RequestOptions mRequestOptions;
    private final DrawableTransitionOptions mTransitionOptions;
    private final List<String> mImageUrls;

    public NineImageAdapter(Context context, RequestOptions requestOptions,
                            DrawableTransitionOptions transitionOptions, List<String> imageUrls) {
        mContext = context;
        mRequestOptions = requestOptions;
        mTransitionOptions = transitionOptions;
        mImageUrls = imageUrls;
    }

    public int getCount() {
        // A null url list counts as empty, which leaves the grid with no cells.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    public String getItem(int position) {
        return mImageUrls == null ? null : mImageUrls.get(position);
    }

    public void onDisplayImage(ImageView imageView, int position) {
        // The same request and transition options are applied to every cell.
        Glide.with(mContext).load(getItem(position)).apply(mRequestOptions)
                .transition(mTransitionOptions).into(imageView);
    }
}
