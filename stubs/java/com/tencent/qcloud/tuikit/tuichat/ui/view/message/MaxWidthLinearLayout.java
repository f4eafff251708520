// Stand-in for TUIKit's MaxWidthLinearLayout (tuichat): a plain LinearLayout.
package com.tencent.qcloud.tuikit.tuichat.ui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxWidthLinearLayout extends LinearLayout {
    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
