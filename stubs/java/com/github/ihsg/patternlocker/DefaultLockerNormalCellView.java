// Stand-in for PatternLocker: a filled circle with a ring in the normal colour.
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;
import android.graphics.Paint;

public class DefaultLockerNormalCellView implements INormalCellView {
    private final DefaultStyleDecorator styleDecorator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DefaultLockerNormalCellView(DefaultStyleDecorator styleDecorator) {
        this.styleDecorator = styleDecorator;
    }

    public DefaultStyleDecorator getStyleDecorator() {
        return styleDecorator;
    }

    @Override
    public void draw(Canvas canvas, CellBean cellBean) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(styleDecorator.getNormalColor());
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius, paint);
        paint.setColor(styleDecorator.getFillColor());
        canvas.drawCircle(cellBean.x, cellBean.y, cellBean.radius - styleDecorator.getLineWidth(), paint);
    }
}
