/*
 * Implements the update library's HttpManager on top of OkHttpUtils, serving the version check and
 * the package download. asyncGet sends the params as query parameters and asyncPost sends them as
 * a JSON body, and both add the stored login token as a "token" header. download saves the
 * response to path/fileName and reports progress. Each method maps the OkHttpUtils callbacks onto
 * the library's callback, and every error goes through validateError with the exception and
 * response before it is reported.
 */
package com.im.sdk.base.upgarde;

import com.google.gson.Gson;
import com.im.sdk.base.common.MyLocalUserRepository;
import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 基于OkHttpUtils实现的更新检查与下载
 */
public class UpdateAppHttpUtil implements HttpManager {
    static final String TAG = "UpdateAppHttpUtil";

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        Map<String, String> headParams = new HashMap<>();
        // The token is read on every call, so a request always carries the currently stored login
        // token.
        String mToken = MyLocalUserRepository.getInstance().getToken();
        headParams.put("token", mToken);
        OkHttpUtils.get()
                .url(url)
                .headers(headParams)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // The parameter map becomes a flat JSON object, for example {"version":"1"} from a single
        // entry, and is posted as the request body.
        String content = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .addHeader("token", MyLocalUserRepository.getInstance().getToken())
                .content(content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callBack.onResponse(response);
                    }
                });

    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callBack) {
        // No token header is added here, unlike the two request methods above.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void inProgress(float progress, long total, int id) {
                        callBack.onProgress(progress, total);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e, int id) {
                        callBack.onError(validateError(e, response));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        callBack.onResponse(response);
                    }

                    @Override
                    public void onBefore(Request request, int id) {
                        // The superclass hook runs first, then the update callback is told the
                        // download is about to start.
                        super.onBefore(request, id);
                        callBack.onBefore();
                    }
                });
    }
}
