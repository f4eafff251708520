// Stand-in for PatternLocker's PatternIndicatorView: a small 3x3 preview of a pattern.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> hitIndexList = new ArrayList<>();
    private boolean isError;

    public PatternIndicatorView(Context context) {
        this(context, null);
    }

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateState(List<Integer> hitIndexList, boolean isError) {
        this.hitIndexList.clear();
        if (hitIndexList != null) {
            this.hitIndexList.addAll(hitIndexList);
        }
        this.isError = isError;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            boolean hit = hitIndexList.contains(i);
            // The colours are fixed in this stub, unlike the library, whose indicator takes its
            // colours from the view's attributes.
            paint.setColor(hit ? (isError ? 0xFFF5543D : 0xFF3D7CF5) : 0xFFDDDDDD);
            canvas.drawCircle(size * (i % 3) + size / 2, size * (i / 3) + size / 2, size / 5, paint);
        }
    }
}
