// Stand-in for TUIKit's ImageUtil (tuicore): download path of an image and its size.
package com.tencent.qcloud.tuicore.util;

import android.graphics.BitmapFactory;

import com.tencent.qcloud.tuicore.TUIConfig;

public class ImageUtil {
    public static String generateImagePath(String uuid, int imageType) {
        return TUIConfig.getImageDownloadDir() + uuid + "_" + imageType;
    }

    /** {width, height} of the image file, {0, 0} when unreadable. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}
