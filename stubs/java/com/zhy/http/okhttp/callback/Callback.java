// Stand-in for okhttputils' Callback (the modified fork: onError gets the Response, and
// validateError turns a failure into a message). Called members only.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {
    public void onBefore(Request request, int id) {
    }

    public void inProgress(float progress, long total, int id) {
    }

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Response response, Exception e, int id);

    public abstract void onResponse(T response, int id);

    /** Text for a failed request: the HTTP status when there is one, else the exception's message. */
    public String validateError(Exception e, Response response) {
        if (response != null && !response.isSuccessful()) {
            return "网络请求失败：" + response.code();
        }
        return e == null || e.getMessage() == null ? "网络请求失败" : e.getMessage();
    }
}
