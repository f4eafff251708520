// Stand-in for update-app's HttpManager (com.vector.update_app): the network hooks the app
// implements for the update check and the APK download.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;
import java.util.Map;

public interface HttpManager extends Serializable {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
