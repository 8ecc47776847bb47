package com.dranotor.bookflight.rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dranotor.bookflight.BuildConfig;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients that RetrofitRequests installs. The base URL is global state shared
 * by every provider: changeUrl sets BuildConfig.BASE_API plus a path prefix, modifyBaseAPIUrl and
 * changeUrlVoice set an absolute address, and each client built afterwards posts there. All
 * clients share one OkHttp dispatcher, so CancelAll stops every running call. Callbacks are
 * delivered on the main thread.
 * <p>
 * The Java system property {@code bookflight.api} (e.g. http://127.0.0.1:8080/) points every
 * address the code names at another server; unset, the code's own addresses stand.
 */
public class ApiClient {

    /** getClient type whose services also return RxJava2 types (getRxTypeInstance). */
    private static final int RX_CLIENT = 200;

    private static final OkHttpClient baseClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /** Path after BASE_API, set by changeUrl. */
    private static String relativePath = "";
    /** Absolute base set by modifyBaseAPIUrl/changeUrlVoice; null while changeUrl rules. */
    private static String absoluteUrl = null;

    public static void changeUrl(String relPath) {
        relativePath = relPath;
        absoluteUrl = null;
    }

    public static void modifyBaseAPIUrl(String absUrl) {
        absoluteUrl = absUrl;
    }

    /**
     * Same as modifyBaseAPIUrl; the voice service lives on its own host.
     */
    public static void changeUrlVoice(String absUrl) {
        absoluteUrl = absUrl;
    }

    public static void CancelAll() {
        baseClient.dispatcher().cancelAll();
    }

    /**
     * @param type 100 for services returning Call, 200 to also allow RxJava2 return types.
     */
    public static Retrofit getClient(Context context, int type) {
        Retrofit.Builder builder = builder(tokenClient(context), new Gson());
        if (type == RX_CLIENT)
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return builder.build();
    }

    /**
     * Like getClient(100), but null map values are written out, so the refund request carries
     * its OpratorRefundId and CancellationDateTime keys.
     */
    public static Retrofit getRefundClient(Context context) {
        return builder(tokenClient(context), new GsonBuilder().serializeNulls().create()).build();
    }

    /** A client that sends no Authorization header. */
    public static Retrofit getTokenLessClient(Context context) {
        return builder(baseClient, new Gson()).build();
    }

    /** The token endpoint, BASE_API + BASE_API_token, on the same server as the API. */
    public static String getTokenUrl() {
        return server(BuildConfig.BASE_API) + BuildConfig.BASE_API_token;
    }

    private static Retrofit.Builder builder(OkHttpClient client, Gson gson) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Executor mainThread = mainHandler::post;
        String url = absoluteUrl != null ? server(absoluteUrl) : server(BuildConfig.BASE_API) + relativePath;
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .callbackExecutor(mainThread)
                .addConverterFactory(GsonConverterFactory.create(gson));
    }

    /**
     * Adds "Authorization: &lt;type&gt; &lt;token&gt;" from SharedPrefManager to each request, read
     * when the request is sent and only while a token is saved.
     */
    private static OkHttpClient tokenClient(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return baseClient.newBuilder().addInterceptor(chain -> {
            SharedPrefManager manager = new SharedPrefManager(appContext);
            String token = manager.getToken();
            Request request = chain.request();
            if (token != null && !token.isEmpty()) {
                String type = manager.getTypeToken();
                request = request.newBuilder()
                        .header("Authorization", (type == null || type.isEmpty() ? "Bearer" : type) + " " + token)
                        .build();
            }
            return chain.proceed(request);
        }).build();
    }

    /**
     * Applies the bookflight.api property: BASE_API becomes the property itself, any other address
     * keeps its path and takes the property's scheme, host and port. Unset, the address stands.
     */
    private static String server(String url) {
        String override = System.getProperty("bookflight.api");
        if (override == null || override.isEmpty())
            return url;
        HttpUrl target = HttpUrl.get(override.endsWith("/") ? override : override + "/");
        if (url.equals(BuildConfig.BASE_API))
            return target.toString();
        return HttpUrl.get(url).newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }
}
