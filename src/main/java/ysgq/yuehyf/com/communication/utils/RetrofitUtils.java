/*
 * Builds and caches Retrofit service proxies for the base URL held in GlobalUtils.baseUrl, and
 * offers helpers that turn maps and lists into JSON request bodies. getInstance reads that URL on
 * every call and rebuilds the OkHttp client, the Retrofit instance and the proxy cache whenever
 * the URL differs from the one the current instance was built with. All of this shared state is
 * changed only inside the synchronized getInstance.
 */
package ysgq.yuehyf.com.communication.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import ysgq.yuehyf.com.communication.interceptor.HeaderInterceptor;
import ysgq.yuehyf.com.communication.proxy.MyRetrofitServer;

/**
 * Holds the Retrofit services of the API at GlobalUtils.baseUrl; they are built again when the
 * base URL changes (server switch).
 */
public class RetrofitUtils {

    /**
     * Media type used for every request body these helpers build.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Proxies keyed by service interface; valid only for retrofitUrl and emptied whenever Retrofit
     * is rebuilt.
     */
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();
    private static Context context;
    private static Retrofit retrofit;
    /**
     * The normalised URL, with its trailing slash, that retrofit was built for; it is compared
     * with the current base URL on each call.
     */
    private static String retrofitUrl;

    public static void setContext(Context c) {
        // Only the application context is kept, so the static field never holds a short-lived
        // context passed in by a caller.
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static MyRetrofitServer getInstance() {
        return getInstance(MyRetrofitServer.class);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getInstance(Class<T> service) {
        String url = GlobalUtils.baseUrl;
        // An unset or empty base URL is filled from APIManager and written back, so later calls
        // and other readers of GlobalUtils.baseUrl see the same value.
        if (url == null || url.isEmpty()) url = GlobalUtils.baseUrl = ysgq.yuehyf.com.communication.manager.APIManager.initApiUrl();
        // Retrofit's builder rejects a base URL whose path does not end in "/", so one is appended
        // before the URL is built or compared.
        if (!url.endsWith("/")) url = url + "/";
        // The client and Retrofit instance are built on the first call and again after a server
        // switch, when the URL no longer equals retrofitUrl.
        if (retrofit == null || !url.equals(retrofitUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();
            // The callback executor posts plain Call callbacks to the main thread; RxJava calls
            // are scheduled by the caller instead.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .callbackExecutor(MAIN::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitUrl = url;
            // Proxies made by the old instance still point at the old URL, so they are dropped and
            // recreated on demand below.
            SERVICES.clear();
        }
        Object api = SERVICES.get(service);
        if (api == null) {
            // A service interface is turned into a proxy only once per Retrofit instance; later
            // calls return the cached one.
            api = retrofit.create(service);
            SERVICES.put(service, api);
        }
        return (T) api;
    }

    public static JSONObject getJson(Map<String, ?> map) {
        return new JSONObject(map);
    }

    public static JSONArray getJsonArray(List<? extends Map<String, ?>> list) {
        JSONArray array = new JSONArray();
        for (Map<String, ?> map : list) {
            array.put(getJson(map));
        }
        return array;
    }

    public static JSONArray getJsonStringArray(List<String> list) {
        return new JSONArray(list);
    }

    public static RequestBody getJsonRequestBody(Map<String, ?> map) {
        // Serialises through org.json's JSONObject, whereas getGsonRequestBody serialises the same
        // map through Gson.
        return getJsonRequestBody(getJson(map).toString());
    }

    public static RequestBody getJsonRequestBody(String json) {
        return RequestBody.create(json, JSON);
    }

    public static RequestBody getGsonRequestBody(Map<String, ?> map) {
        return getJsonRequestBody(new Gson().toJson(map));
    }
}
