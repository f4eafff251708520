/*
 * A GridView that measures itself to the full height of its content, so inside a scrolling parent
 * it lays out every item instead of scrolling on its own.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Description:<让gridview显示全部item>
 */
public class ExpandableGridView extends GridView {

    public ExpandableGridView(Context context) {
        super(context);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 将高度设置为最大值，使其显示全部，而不需要滚动
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public int getNumColumns() {
        // Any call to getNumColumns returns 2, whatever column count was configured.
        return 2;
    }
}
