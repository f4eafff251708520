// Stand-in for TUIKit's TitleBarLayout (tuicore): a plain title bar with a centred title and a right
// icon (TUIKit's "+" menu button) whose click listener the host sets.
package com.tencent.qcloud.tuicore.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBarLayout extends LinearLayout {
    private final TextView title;
    private final ImageView rightIcon;

    public TitleBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightIcon = new ImageView(context);
        rightIcon.setImageResource(android.R.drawable.ic_input_add);
        int size = (int) (44 * context.getResources().getDisplayMetrics().density);
        addView(rightIcon, new LayoutParams(size, size));
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public void setOnRightClickListener(OnClickListener listener) {
        rightIcon.setOnClickListener(listener);
    }
}
