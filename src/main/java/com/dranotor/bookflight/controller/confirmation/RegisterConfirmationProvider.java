/*
 * Sends the registration confirmation code, or asks for it to be resent, and keeps the listener
 * that RegisterConfirmationController reports to. The listener is static, so the controller's
 * fresh instance sees the one set here. Setting another listener replaces it.
 */
package com.dranotor.bookflight.controller.confirmation;

import android.content.Context;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.BaseResponse;
import com.dranotor.bookflight.models.registerModels.RegistrationConfirmCodeRequest;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class RegisterConfirmationProvider {
    private static RegisterConfirmationListener listener;

    public RegisterConfirmationListener getListener() {
        return listener;
    }

    public void setRegisterConfirmationListener(RegisterConfirmationListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a request pairing the entered code with the app unique key read from shared
     * preferences, then issues it against the account path.
     */
    public void registerConfirmationAction(final Context context,String code) {
        RegistrationConfirmCodeRequest codeRequest = new RegistrationConfirmCodeRequest();
        codeRequest.code = code;
        codeRequest.idToken = new SharedPrefManager(context).getAppUniqueKey();

        ApiClient.changeUrl("api/Account/");
        RetrofitRequests.getInstance(context).sendCode(codeRequest);
    }

    /**
     * Takes an email instead of a code and sends no app key.
     */
    public void resendCode(final Context context,String email) {
        ApiClient.changeUrl("api/Account/");
        RetrofitRequests.getInstance(context).resendCode(email);
    }


    public interface RegisterConfirmationListener {
        public void onRegisterConfirmationSuccess(BaseResponse baseResponse);

        public void onRegisterResendConfirmationSuccess(BaseResponse baseResponse);

        public void onRegisterConfirmationFailed(String message);

        public void onRegisterConfirmationServerError();
    }
}
