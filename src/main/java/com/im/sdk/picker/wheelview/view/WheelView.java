/*
 * Custom vertical wheel that draws text rows around mCurrentItem, with the selected row in the
 * middle between two divider lines. Drag moves add up in mOffset, and each half row of drag steps
 * mCurrentItem by one and takes a row height off the offset, so the rows slide while the offset
 * stays near zero. On release or cancel the offset snaps to zero and the listener gets the index.
 * Measuring, touch and drawing share one row height from the paint's text metrics times the line
 * spacing.
 */
package com.im.sdk.picker.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of text items; the middle row is the selection. Dragging moves it; on release it
 * settles on the nearest item and reports it.
 */
public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mItems = new ArrayList<>();
    private String mLabel = "";
    private boolean mCenterLabel = true;
    private int mVisibleCount = 5;
    private float mLineSpacingMultiplier = 2.0f;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mCurrentItem;
    /**
     * Pixel drift of the rows from rest during a drag. A positive value moves them down, toward
     * earlier items.
     */
    private float mOffset;
    private float mLastY;
    private OnItemSelectedListener mListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        // Keeps the index inside the new list. For an empty list, min gives -1, which max lifts to
        // 0.
        mCurrentItem = Math.max(0, Math.min(mCurrentItem, mItems.size() - 1));
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return mItems.size();
    }

    public void setCurrentItem(int index) {
        mCurrentItem = Math.max(0, Math.min(index, mItems.size() - 1));
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        // scaledDensity includes the user's font scale, so 18 sp at scaledDensity 3 is 54 px.
        mPaint.setTextSize(sp * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
    }

    public void setItemsVisibleCount(int count) {
        // Forces an odd count of at least 3 so there is a middle row: 4 becomes 5, and 1 becomes
        // 3.
        mVisibleCount = Math.max(3, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = Math.max(1.0f, multiplier);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return (mPaint.descent() - mPaint.ascent()) * mLineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly mVisibleCount rows and lets the parent's spec limit that; the width
        // follows the spec.
        int height = (int) (itemHeight() * mVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Keeps parents from taking over the gesture once this wheel has the down event.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                float h = itemHeight();
                // With h = 100, an offset of 130 selects the previous item and leaves 30. At the
                // first or last item the loops stop, and the offset keeps growing until release.
                while (mOffset > h / 2 && mCurrentItem > 0) {
                    mCurrentItem--;
                    mOffset -= h;
                }
                while (mOffset < -h / 2 && mCurrentItem < mItems.size() - 1) {
                    mCurrentItem++;
                    mOffset += h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the selected row without animation and reports it even when the index
                // did not change.
                mOffset = 0;
                invalidate();
                if (mListener != null) {
                    mListener.onItemSelected(mCurrentItem);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float centerY = getHeight() / 2f + mOffset;
        // drawText's y is the baseline, so this shift puts the text's vertical centre on the row
        // centre.
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2;
        // One extra row on each side, so partly shown rows are drawn during a drag: with 5
        // visible, i runs from -3 to 3.
        int half = mVisibleCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= mItems.size()) {
                continue;
            }
            boolean center = i == 0;
            mPaint.setColor(center ? mTextColorCenter : mTextColorOut);
            // With mCenterLabel set, only the middle row carries the label; otherwise every row
            // does.
            String text = mItems.get(index) + (!mCenterLabel || center ? mLabel : "");
            canvas.drawText(text, getWidth() / 2f, centerY + i * h + baseline, mPaint);
        }
        mPaint.setColor(Color.LTGRAY);
        // The dividers stay fixed half a row above and below the centre while the rows move.
        canvas.drawLine(0, getHeight() / 2f - h / 2, getWidth(), getHeight() / 2f - h / 2, mPaint);
        canvas.drawLine(0, getHeight() / 2f + h / 2, getWidth(), getHeight() / 2f + h / 2, mPaint);
    }
}
