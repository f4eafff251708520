/*
 * An AppCompatImageView with the two standard view constructors and no behaviour of its own, used
 * as an image button.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image used as a button (title bar menus).
 */
public class ButtonImageView extends AppCompatImageView {
    public ButtonImageView(Context context) {
        this(context, null);
    }

    public ButtonImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
