/*
 * Turns a Retrofit Callback into three outcomes that a subclass implements: b gets the body of a
 * 2xx response, a(call, E) gets an error body parsed by Gson into the second type argument, and
 * a(call, Throwable) gets network failures and any exception raised while handling a response. The
 * constructor reads that type argument from the direct generic superclass, so a subclass must name
 * concrete types in its extends clause or the cast fails.
 */
package ir.dorravo.sdk.network;

import ir.dorravo.sdk.GsonHelper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class c<R, E> implements Callback<R> {
    private Type errorBodyType;

    protected c() {
        // The error body type is the second type argument given by the subclass
        Class<?> cls = getClass();
        Type type = cls.getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        Type[] types = parameterizedType.getActualTypeArguments();
        errorBodyType = types[1];
    }

    public abstract void b(Call<R> call, R body);

    public abstract void a(Call<R> call, E errorBody);

    public abstract void a(Call<R> call, Throwable t);

    @Override
    public final void onFailure(Call<R> call, Throwable t) {
        a(call, t);
    }

    @Override
    public void onResponse(Call<R> call, Response<R> response) {
        try {
            if (response.isSuccessful()) {
                b(call, response.body());
            } else if (response.code() >= 400) {
                E errorBody = GsonHelper.a().fromJson(response.errorBody().string(), errorBodyType);
                a(call, errorBody);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // An exception thrown by b or by the error handler also lands here, so one response
            // can trigger two callbacks.
            a(call, throwable);
        }
    }
}
