// Stand-in for TUIKit's FaceGroupIcon (tuichat): a plain frame for an emoji-group tab.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input.face;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FaceGroupIcon extends FrameLayout {
    public FaceGroupIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
