/*
 * Compression engine for PictureSelector: each picked picture is decoded smaller and saved as a
 * JPEG in the cache folder. onStartCompress sends one callback per uri, keyed by the uri string,
 * with the new path or null. compress first reads only the size, picks a power-of-two sample size,
 * then decodes and writes the file.
 */
package com.im.sdk.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Picture compression for PictureSelector: at most 1280 px on the long side, JPEG quality 80,
 * written to the cache folder. A picture that cannot be read is passed on uncompressed (null).
 */
public class IMyImageCompress implements CompressFileEngine {
    private static final int MAX_SIDE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Each picture is handled alone, so one failure does not stop the rest.
        for (Uri uri : source) {
            String key = uri.toString();
            String out = null;
            try {
                out = compress(context, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (call != null) {
                // null tells the picker to keep the original for this key.
                call.onCallback(key, out);
            }
        }
    }

    private static String compress(Context context, Uri uri) throws Exception {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the size is read here, so no pixel memory is used.
        bounds.inJustDecodeBounds = true;
        // Decoding uses up the stream, so the picture is opened again for the real decode.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        // Example: a 4000x3000 picture tests 4000, then 2000, then 1000, so sample is 4 and the
        // result is about 1000x750. An unreadable picture reports -1 and keeps sample 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // A picture that cannot be decoded gives null, and the original is used.
        if (bitmap == null) {
            return null;
        }
        // The time and the uri hash together keep two pictures saved in the same millisecond from
        // sharing a name.
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + Math.abs(uri.hashCode()) + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        }
        return file.getAbsolutePath();
    }
}
