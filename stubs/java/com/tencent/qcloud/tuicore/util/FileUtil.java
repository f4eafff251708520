// Stand-in for TUIKit's FileUtil (tuicore): saving a bitmap, opening a file, formatting a size.
package com.tencent.qcloud.tuicore.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.tencent.qcloud.tuicore.TUIConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

public class FileUtil {

    /** Saves the bitmap as a JPEG in the media folder's dirName; returns its path, or "" on failure. */
    public static String saveBitmap(String dirName, Bitmap bitmap) {
        File dir = new File(TUIConfig.getMediaDir(), dirName);
        dir.mkdirs();
        File file = new File(dir, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e("FileUtil", "saveBitmap: " + e);
            return "";
        }
    }

    /** Opens the file with an app that views its type. */
    public static void openFile(String path, String fileName) {
        Context context = TUIConfig.getAppContext();
        String ext = MimeTypeMap.getFileExtensionFromUrl(fileName == null ? path : fileName);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // A plain file URI is passed here; TUIKit's FileUtil passes a FileProvider content URI
        // instead.
        intent.setDataAndType(Uri.fromFile(new File(path)), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ToastUtil.toastShortMessage("No app can open " + (fileName == null ? path : fileName));
        }
    }

    /** 1536 -> "1.50KB". */
    public static String formatFileSize(int size) {
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fKB", size / 1024.0);
        if (size < 1024 * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / 1024.0 / 1024);
        return String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024);
    }
}
