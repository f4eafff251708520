// Stand-in for TUIKit's GlideEngine (tuicore): loads an image URL into an ImageView with Glide.
package com.tencent.qcloud.tuicore.component.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideEngine {
    public static void loadImage(ImageView imageView, String url) {
        if (url == null || url.isEmpty()) {
            Glide.with(imageView).clear(imageView);
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }
}
