/*
 * Writes pictures to the public Pictures collection, and keeps local copies of collected files
 * under the app's files/collect folder. Paths come from getCopyCollectFilePath, which
 * deleteCollectFile and the download both use. The singleton downloads on a new thread with its
 * own OkHttpClient and posts every listener callback through a main-looper Handler.
 */
package com.im.sdk.base.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.im.sdk.base.BaseSdkManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Saving pictures to the gallery and keeping downloaded copies of collected files.
 */
public class FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();
    private static final String COLLECT_DIR = "collect";
    private final OkHttpClient mClient = new OkHttpClient();
    /**
     * All download callbacks go through this Handler, so listeners always run on the main thread.
     */
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public static FileUtils get() {
        return INSTANCE;
    }

    /**
     * Saves the bitmap as a PNG in the public Pictures collection.
     *
     * @return where it was saved (a content uri on Android 10+, else a file path), "" on failure
     */
    public static String saveBitmapToPublicPictures(Bitmap bitmap, String fileName) {
        Context context = BaseSdkManager.getApp();
        try {
            // From Android 10 the picture goes in through MediaStore with RELATIVE_PATH, so no
            // file path is written directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // insert returns null when the provider refuses the row, and the method then
                // reports "".
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return "";
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // PNG is lossless, so the quality value 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                return uri.toString();
            }
            // Before Android 10 the file goes straight into the shared Pictures folder,
            // overwriting any file of the same name.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!dir.exists() && !dir.mkdirs()) {
                return "";
            }
            File file = new File(dir, fileName);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** Where the local copy of a collected file of that name is kept. */
    public static String getCopyCollectFilePath(String fileName) {
        File dir = new File(BaseSdkManager.getApp().getFilesDir(), COLLECT_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // String.valueOf turns a null name into the file name "null" instead of throwing.
        return new File(dir, String.valueOf(fileName)).getAbsolutePath();
    }

    public static void deleteCollectFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        File file = new File(getCopyCollectFilePath(fileName));
        if (file.exists()) {
            file.delete();
        }
    }

    /** Downloads url into the collected-file copy named name; callbacks come on the main thread. */
    public void downloadCollectFile(String url, String name, OnDownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            // Even this early failure is posted, so the listener never hears it inside this call.
            mMain.post(listener::onDownloadFailed);
            return;
        }
        new Thread(() -> {
            File target = new File(getCopyCollectFilePath(name));
            // try-with-resources closes the response and its connection on every path.
            try (Response response = mClient.newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("http " + response.code());
                }
                // contentLength is -1 when the server sends no length; progress is then never
                // reported, only success or failure.
                long total = response.body().contentLength();
                long sum = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(target)) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // sum is a long, so sum*100 cannot overflow for large files. Example:
                            // 500,000 of 1,000,000 bytes gives 50.
                            int progress = (int) (sum * 100 / total);
                            // Progress is posted once per buffer read, so the same percent can
                            // arrive several times.
                            mMain.post(() -> listener.onDownloading(progress));
                        }
                    }
                }
                mMain.post(listener::onDownloadSuccess);
            } catch (Exception e) {
                // A failed or partial download is deleted, so a file at this path is complete or
                // absent.
                target.delete();
                mMain.post(listener::onDownloadFailed);
            }
        }).start();
    }
}
