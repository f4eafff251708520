/*
 * Adds a clear icon at the end of an edit text. updateClearIcon shows the icon only while the
 * field has focus and holds text, and it reruns on every text change and focus change. A touch
 * released over the right padding area empties the field, and the text watcher then hides the
 * icon. setShakeAnimation plays a short sideways shake.
 */
package com.im.sdk.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.im.sdk.R;

/**
 * Edit text with a clear icon at its end while it holds text; it can shake to show an error.
 */
public class ClearWriteEditText extends AppCompatEditText {
    private final Drawable mClearDrawable;

    public ClearWriteEditText(Context context) {
        this(context, null);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearWriteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.sdk_ic_clear);
        if (mClearDrawable != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set here;
            // 16 dp at density 3 is 48 px.
            int size = (int) (16 * getResources().getDisplayMetrics().density);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateClearIcon() {
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Keeps the start, top and bottom drawables and replaces only the end one.
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Skipped when the clear drawable could not be loaded.
        if (mClearDrawable != null) {
            updateClearIcon();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the end drawable's width. With a width of 300 and total
        // right padding of 40, any release past x 260 counts as a clear tap.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Shakes the field sideways (input error). */
    public void setShakeAnimation() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        // The 10 px move is played as 5 back-and-forth cycles over 1000 ms.
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }
}
