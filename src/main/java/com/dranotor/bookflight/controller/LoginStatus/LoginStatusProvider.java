/*
 * Keeps the login-status listener in a public static field, shared by every instance and read by
 * LoginStatusController, and starts the status request.
 */
package com.dranotor.bookflight.controller.LoginStatus;

import android.content.Context;

import com.dranotor.bookflight.models.UserLoginStatus.UserLoginStatusResponse;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class LoginStatusProvider {
    public static LoginStatusListener listener;

    public LoginStatusListener getListener() {
        return listener;
    }

    public void setListener(LoginStatusListener listener) {
        // Writes the static field through the instance, so the new listener replaces the old one
        // for every provider instance.
        this.listener = listener;
    }

    public void getUserLoginStatus(final Context context) {
        // The account path goes to ApiClient.changeUrl before the request is issued.
        ApiClient.changeUrl("api/account/");
        RetrofitRequests.getInstance(context).getUserLoginStatus();
    }

    public interface LoginStatusListener {
        public void onSuccessLoginStatus(UserLoginStatusResponse userLoginStatusResponse);

        public void onFailedLoginStatus(String message);
    }
}
