/*
 * Draws a red dot over a text view's top right corner while the tip is shown. setShowTip
 * invalidates the view so the change shows at once.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text with an optional red dot at its top right corner.
 */
public class RedTipTextView extends AppCompatTextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowTip;

    public RedTipTextView(Context context) {
        this(context, null);
    }

    public RedTipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.RED);
    }

    public void setShowTip(boolean showTip) {
        mShowTip = showTip;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowTip) {
            float r = 4 * getResources().getDisplayMetrics().density;
            // Drawn after the text so it sits on top. The radius is 4 dp and the centre is one
            // radius in from the top and right edges; density 2 and width 100 give a radius-8 dot
            // centred at (92, 8).
            canvas.drawCircle(getWidth() - r, r, r, mPaint);
        }
    }
}
