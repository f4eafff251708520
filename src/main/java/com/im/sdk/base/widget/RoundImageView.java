/*
 * Clips an image view to a rounded-rectangle outline the size of the view.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view with rounded corners (clipped to an outline).
 */
public class RoundImageView extends AppCompatImageView {
    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToOutline(true);
        setOutlineProvider(new android.view.ViewOutlineProvider() {
            @Override
            public void getOutline(android.view.View view, android.graphics.Outline outline) {
                // The 8 dp radius is converted to pixels from the view's display density each time
                // the outline is built.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 8 * view.getResources().getDisplayMetrics().density);
            }
        });
    }
}
