// Stand-in for TUIKit's ReplyPreviewBar (tuichat): a plain LinearLayout in the app's chat layouts.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ReplyPreviewBar extends LinearLayout {
    public ReplyPreviewBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
