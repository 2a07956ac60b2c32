/*
 * Builds one lazily created Retrofit instance over an OkHttp client and hands out service proxies
 * from it. The base URL and debug flag are read only when the first create call builds the
 * instance, so they must be set before it, and later changes have no effect. The token is read on
 * every request, so setToken applies immediately. Requests pass through optional body logging, the
 * token headers and a cache interceptor, and Retrofit callbacks are posted to the main thread.
 */
package com.zalvorix.framework.net;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.pridevik.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalvorix.framework.util.AppContext;
import com.zalvorix.framework.util.CacheCleaner;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Retrofit Client
 * 网络请求生成
 */
public class ApiClient {
    private static ApiClient instance;
    private static String baseUrl;
    private static boolean debugMode;
    private final Retrofit retrofit;
    private final OkHttpClient client;
    private static String token = "";

    private ApiClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The connect timeout is 30 s, and the read and write timeouts are 300 s each, given in
        // milliseconds.
        builder.connectTimeout(30 * 1000, TimeUnit.MILLISECONDS).readTimeout(300 * 1000, TimeUnit.MILLISECONDS).writeTimeout(300 * 1000, TimeUnit.MILLISECONDS);
        // 日志
        if (debugMode) {
            HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String messageMsg) {
                    try {
                        // If debug logging throws, the stack trace is printed and the same message
                        // is logged at error level.
                        Logger.tag("OKHTTP").debug(messageMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.tag("OKHTTP").error(messageMsg);
                    }
                }
            });
            httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpInterceptor);
        }
        // token
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // Both headers carry the same static token and replace any existing values, so
                // setToken affects later requests without rebuilding the client.
                request = request.newBuilder().header("SESSION_MOBILE_USER_TOKEN", token).header("APPTOKEN", token).build();
                return chain.proceed(request);
            }
        });
        // cache
        try {
            // If the cache cleaner cannot be created, the IOException is printed and the client is
            // built without the cache interceptor.
            Application application = AppContext.getApplication();
            builder.addInterceptor(new CacheHandler(new CacheCleaner(application.getApplicationContext())));
        } catch (IOException e) {
            e.printStackTrace();
        }
        client = builder.build();
        // Callbacks run on the main thread, as Retrofit does on a device, also where it does not detect Android (the
        // Robolectric host).
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // baseUrl is captured here once, and Retrofit's builder rejects a null value.
        retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(createGson())).client(client).baseUrl(baseUrl)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                }).build();
    }

    private static Gson createGson() {
        // Date fields in request and response bodies are converted with this pattern.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    private static ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    public static void setDebugMode(boolean debugMode) {
        ApiClient.debugMode = debugMode;
    }

    public static void setBaseUrl(String baseUrl) {
        ApiClient.baseUrl = baseUrl;
    }

    public static ApiClient setToken(String token) {
        ApiClient.token = token;
        // Returns null until create has built the instance.
        return instance;
    }

    public static <T> T create(Class<T> service) {
        return getInstance().retrofit.create(service);
    }
}
