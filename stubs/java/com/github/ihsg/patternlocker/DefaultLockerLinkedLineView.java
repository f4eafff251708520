// Stand-in for PatternLocker: straight segments between hit cells and on to the finger.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class DefaultLockerLinkedLineView implements ILockerLinkedLineView {
    private final DefaultStyleDecorator styleDecorator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultLockerLinkedLineView(DefaultStyleDecorator styleDecorator) {
        this.styleDecorator = styleDecorator;
    }

    @Override
    public void draw(Canvas canvas, List<Integer> hitIndexList, List<CellBean> cellBeanList, float endX, float endY, boolean isError) {
        if (hitIndexList.isEmpty()) {
            return;
        }
        paint.setStrokeWidth(styleDecorator.getLineWidth());
        paint.setColor(isError ? styleDecorator.getErrorColor() : styleDecorator.getHitColor());
        CellBean prev = cellBeanList.get(hitIndexList.get(0));
        for (int i = 1; i < hitIndexList.size(); i++) {
            CellBean next = cellBeanList.get(hitIndexList.get(i));
            canvas.drawLine(prev.x, prev.y, next.x, next.y, paint);
            prev = next;
        }
        if (endX >= 0) {
            canvas.drawLine(prev.x, prev.y, endX, endY, paint);
        }
    }
}
