// Stand-in for TUIKit's InputView (tuichat): a plain LinearLayout in the app's chat layouts.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InputView extends LinearLayout {
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
