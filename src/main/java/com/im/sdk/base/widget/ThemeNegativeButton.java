/*
 * A button that applies the negative-choice background and dark grey text 0xFF333333 unless the
 * layout tag itself sets android:background or android:textColor. With no attributes, as when made
 * in code, both defaults apply.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.im.sdk.R;

/**
 * Grey button for the negative choice.
 */
public class ThemeNegativeButton extends AppCompatButton {
    public ThemeNegativeButton(Context context) {
        this(context, null);
    }

    public ThemeNegativeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") == null) {
            setBackgroundResource(R.drawable.sdk_bg_theme_negative_button);
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "textColor") == null) {
            setTextColor(0xFF333333);
        }
    }
}
