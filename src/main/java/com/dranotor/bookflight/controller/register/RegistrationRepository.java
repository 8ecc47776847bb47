/*
 * Sends a registration request through a lazily created RegisterProvider and turns its callbacks
 * into OnRegistrationRepositoryListener calls. On a response it stores the phone, password and app
 * unique key from the result in SharedPrefManager. It then either maps the error code or reports
 * success with the server text or a default string resource. A response with its error flag set
 * goes to handleErrorCode, which translates known codes into the unconfirmed-user or failure
 * callbacks. The provider can also report an unconfirmed user, a failure or a server error
 * directly. Each is forwarded unchanged or with a default message.
 */
package com.dranotor.bookflight.controller.register;

import android.content.Context;
import android.util.Log;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.controller.RegisterProvider;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.registerModels.RegisterRequest;
import com.dranotor.bookflight.models.registerModels.RegisterResponse;

public class RegistrationRepository implements RegisterProvider.OnRegisterByMobileListener {


    private final String TAG = "RegistrationRepository";
    private Context context;
    private RegisterProvider registerProvider;
    private OnRegistrationRepositoryListener onRegistrationRepositoryListener;

    public RegistrationRepository(Context context) {
        this.context = context;
    }

    public void register(RegisterRequest registerRequest) {
        refreshRegisterProvider();
        registerProvider.register(context, registerRequest);
    }

    /**
     * The provider is built once and given this object as its listener, so later register calls
     * reuse it.
     */
    private void refreshRegisterProvider() {
        if (registerProvider == null) {
            registerProvider = new RegisterProvider();
            registerProvider.setOnRegisterByMobileListener(this);
        }
    }

    public void setOnRegistrationRepositoryListener(OnRegistrationRepositoryListener onRegistrationRepositoryListener) {
        this.onRegistrationRepositoryListener = onRegistrationRepositoryListener;
    }

    @Override
    public void onRegisterSuccess(RegisterResponse registerResponse) {
        // All handling, including the preference writes, runs only while a listener is set. With
        // no listener, nothing from the response is stored.
        if (onRegistrationRepositoryListener != null) {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            // The credentials and key are written before the error flag is checked, so an error
            // response also updates them.
            sharedPrefManager.setPhone(registerResponse.getResultObject().getCellPhone());
            sharedPrefManager.setPassword(registerResponse.getResultObject().getPassword());
            sharedPrefManager.setAppUniqueKey(registerResponse.getAppUniqueKey());
            if (registerResponse.getHasError()) {
                handleErrorCode(registerResponse.getErrorCode());
            } else if (registerResponse.getMessageText() != null) {
                onRegistrationRepositoryListener.onSuccess(registerResponse.getMessageText());
            } else {
                onRegistrationRepositoryListener.onSuccess(context.getResources().getString(R.string.default_registration_success_message));
            }
        }
    }

    private void handleErrorCode(String errorCode) {
        if (onRegistrationRepositoryListener != null) {
            // Only two codes produce a callback, each with a fixed message: 600019 goes to
            // onUnConfirmedUser and 600020 to onFailure. Any other code produces no callback.
            switch (errorCode) {
                case "600019":
                    onRegistrationRepositoryListener.onUnConfirmedUser("شما قبلا ثبت نام کردید ولی حساب کاربری شما هنوز تایید نشده است.");
                    break;
                case "600020":
                    onRegistrationRepositoryListener.onFailure("این شماره همراه قبلا در سیستم ثبت شده است.");
                    break;
            }
        }
    }

    @Override
    public void onRegisterFailed(String message) {
        Log.d(TAG, "onRegisterFailed: ");
        if (onRegistrationRepositoryListener != null) {
            onRegistrationRepositoryListener.onFailure(message);
        }
    }

    @Override
    public void onUnconfirmedUser(String message) {
        Log.d(TAG, "onUnconfirmedUser: ");
        if (onRegistrationRepositoryListener != null) {
            // When Utils.isStringValid rejects the server message, the default unconfirmed-user
            // resource string is sent instead.
            if (Utils.isStringValid(message)) {
                onRegistrationRepositoryListener.onUnConfirmedUser(message);
            } else {
                onRegistrationRepositoryListener.onUnConfirmedUser(context.getString(R.string.default_unconfirmed_user_message));
            }
        }
    }

    @Override
    public void onRegisterServerError() {
        Log.d(TAG, "onRegisterServerError: ");
        if (onRegistrationRepositoryListener != null) {
            onRegistrationRepositoryListener.onServerError();
        }
    }

    public interface OnRegistrationRepositoryListener {
        void onSuccess(String msg);

        void onUnConfirmedUser(String msg);

        void onFailure(String errorMsg);

        void onServerError();
    }
}
