/*
 * Runs Retrofit calls through the app's converter factory against an OkHttp client whose
 * interceptor answers every request with HTTP 200 and the JSON held in the answer field, so each
 * test sets answer before calling. The converter unwraps the code/msg/data envelope. A success
 * code yields data as the declared type. Null data yields an empty list or the shared
 * ObjectInstance. An error code surfaces as an HttpResponseException. The last test runs the call
 * through the task factory, so it must pump the main looper until its listener sees the error.
 */
package com.im.sdk.base.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.im.sdk.base.BaseSdkManager;
import com.im.sdk.base.network.http.adapter.DefaultRetrofitConvertFactory;
import com.im.sdk.base.network.http.exception.HttpResponseException;
import com.im.sdk.base.repository.OnSimpleTaskListener;
import com.im.sdk.base.rx.task.ControllerTaskFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend envelope {"code","msg","data"} through the app's converter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultRetrofitConvertFactoryTest {

    /**
     * Fields are filled by name from the envelope's data object: "name" stays a string and "count"
     * becomes an int.
     */
    public static class Item {
        String name;
        int count;
    }

    /**
     * The three result types, one object, a list and plain Object, let each test reach a different
     * way the converter handles data.
     */
    interface Api {
        @POST("item")
        Single<Item> item(@Body Map<String, Object> body);

        @POST("items")
        Single<ArrayList<Item>> items(@Body Map<String, Object> body);

        @POST("any")
        Single<Object> any(@Body Map<String, Object> body);
    }

    /**
     * Read by the interceptor when a request is made, so a test can set it after setUp has built
     * the client.
     */
    private String answer;
    private Api api;

    @Before
    public void setUp() {
        BaseSdkManager.getInstance().init(ApplicationProvider.getApplicationContext(), false, false);
        // The interceptor never calls proceed, so no connection is opened; the base URL below only
        // has to be well formed.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder()
                .request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(answer, MediaType.get("application/json"))).build()).build();
        // The app's converter is the only converter, so every body goes through it; the RxJava3
        // adapter turns calls into Single.
        api = new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(client)
                .addConverterFactory(new DefaultRetrofitConvertFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(Api.class);
    }

    @Test
    public void successGivesTheData() {
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"12\",\"count\":3}}";
        Item item = api.item(new java.util.HashMap<>()).blockingGet();
        assertEquals("12", item.name);
        assertEquals(3, item.count);
    }

    @Test
    public void nullDataGivesAnEmptyListOrTheSharedObject() {
        answer = "{\"code\":200,\"msg\":\"ok\",\"data\":null}";
        List<Item> items = api.items(new java.util.HashMap<>()).blockingGet();
        assertTrue(items.isEmpty());
        // Null data for an Object result gives back the same singleton, checked by identity.
        assertSame(ObjectInstance.INSTANCE, api.any(new java.util.HashMap<>()).blockingGet());
    }

    @Test
    public void errorCodeReachesTheTaskListenerAndExpiresTheLogin() {
        answer = "{\"code\":402,\"msg\":\"登录已过期\",\"data\":null}";
        // One-element arrays let the listener lambdas record results, since they can only capture
        // effectively final locals.
        final int[] expired = {0};
        final Throwable[] error = {null};
        // The token-expire listener receives the envelope code, so a 402 should land here.
        BaseSdkManager.getInstance().setOnTokenExpireListener(code -> expired[0] = code);
        ControllerTaskFactory.single(null, api.item(new java.util.HashMap<>()))
                .execute(new OnSimpleTaskListener<Item, Throwable>() {
                    @Override
                    public void onNext(Item item) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        error[0] = e;
                        // The base listener's own error handling still runs after the error is
                        // recorded.
                        super.onError(e);
                    }
                });
        // Polls up to 100 times: each pass idles the main looper for 50 ms of virtual time and
        // sleeps 20 ms of real time, so a result posted from a background thread is delivered. The
        // loop stops once error is set, giving up after about 2 seconds of real sleep.
        for (int i = 0; i < 100 && error[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
        }
        assertTrue(error[0] instanceof HttpResponseException);
        // The exception carries the envelope code, and the same code reached the expire listener.
        assertEquals(402, ((HttpResponseException) error[0]).code());
        assertEquals(402, expired[0]);
    }
}
