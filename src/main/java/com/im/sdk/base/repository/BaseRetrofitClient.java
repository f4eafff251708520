package com.im.sdk.base.repository;

import android.text.TextUtils;

import com.im.sdk.base.common.BaseConstant;
import com.im.sdk.base.common.MMKVUtils;
import com.im.sdk.base.network.http.adapter.DefaultRetrofitConvertFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * The one Retrofit client of the app. Relative paths resolve against the server URL; absolute
 * URLs on the placeholder hosts (*.example, 203.0.113.x) are sent to the same server. Every call carries the
 * saved login token in the "token" header.
 * <p>
 * The server URL is the one setting {@link #SERVER_URL_PROPERTY} (a system property), read only
 * in {@link #getServerUrl()}.
 */
public class BaseRetrofitClient {
    public static final String SERVER_URL_PROPERTY = "fenvoro.api.base";
    public static final String DEFAULT_SERVER_URL = "https://api.imservice.example/";
    private static volatile BaseRetrofitClient sInstance;
    private final Retrofit mRetrofit;
    private final HttpUrl mServer;

    private BaseRetrofitClient() {
        mServer = HttpUrl.get(getServerUrl());
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(prepare(chain.request())))
                .build();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mServer)
                .client(client)
                .addConverterFactory(new DefaultRetrofitConvertFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public static BaseRetrofitClient getInstance() {
        if (sInstance == null || !sInstance.mServer.equals(HttpUrl.get(getServerUrl()))) {
            synchronized (BaseRetrofitClient.class) {
                if (sInstance == null || !sInstance.mServer.equals(HttpUrl.get(getServerUrl()))) {
                    sInstance = new BaseRetrofitClient();
                }
            }
        }
        return sInstance;
    }

    /** The backend's base URL, ending with "/". */
    public static String getServerUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY);
        if (TextUtils.isEmpty(url)) {
            return DEFAULT_SERVER_URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Maps a placeholder host (*.example, or the documentation range 203.0.113.x the shop's fixed
     * IP is in) onto the server; anything else keeps its URL.
     */
    public static String mapUrl(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || !parsed.host().endsWith(".example") && !parsed.host().startsWith("203.0.113.")) {
            return url;
        }
        HttpUrl server = HttpUrl.get(getServerUrl());
        return parsed.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build().toString();
    }

    public <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }

    private Request prepare(Request request) {
        Request.Builder builder = request.newBuilder().url(mapUrl(request.url().toString()));
        String token = MMKVUtils.instance().getStringValue(BaseConstant.SP_ACCESS_TOKEN);
        if (!TextUtils.isEmpty(token) && request.header("token") == null) {
            builder.header("token", token);
        }
        return builder.build();
    }
}
