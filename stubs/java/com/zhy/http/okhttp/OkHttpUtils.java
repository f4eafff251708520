// Stand-in for okhttputils (com.zhy.http.okhttp, the modified fork the app calls): GET and
// POST-string requests run on OkHttp, answers delivered on the main thread. Called members only.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static class GetBuilder {
        private String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> params = new LinkedHashMap<>();

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder headers(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        public GetBuilder params(Map<String, String> params) {
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public RequestCall build() {
            HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
            Request.Builder rb = new Request.Builder().url(b.build());
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getValue() != null) {
                    rb.header(e.getKey(), e.getValue());
                }
            }
            return new RequestCall(rb.build());
        }
    }

    public static class PostStringBuilder {
        private String url;
        private MediaType mediaType;
        private String content = "";
        private final Map<String, String> headers = new LinkedHashMap<>();

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public PostStringBuilder addHeader(String key, String value) {
            if (value != null) {
                headers.put(key, value);
            }
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestCall build() {
            // A null media type leaves the body with no Content-Type here, while okhttputils falls
            // back to plain text with UTF-8.
            Request.Builder rb = new Request.Builder().url(url).post(RequestBody.create(content, mediaType));
            for (Map.Entry<String, String> e : headers.entrySet()) {
                rb.header(e.getKey(), e.getValue());
            }
            return new RequestCall(rb.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback) {
            // onBefore is posted to the main looper here, so it runs only after execute returns
            // even when called on that thread; okhttputils calls it directly before enqueuing.
            MAIN.post(() -> callback.onBefore(request, 0));
            CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MAIN.post(() -> callback.onError(call, null, e, 0));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            IOException e = new IOException("request failed, response's code is : " + response.code());
                            MAIN.post(() -> callback.onError(call, response, e, 0));
                            return;
                        }
                        T result = callback.parseNetworkResponse(response, 0);
                        MAIN.post(() -> callback.onResponse(result, 0));
                    } catch (Exception e) {
                        MAIN.post(() -> callback.onError(call, response, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }

    /** For callbacks reporting progress from the worker thread. */
    public static void postProgress(Callback<?> callback, float progress, long total) {
        MAIN.post(() -> callback.inProgress(progress, total, 0));
    }
}
