/*
 * A horizontal bar that gathers its BottomTabButton children once, after its first layout. Each
 * tab gets a click listener that reports the tab's position among the tabs to OnTabLayoutListener.
 * The listener does not change the highlight on its own; the caller must call updateState with the
 * selected index to highlight that tab.
 */
package com.im.sdk.base.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.im.sdk.base.widget.OnIntervalClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of {@link BottomTabButton}s, as BottomTabLayout1 is for BottomTabButton1.
 */
public class BottomTabLayout extends LinearLayout {

    protected List<BottomTabButton> mTabList;
    protected OnTabLayoutListener mOnTabLayoutListener;

    public interface OnTabLayoutListener {
        /**
         * 点击选择tab
         *
         * @param index index 按钮的下标
         */
        void onSelectTabAction(int index);
    }

    /**
     * This overload takes an OnTabLayoutListener, not a View.OnClickListener, so it does not set a
     * click listener on the bar itself.
     */
    public void setOnClickListener(OnTabLayoutListener onTabLayoutListener) {
        this.mOnTabLayoutListener = onTabLayoutListener;
    }

    public BottomTabLayout(Context context) {
        this(context, null);
    }

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // initView returns early once mTabList exists, so the tabs are gathered only on the first
        // layout. Tab buttons added after that get no listener and are not counted in updateState.
        initView();
    }

    protected void initView() {
        if (mTabList != null) return;
        mTabList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (!(getChildAt(i) instanceof BottomTabButton)) {
                continue;
            }
            BottomTabButton childView = (BottomTabButton) getChildAt(i);
            // The index counts only BottomTabButton children. For example, with the children
            // [TextView, Tab, Tab], the tabs report 0 and 1, not 1 and 2.
            final int tabIndex = mTabList.size();
            childView.setOnClickListener(new OnIntervalClickListener() {
                @Override
                public void doClick(View v) {
                    if (mOnTabLayoutListener != null) {
                        mOnTabLayoutListener.onSelectTabAction(tabIndex);
                    }
                }
            });
            childView.setNavSelect(false);
            mTabList.add(childView);
        }
    }

    /**
     * 根据index修改选中状态
     */
    public void updateState(int index) {
        // Calling this before the first layout gathers the tabs now, so an early selection is not
        // lost. An index outside 0..size-1 deselects every tab.
        if (mTabList == null) initView();
        for (int i = 0; i < mTabList.size(); i++) {
            mTabList.get(i).setNavSelect(i == index);
        }
    }
}
