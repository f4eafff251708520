// Stand-in for PatternLocker's PatternLockerView: a 3x3 grid drawn with a finger. The hit cells
// (indices 0-8) go to the listener; after the finger lifts the result stays shown for a moment,
// then the grid clears.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockerView extends View {
    private static final int NORMAL = 0xFFDDDDDD;
    private static final int FILL = 0xFFFFFFFF;
    private static final int HIT = 0xFF3D7CF5;
    private static final int ERROR = 0xFFF5543D;

    private INormalCellView normalCellView;
    private IHitCellView hitCellView;
    private ILockerLinkedLineView linkedLineView;
    private OnPatternChangeListener listener;
    private final List<CellBean> cells = new ArrayList<>();
    private final List<Integer> hitIndexList = new ArrayList<>();
    private boolean isError;
    private float endX = -1;
    private float endY = -1;
    private final Runnable clear = this::clearHit;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        // The XML attributes are passed on but never read here, so colours and line width are
        // fixed, unlike the library, which styles the view from them.
        super(context, attrs);
        float line = getResources().getDisplayMetrics().density;
        DefaultStyleDecorator decorator = new DefaultStyleDecorator(NORMAL, FILL, HIT, ERROR, line);
        normalCellView = new DefaultLockerNormalCellView(decorator);
        // No hit cell view is set, so until setHitCellView is called, onDraw falls back to
        // normalCellView and hit cells look like normal ones. The library sets a default hit cell
        // view.
        linkedLineView = new DefaultLockerLinkedLineView(decorator);
    }

    public INormalCellView getNormalCellView() {
        return normalCellView;
    }

    public void setNormalCellView(INormalCellView normalCellView) {
        this.normalCellView = normalCellView;
    }

    public IHitCellView getHitCellView() {
        return hitCellView;
    }

    public void setHitCellView(IHitCellView hitCellView) {
        this.hitCellView = hitCellView;
    }

    public ILockerLinkedLineView getLinkedLineView() {
        return linkedLineView;
    }

    public void setLinkedLineView(ILockerLinkedLineView linkedLineView) {
        this.linkedLineView = linkedLineView;
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the drawn pattern as wrong (true) or right. */
    public void updateStatus(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cells.clear();
        float size = Math.min(w, h) / 3f;
        for (int i = 0; i < 9; i++) {
            cells.add(new CellBean(i, size * (i % 3) + size / 2, size * (i / 3) + size / 2, size / 4));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clear);
                clearHit();
                if (listener != null) {
                    listener.onStart(this);
                }
                hit(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                hit(event.getX(), event.getY());
                endX = event.getX();
                endY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endX = -1;
                if (listener != null && !hitIndexList.isEmpty()) {
                    listener.onComplete(this, new ArrayList<>(hitIndexList));
                }
                invalidate();
                // The grid always clears 1000 ms after the finger lifts, while the library lets
                // the view's attributes turn this clearing off or change its delay. A new
                // ACTION_DOWN cancels the pending clear.
                postDelayed(clear, 1000);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void hit(float x, float y) {
        for (CellBean cell : cells) {
            if (!cell.isHit && cell.of(x, y)) {
                cell.isHit = true;
                hitIndexList.add(cell.id);
                if (listener != null) {
                    listener.onChange(this, new ArrayList<>(hitIndexList));
                }
            }
        }
    }

    private void clearHit() {
        for (CellBean cell : cells) {
            cell.isHit = false;
        }
        hitIndexList.clear();
        isError = false;
        invalidate();
        if (listener != null) {
            listener.onClear(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (linkedLineView != null) {
            linkedLineView.draw(canvas, hitIndexList, cells, endX, endY, isError);
        }
        for (CellBean cell : cells) {
            if (cell.isHit && hitCellView != null) {
                hitCellView.draw(canvas, cell, isError);
            } else if (normalCellView != null) {
                normalCellView.draw(canvas, cell);
            }
        }
    }
}
