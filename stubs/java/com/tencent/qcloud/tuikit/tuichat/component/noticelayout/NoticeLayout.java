// Stand-in for TUIKit's NoticeLayout (tuichat): a plain notice row.
package com.tencent.qcloud.tuikit.tuichat.component.noticelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class NoticeLayout extends LinearLayout {
    public NoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
