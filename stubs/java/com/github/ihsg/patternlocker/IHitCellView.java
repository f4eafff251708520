// Stand-in for PatternLocker: draws a hit cell (in the error colour after a wrong pattern).
package com.github.ihsg.patternlocker;

import android.graphics.Canvas;

public interface IHitCellView {
    void draw(Canvas canvas, CellBean cellBean, boolean isError);
}
