/*
 * A button that applies the theme background drawable and white text unless the layout tag sets
 * android:background or android:textColor. Only attributes written on the tag itself are checked,
 * not ones coming from a style. A button made in code, with no attributes, always gets both
 * defaults.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.im.sdk.R;

/**
 * Filled button in the theme colour.
 */
public class ThemeButton extends AppCompatButton {
    public ThemeButton(Context context) {
        this(context, null);
    }

    public ThemeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            setBackgroundResource(R.drawable.sdk_bg_theme_button);
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(android.graphics.Color.WHITE);
        }
    }
}
