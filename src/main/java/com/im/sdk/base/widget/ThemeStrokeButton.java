/*
 * A button that applies the outlined theme background and text colour 0xFF3D7CF5 unless the layout
 * tag itself sets android:background or android:textColor. With no attributes, as when made in
 * code, both defaults apply.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.im.sdk.R;

/**
 * Outlined button in the theme colour.
 */
public class ThemeStrokeButton extends AppCompatButton {
    public ThemeStrokeButton(Context context) {
        this(context, null);
    }

    public ThemeStrokeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            setBackgroundResource(R.drawable.sdk_bg_theme_stroke_button);
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(0xFF3D7CF5);
        }
    }
}
