/*
 * Builds a horizontal settings row in code: a title read from the settingItemTitle attribute and a
 * SwitchCompat at the end. The switch is reached only through this class's methods. They read its
 * state, set it without animation, expose the switch view and attach check and touch listeners.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.im.sdk.R;

/**
 * Settings row: a title (attribute settingItemTitle) and a switch on the right.
 */
public class SettingItemView extends LinearLayout {
    private final SwitchCompat mSwitch;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        // A missing attribute gives null, which leaves the title empty.
        title.setText(a.getString(R.styleable.SettingItemView_settingItemTitle));
        // The typed array is recycled right after its one read.
        a.recycle();
        // Zero width with weight 1 lets the title fill the space the switch leaves.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mSwitch = new SwitchCompat(context);
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isChecked() {
        return mSwitch.isChecked();
    }

    /** Sets the state without the toggle animation. */
    public void setCheckedImmediately(boolean checked) {
        mSwitch.setChecked(checked);
        // setChecked starts the thumb animation, and jumping the drawables shows the end state at
        // once. A check listener that is set still fires if the state changed.
        mSwitch.jumpDrawablesToCurrentState();
    }

    public View getSwitchButton() {
        return mSwitch;
    }

    public void setSwitchCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        mSwitch.setOnCheckedChangeListener(listener);
    }

    public void setSwitchTouchListener(View.OnTouchListener listener) {
        mSwitch.setOnTouchListener(listener);
    }
}
