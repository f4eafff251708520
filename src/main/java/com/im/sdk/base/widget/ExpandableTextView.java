package com.im.sdk.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text folded to a few lines; a tap expands or folds it. The state is kept per list position,
 * so a recycled row shows its own state.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 5;
    private SparseBooleanArray mExpanded = new SparseBooleanArray();
    private int mPosition;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnIntervalClickListener() {
            @Override
            public void doClick(View v) {
                mExpanded.put(mPosition, !mExpanded.get(mPosition));
                applyState();
            }
        });
    }

    /**
     * Shares one list's per-position states among all its row views.
     */
    public void setExpandedStates(SparseBooleanArray expanded) {
        mExpanded = expanded;
    }

    public void setText(CharSequence text, int position) {
        mPosition = position;
        setText(text);
        applyState();
    }

    private void applyState() {
        setMaxLines(mExpanded.get(mPosition) ? Integer.MAX_VALUE : COLLAPSED_LINES);
    }
}
