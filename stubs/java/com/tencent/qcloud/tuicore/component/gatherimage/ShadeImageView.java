// Stand-in for TUIKit's ShadeImageView (tuicore): a plain ImageView.
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShadeImageView extends AppCompatImageView {
    public ShadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
