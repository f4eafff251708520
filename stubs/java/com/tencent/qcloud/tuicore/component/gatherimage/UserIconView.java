// Stand-in for TUIKit's UserIconView (tuicore): an avatar view showing the first of its icon URLs.
package com.tencent.qcloud.tuicore.component.gatherimage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;

import java.util.List;

public class UserIconView extends FrameLayout {
    private final ImageView icon;

    public UserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIconUrls(List<Object> iconUrls) {
        Object first = iconUrls == null || iconUrls.isEmpty() ? null : iconUrls.get(0);
        // Only the first URL is shown; TUIKit's UserIconView combines several URLs into one grid
        // image.
        GlideEngine.loadImage(icon, first == null ? null : first.toString());
    }
}
