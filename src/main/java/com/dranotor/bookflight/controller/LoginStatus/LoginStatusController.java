/*
 * Turns login-status outcomes into calls on the listener held statically by LoginStatusProvider.
 * Each method reads that listener through a new provider and does nothing when none is set.
 */
package com.dranotor.bookflight.controller.LoginStatus;

import com.dranotor.bookflight.models.UserLoginStatus.UserLoginStatusResponse;

public class LoginStatusController {
    public static void succeededLoginStatusResponse(UserLoginStatusResponse userLoginStatusResponse) {
        LoginStatusProvider loginStatusProvider = new LoginStatusProvider();
        LoginStatusProvider.LoginStatusListener listener = loginStatusProvider.getListener();
        if (listener != null) {
            // A response without an error is passed whole to onSuccessLoginStatus. One with
            // HasError true sends only its message text to onFailedLoginStatus.
            if (!userLoginStatusResponse.getHasError())
                listener.onSuccessLoginStatus(userLoginStatusResponse);
            else
                listener.onFailedLoginStatus(userLoginStatusResponse.getMessageText());
        }
    }

    public static void failedLoginStatusResponse(String message) {
        LoginStatusProvider loginStatusProvider = new LoginStatusProvider();
        LoginStatusProvider.LoginStatusListener listener = loginStatusProvider.getListener();
        if (listener != null)
            listener.onFailedLoginStatus("عدم برقراری ارتباط با سرور");
    }
}
