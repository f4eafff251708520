/*
 * Downloads a url to a file with a shared OkHttp client inside an RxJava Observable, emitting
 * ProcessModel progress as bytes arrive. getDownloadTempFile picks the target path in a download
 * folder under the external cache, or the internal cache when there is no external one. The
 * request runs synchronously on the subscribing thread, so the caller chooses the scheduler.
 */
package com.im.sdk.base.network.download;

import com.im.sdk.base.BaseSdkManager;
import com.im.sdk.base.repository.BaseRetrofitClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file (the new APK) and reports the progress.
 */
public class DownloadManager {
    /**
     * One client serves every download and reuses its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** Where the APK of that version is downloaded to. */
    public static File getDownloadTempFile(String version) {
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache is used then.
        File dir = new File(BaseSdkManager.getApp().getExternalCacheDir() != null
                ? BaseSdkManager.getApp().getExternalCacheDir() : BaseSdkManager.getApp().getCacheDir(), "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Version "1.2.0" gives app_1.2.0.apk, so downloading the same version again overwrites
        // the earlier file.
        return new File(dir, "app_" + version + ".apk");
    }

    /** Emits the progress while url is saved to path; completes when the file is whole. */
    public static Observable<ProcessModel> download(String url, String path) {
        return Observable.create(emitter -> {
            Request request = new Request.Builder().url(BaseRetrofitClient.mapUrl(url)).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                // A failed status or a missing body goes to the catch below, which deletes the
                // file and reports the error.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("download failed: " + response.code());
                }
                long total = response.body().contentLength();
                long sum = 0;
                int last = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(path)) {
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // Uses long arithmetic so large files do not overflow: with total
                        // 2,000,000 and sum 500,000 the value is 25. An unknown length (-1)
                        // reports 0 until the end.
                        int process = total > 0 ? (int) (sum * 100 / total) : 0;
                        // Emits only when the percentage changes, so a download produces at most
                        // about 101 progress events.
                        if (process != last) {
                            last = process;
                            emitter.onNext(new ProcessModel(process, total));
                        }
                    }
                }
                // Always ends at 100; when the length was unknown, the bytes actually read become
                // the total.
                emitter.onNext(new ProcessModel(100, total > 0 ? total : sum));
                emitter.onComplete();
            } catch (Exception e) {
                // Removes any partly written file so it cannot be taken for a whole download.
                new File(path).delete();
                // Skips onError once the subscriber has disposed.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }
}
