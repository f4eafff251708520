// Stand-in for TUIKit's EmojiIndicatorView (tuichat): a plain row for the emoji page dots.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EmojiIndicatorView extends LinearLayout {
    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
