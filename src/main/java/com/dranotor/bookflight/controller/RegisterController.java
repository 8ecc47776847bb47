package com.dranotor.bookflight.controller;

import android.content.Context;
import android.util.Log;

import com.dranotor.bookflight.models.registerModels.RegisterResponse;

public class RegisterController {
    /**
     * On success the three event hooks run before the listener is notified. A failure passes the
     * server's message text through unchanged, even when it is null. The answer goes to the
     * screen that asked: the e-mail form is the RegisterListener itself, anything else asked
     * through the by-mobile listener, which also hears the error codes.
     */
    public static void AnalyzeRegister(Context context, RegisterResponse registerResponse) {
        RegisterProvider.RegisterListener registerListener = new RegisterProvider().getListener();
        RegisterProvider.OnRegisterByMobileListener byMobileListener = context instanceof RegisterProvider.RegisterListener
                ? null : new RegisterProvider().getOnRegisterByMobileListener();

        Log.e("RegisterController", "getHasError: " + registerResponse.getHasError());
        Log.e("RegisterController", "isRegisterByMobileNumber: false");

        if (!registerResponse.getHasError()) {
            RegistrationEventsControllers.setAdjustEvent();
            RegistrationEventsControllers.setMetrixEvent(registerResponse);
            RegistrationEventsControllers.setFabricEvent(registerResponse);

            Log.e("RegisterController", "listener: " + registerListener);
            if (byMobileListener != null) {
                byMobileListener.onRegisterSuccess(registerResponse);
            } else if (registerListener != null) {
                registerListener.onRegisterSuccess(registerResponse);
            }
        } else {
            if (byMobileListener != null) {
                handleErrorCode(String.valueOf(registerResponse.getErrorCode()), registerResponse.getMessageText());
            } else if (registerListener != null) {
                registerListener.onRegisterFailed(registerResponse.getMessageText());
            }
        }
    }

    /**
     * Routes to the by-mobile listener, not to RegisterListener: 600019 as an unconfirmed user,
     * any other code as a failure with the server's message. When a listener is set, errorCode
     * must be non-null, because a switch on a null String throws.
     */
    public static void handleErrorCode(String errorCode, String errorMessage) {
        RegisterProvider.OnRegisterByMobileListener verifyListener = new RegisterProvider().getOnRegisterByMobileListener();

        Log.e("RegisterController", "errorCode: " + errorCode);
        Log.e("RegisterController", "errorMessage: " + errorMessage);

        if (verifyListener != null) {
            switch (errorCode) {
                case "600019":
                    verifyListener.onUnconfirmedUser(errorMessage);
                    break;
                case "600020":
                default:
                    verifyListener.onRegisterFailed(errorMessage);
                    break;
            }
        }
    }

    /**
     * Reports to RegisterListener, whereas server errors below go to the by-mobile listener.
     */
    public static void RegisterFailed(String message) {
        RegisterProvider.RegisterListener registerListener = new RegisterProvider().getListener();
        if (registerListener != null)
            registerListener.onRegisterFailed(message);
    }

    public static void registerServerError() {
        RegisterProvider.OnRegisterByMobileListener verifyListener = new RegisterProvider().getOnRegisterByMobileListener();
        if (verifyListener != null)
            verifyListener.onRegisterServerError();
    }
}
