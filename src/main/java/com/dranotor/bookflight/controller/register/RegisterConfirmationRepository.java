/*
 * Drives the phone confirmation step of registration. sendCode submits a confirmation code and
 * resendCode asks for a new one, both through one RegisterConfirmationProvider created on first
 * use. The repository is that provider's listener and turns its callbacks into
 * OnConfirmationRepositoryListener calls. Whenever the server sends no message text, a default
 * string resource is used instead. Results that arrive while no listener is set are not delivered.
 */
package com.dranotor.bookflight.controller.register;

import android.content.Context;
import android.util.Log;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.controller.confirmation.RegisterConfirmationProvider;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.BaseResponse;

public class RegisterConfirmationRepository implements RegisterConfirmationProvider.RegisterConfirmationListener {

    private final String TAG = "AirTourConfirmationRepo";
    private OnConfirmationRepositoryListener onConfirmationRepositoryListener;
    private Context context;
    private RegisterConfirmationProvider provider;

    public RegisterConfirmationRepository(Context context) {
        this.context = context;
    }

    public OnConfirmationRepositoryListener getOnConfirmationRepositoryListener() {
        return onConfirmationRepositoryListener;
    }

    public void setOnConfirmationRepositoryListener(OnConfirmationRepositoryListener onConfirmationRepositoryListener) {
        this.onConfirmationRepositoryListener = onConfirmationRepositoryListener;
    }

    /**
     * Creates the provider lazily and registers this object as its listener once, so repeated
     * sends reuse the same provider and callback wiring.
     */
    private void refreshRegisterProvider() {
        if (provider == null) {
            provider = new RegisterConfirmationProvider();
            provider.setRegisterConfirmationListener(this);
        }
    }

    public void sendCode(String code) {
        refreshRegisterProvider();
        provider.registerConfirmationAction(context, code);
    }

    public void resendCode(String phoneNumber) {
        refreshRegisterProvider();
        provider.resendCode(context, phoneNumber);
    }

    @Override
    public void onRegisterResendConfirmationSuccess(BaseResponse baseResponse) {
        Log.d(TAG, "onRegisterResendConfirmationSuccess: ");
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        // The app unique key from the resend response is stored before the listener check, so it
        // is saved even when no listener is attached.
        sharedPrefManager.setAppUniqueKey(baseResponse.getAppUniqueKey());
        if (onConfirmationRepositoryListener != null) {
            // A null message text falls back to the default resend string. An empty but non-null
            // text is passed on as it is.
            if (baseResponse.getMessageText() != null) {
                onConfirmationRepositoryListener.onResendCodeSuccess(baseResponse.getMessageText());
            } else {
                onConfirmationRepositoryListener.onResendCodeSuccess(context.getString(R.string.resend_register_confirmation_msg_default));
            }
        }
    }

    @Override
    public void onRegisterConfirmationSuccess(BaseResponse baseResponse) {
        // Confirmation success only relays a message to the listener; unlike the resend path, it
        // writes nothing to preferences.
        if (onConfirmationRepositoryListener != null) {
            if (baseResponse.getMessageText() != null) {
                onConfirmationRepositoryListener.onSuccess(baseResponse.getMessageText());
            } else {
                onConfirmationRepositoryListener.onSuccess(context.getString(R.string.user_register_confirmation_success_msg_default));
            }
        }
    }

    @Override
    public void onRegisterConfirmationFailed(String message) {
        if (onConfirmationRepositoryListener != null) {
            onConfirmationRepositoryListener.onFailed(message);
        }
    }

    @Override
    public void onRegisterConfirmationServerError() {
        if (onConfirmationRepositoryListener != null) {
            onConfirmationRepositoryListener.onServerError();
        }
    }

    /**
     * The callbacks the UI receives from this repository. onResendCodeSuccess is separate from
     * onSuccess, so a resent code is reported apart from a completed confirmation.
     */
    public interface OnConfirmationRepositoryListener {
        void onSuccess(String msg);

        void onResendCodeSuccess(String msg);

        void onFailed(String errorMessage);

        void onServerError();
    }
}
