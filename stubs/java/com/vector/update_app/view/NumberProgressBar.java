// Stand-in for update-app's NumberProgressBar (com.vector.update_app.view): a horizontal bar
// with its percentage drawn at the reached end.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;
    private int mMax = 100;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * Values outside 0..max are clamped here; the public NumberProgressBar ignores such a value
     * and keeps its old progress.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() / 2f;
        String text = mProgress + "%";
        float textW = mPaint.measureText(text);
        float reached = (getWidth() - textW) * mProgress / mMax;
        mPaint.setColor(0xFF3D7CF5);
        canvas.drawRect(0, h - 2, reached, h + 2, mPaint);
        canvas.drawText(text, reached, h - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawRect(reached + textW, h - 2, getWidth(), h + 2, mPaint);
    }
}
