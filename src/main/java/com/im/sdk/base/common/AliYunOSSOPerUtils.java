package com.im.sdk.base.common;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.im.sdk.base.repository.BaseRetrofitClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

/**
 * Uploads pictures to the app's OSS bucket. The storage endpoint is the server URL of
 * BaseRetrofitClient (the one host setting); files end up at https://oss-bucket.example/objectKey.
 */
public class AliYunOSSOPerUtils {
    public static final String BUCKET = "oss-bucket";
    private static final String ACCESS_KEY_ID = "OSS_KEY_PLACEHOLDER";
    private static final String ACCESS_KEY_SECRET = "OSS_SECRET_PLACEHOLDER";
    private final OSSClient mClient;

    /** Result of a batch upload: the object keys, in the order of the given files. */
    public interface OnUploadListener {
        void onResult(boolean isSuccess, ArrayList<String> names);
    }

    private AliYunOSSOPerUtils(Context context) {
        HttpUrl server = HttpUrl.get(BaseRetrofitClient.getServerUrl());
        String endpoint = server.scheme() + "://" + server.host() + ":" + server.port();
        ClientConfiguration conf = new ClientConfiguration();
        conf.setMaxErrorRetry(0);
        mClient = new OSSClient(context.getApplicationContext(), endpoint,
                new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
    }

    public static AliYunOSSOPerUtils newInstance(Context context) {
        return new AliYunOSSOPerUtils(context);
    }

    public void putObjectMethod(String objectKey, String localFilePath,
                                OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        mClient.asyncPutObject(new PutObjectRequest(BUCKET, objectKey, localFilePath), callback);
    }

    /**
     * Uploads the files one after another as dir + time_index + suffix; the listener is called once,
     * off the main thread, with success only when every file went up.
     */
    public void upLoad2Oss(List<String> localPaths, String dir, String suffix, OnUploadListener listener) {
        new Thread(() -> {
            ArrayList<String> names = new ArrayList<>();
            long time = System.currentTimeMillis();
            try {
                for (int i = 0; i < localPaths.size(); i++) {
                    String key = dir + time + "_" + i + suffix;
                    mClient.putObject(new PutObjectRequest(BUCKET, key, localPaths.get(i)));
                    names.add(key);
                }
                listener.onResult(true, names);
            } catch (Exception e) {
                e.printStackTrace();
                listener.onResult(false, names);
            }
        }).start();
    }
}
