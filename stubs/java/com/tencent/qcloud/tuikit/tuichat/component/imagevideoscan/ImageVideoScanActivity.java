// Stand-in for TUIKit's ImageVideoScanActivity (tuichat): shows the image, or the video's snapshot, of
// the message passed as "open_message_scan".
package com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.VideoMessageBean;

public class ImageVideoScanActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        Object bean = getIntent().getSerializableExtra("open_message_scan");
        String path = null;
        if (bean instanceof ImageMessageBean) {
            path = ((ImageMessageBean) bean).getDataPath();
        } else if (bean instanceof VideoMessageBean && ((VideoMessageBean) bean).getVideoElem() != null) {
            // A video shows just its snapshot here; TUIKit's viewer plays it and pages through the
            // chat's media.
            path = ((VideoMessageBean) bean).getVideoElem().getSnapshotPath();
        }
        GlideEngine.loadImage(image, path);
    }
}
