/*
 * Draws one hit cell of the pattern locker as two circles with one shared centre, using a single
 * reused paint. The first is a translucent halo at the cell's full radius and the second an opaque
 * dot at a third of it. Both use the error colour when isError is set and the hit colour
 * otherwise.
 */
package com.im.sdk.base.utils;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.ihsg.patternlocker.CellBean;
import com.github.ihsg.patternlocker.IHitCellView;

/**
 * Hit cell of the gesture lock: a solid dot inside a faint halo, in the hit or the error colour.
 */
public class RippleLockerHitCellView implements IHitCellView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mHitColor;
    private int mErrorColor;

    public RippleLockerHitCellView setHitColor(int hitColor) {
        mHitColor = hitColor;
        return this;
    }

    public RippleLockerHitCellView setErrorColor(int errorColor) {
        mErrorColor = errorColor;
        return this;
    }

    @Override
    public void draw(Canvas canvas, CellBean cellBean, boolean isError) {
        int color = isError ? mErrorColor : mHitColor;
        mPaint.setColor(color);
        // setColor also resets alpha from the colour, so alpha has to be set after it; 0x40 is
        // about a quarter of full opacity.
        mPaint.setAlpha(0x40);
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius, mPaint);
        mPaint.setAlpha(0xFF);
        // A cell radius of 30 gives a dot of radius 10.
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius / 3f, mPaint);
    }
}
