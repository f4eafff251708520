// Stand-in for TUIKit's TIMMentionEditText (tuichat): a plain EditText.
package com.tencent.qcloud.tuikit.tuichat.ui.view.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class TIMMentionEditText extends AppCompatEditText {
    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
