package com.im.sdk.base.widget.tab1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.im.sdk.base.widget.OnIntervalClickListener;

import java.util.ArrayList;
import java.util.List;

public class BottomTabLayout1 extends LinearLayout {

    protected List<BottomTabButton1> mTabList;
    protected OnTabLayoutListener mOnTabLayoutListener;

    public interface OnTabLayoutListener {
        /**
         * 点击选择tab
         *
         * @param index index 按钮的下标
         */
        void onSelectTabAction(int index);
    }

    public void setOnClickListener(OnTabLayoutListener mOnTabLayoutListener) {
        this.mOnTabLayoutListener = mOnTabLayoutListener;
    }

    public BottomTabLayout1(Context context) {
        super(context);
        if (isInEditMode()) return;
        init();
    }

    public BottomTabLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode()) return;
        init();
    }

    public BottomTabLayout1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode()) return;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        initView();
    }

    /**
     * 初始化view
     */
    protected void initView() {

        if (mTabList != null) return;
        mTabList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {

            BottomTabButton1 childView = (BottomTabButton1)getChildAt(i);
            final int tabIndex = i;
            //设置监听器
            childView.setOnClickListener(new OnIntervalClickListener() {
                @Override
                public void doClick(View v) {
                    if (mOnTabLayoutListener != null) {
                        mOnTabLayoutListener.onSelectTabAction(tabIndex);
                    }
                }
            });

            //默认未选中
            childView.setNavSelect(false);
            mTabList.add(childView);
        }
    }

    /**
     * 根据index修改选中状态
     */
    public void updateState(int index) {
        if (mTabList == null) initView();
        for (int i = 0; i < mTabList.size(); i++) {
            BottomTabButton1 tab = mTabList.get(i);
            if (i == index) {
                tab.setNavSelect(true);
            } else {
                tab.setNavSelect(false);
            }
        }
    }
}
