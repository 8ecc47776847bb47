/*
 * Keeps two static registration listeners and starts the registration request. RegisterController
 * sends successes and failure messages to the RegisterListener, while OnRegisterByMobileListener
 * also receives unconfirmed-user and server-error calls. AnalyzeRegister uses the by-mobile
 * listener unless the calling Context is itself a RegisterListener. Both fields are static, so
 * setting either replaces it for every instance.
 */
package com.dranotor.bookflight.controller;

import android.content.Context;

import com.dranotor.bookflight.models.registerModels.RegisterRequest;
import com.dranotor.bookflight.models.registerModels.RegisterResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class RegisterProvider {
    private static RegisterListener listener;
    /**
     * Read by handleErrorCode and registerServerError as well as by AnalyzeRegister.
     */
    private static OnRegisterByMobileListener airTourRegisterListener;

    public OnRegisterByMobileListener getOnRegisterByMobileListener() {
        return airTourRegisterListener;
    }

    public void setOnRegisterByMobileListener(OnRegisterByMobileListener airTourRegisterListener) {
        RegisterProvider.airTourRegisterListener = airTourRegisterListener;
    }

    public RegisterListener getListener() {
        return listener;
    }

    public void setListener(RegisterListener listener) {
        RegisterProvider.listener = listener;
    }

    public void register(Context context, RegisterRequest registerRequest) {
        // The Account path is set before register runs, and register also receives the context.
        ApiClient.changeUrl("api/Account/");
        RetrofitRequests.getInstance(context).register(context, registerRequest);
    }

    public interface RegisterListener {
        void onRegisterSuccess(RegisterResponse registerResponse);

        void onRegisterFailed(String errorMessage);

    }

    public interface OnRegisterByMobileListener {
        void onRegisterSuccess(RegisterResponse registerResponse);

        void onUnconfirmedUser(String errorMessage);

        void onRegisterFailed(String errorMessage);

        void onRegisterServerError();
    }
}
