package com.dranotor.bookflight.requests;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.TokenModelGetter;
import com.dranotor.bookflight.rest.ApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs in for a token: posts the form body {@code grant_type=password&username=..&password=..}
 * (the username is an e-mail or a phone number) to ApiClient.getTokenUrl(), i.e. BASE_API +
 * "gettoken", without an Authorization header.
 * <p>
 * A 2xx reply is the token JSON ({@code access_token}, {@code token_type}, {@code expires_in}
 * seconds, {@code userName}); the token, its type and its expiry are saved in SharedPrefManager
 * (the expiry in local time as "EEE, dd MMM yyyy HH:mm:ss", the form isExpired reads), with the
 * password and the e-mail or phone that worked, so an expired session can log in again. Any other
 * reply is {@code {"error": .., "error_description": ..}}: error "unconfirmed_user" goes to
 * OnUnconfirmedUserListener, everything else to onTokenFailed with the description. Listeners
 * are called on the main thread; both are optional.
 */
public class RawRequest {

    private static final String UNCONFIRMED_USER = "unconfirmed_user";

    private final Context context;
    private final String userName;
    private final String password;
    private TokenListener listener;
    private OnUnconfirmedUserListener onUnconfirmedUserListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RawRequest(Context context, String userName, String password) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.userName = userName;
        this.password = password;
    }

    public void setListener(TokenListener listener) {
        this.listener = listener;
    }

    public void setOnUnconfirmedUserListener(OnUnconfirmedUserListener onUnconfirmedUserListener) {
        this.onUnconfirmedUserListener = onUnconfirmedUserListener;
    }

    public void execute() {
        FormBody form = new FormBody.Builder()
                .add("grant_type", "password")
                .add("username", userName == null ? "" : userName)
                .add("password", password == null ? "" : password)
                .build();
        Request request = new Request.Builder().url(ApiClient.getTokenUrl()).post(form).build();
        ApiClient.getTokenLessClient(context).callFactory().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed("عدم برقراری ارتباط با سرور");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                JsonObject json = parse(body);
                TokenModelGetter token = json == null ? null : new Gson().fromJson(json, TokenModelGetter.class);
                if (response.isSuccessful() && token != null && token.getAccessToken() != null) {
                    saveToken(token);
                    mainHandler.post(() -> {
                        if (listener != null)
                            listener.onTokenSuccess(token);
                    });
                } else if (response.code() >= 500 || json == null) {
                    failed("سرور در حال حاضر قادر به پاسخگویی نیست.");
                } else {
                    String description = text(json, "error_description");
                    if (description == null)
                        description = "نام کاربری یا کلمه عبور اشتباه است.";
                    if (UNCONFIRMED_USER.equals(text(json, "error")) && onUnconfirmedUserListener != null) {
                        String message = description;
                        mainHandler.post(() -> onUnconfirmedUserListener.onUnconfirmedUser(message));
                    } else {
                        failed(description);
                    }
                }
            }
        });
    }

    /**
     * A token without expires_in counts as expired at once.
     */
    private void saveToken(TokenModelGetter token) {
        SharedPrefManager manager = new SharedPrefManager(context);
        manager.setToken(token.getAccessToken());
        manager.setTypeToken(token.getTokenType() == null ? "Bearer" : token.getTokenType());
        long expiresIn = token.getExpiresIn() == null ? 0 : token.getExpiresIn();
        Date expiry = new Date(System.currentTimeMillis() + expiresIn * 1000);
        manager.setExpire(new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss", Locale.US).format(expiry));
        manager.setPassword(password);
        if (userName != null && Utils.checkEmailValidation(userName))
            manager.setEmail(userName);
        else
            manager.setPhone(userName);
    }

    private void failed(String message) {
        mainHandler.post(() -> {
            if (listener != null)
                listener.onTokenFailed(message);
        });
    }

    private static JsonObject parse(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public interface TokenListener {
        void onTokenSuccess(TokenModelGetter tokenModelGetter);

        void onTokenFailed(String message);
    }

    public interface OnUnconfirmedUserListener {
        void onUnconfirmedUser(String message);
    }
}
