/*
 * Lays out up to nine ImageViews, one per url in a NineImageAdapter, and reports taps with the
 * cell's position. setAdapter rebuilds the children and starts each load. onMeasure then sizes the
 * view from the child count and the width it is offered. onLayout places the cells row by row
 * using the size measured for them.
 */
package com.fenvoro.im.module.dynamic.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvoro.im.module.dynamic.adapter.NineImageAdapter;

/**
 * The pictures of a post: one picture at its single size, four in two columns, otherwise up to
 * nine in three columns.
 */
public class NineGridView extends ViewGroup {
    private static final int MAX_COUNT = 9;

    public interface OnImageClickListener {
        void onImageClick(int position, View view);
    }

    private NineImageAdapter mAdapter;
    private OnImageClickListener mOnImageClickListener;
    private final SparseArray<ImageView> mImageViews = new SparseArray<>();
    private int mSingleWidth;
    private int mSingleHeight;
    private final int mSpacing;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = dp(4);
        mSingleWidth = dp(120);
        mSingleHeight = dp(120);
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to nearest: at density 2.625, dp(4) is 10.5 + 0.5 = 11.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Size of a lone picture, in dp. */
    public void setSingleImageSize(int width, int height) {
        mSingleWidth = dp(width);
        mSingleHeight = dp(height);
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    public void setAdapter(NineImageAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        mImageViews.clear();
        // Urls past the ninth get no cell; a null adapter gives zero, so the loop is skipped and
        // the view hides itself.
        int count = Math.min(adapter == null ? 0 : adapter.getCount(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(v -> {
                if (mOnImageClickListener != null) {
                    mOnImageClickListener.onImageClick(position, v);
                }
            });
            addView(imageView);
            // Refilled on every setAdapter together with the children.
            mImageViews.put(i, imageView);
            adapter.onDisplayImage(imageView, i);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        requestLayout();
    }

    /** The cells by position, for the picture viewer's open/close animation. */
    public SparseArray<ImageView> getImageViews() {
        return mImageViews;
    }

    private int columns(int count) {
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    private int cellSize(int width, int count) {
        // Four pictures take the cell size of a three-column grid even though they sit two per
        // row, so they match the cells of larger sets. Example: width 300 px and spacing 8 px give
        // (300 - 16) / 3 = 94 px.
        int columns = count == 4 ? 3 : columns(count);
        return (width - mSpacing * (columns - 1)) / columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int height = 0;
        if (count == 1) {
            // With no width limit, the lone picture takes its set width; otherwise it shrinks to
            // fit, while its height stays at mSingleHeight.
            width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? mSingleWidth : Math.min(width, mSingleWidth);
            height = mSingleHeight;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else if (count > 1) {
            int cell = cellSize(width, count);
            // Rows come from ceiling division: five pictures in three columns give (5 + 2) / 3 = 2
            // rows. With 94 px cells and 8 px spacing, the height is 196 px.
            int rows = (count + columns(count) - 1) / columns(count);
            height = rows * cell + (rows - 1) * mSpacing;
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
        }
        // For a grid, the view claims the whole offered width, not just the cells; with no
        // children its height is zero.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 1) {
            View child = getChildAt(0);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            return;
        }
        int columns = columns(count);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Cells are square, so the measured width serves as both sides.
            int size = child.getMeasuredWidth();
            int left = (i % columns) * (size + mSpacing);
            // Example with three columns: child 4 lands in column 1 of row 1, offset by size +
            // spacing both left and down.
            int top = (i / columns) * (size + mSpacing);
            child.layout(left, top, left + size, top + size);
        }
    }
}
