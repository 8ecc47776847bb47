/*
 * Holds the static listener for logo results and starts the logo request. The setter is static, so
 * registering needs no instance.
 */
package com.dranotor.bookflight.controller.LogoController;

import android.content.Context;

import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

import java.util.HashMap;

public class LogoProvider {
    public static OnLogosListener onLogosListener;


    public static void setOnLogosListener(OnLogosListener logosListener) {
        onLogosListener = logosListener;
    }


    public void getLogo(final Context context) {
        // The Flight path goes to ApiClient.changeUrl before getAllLogoes is issued.
        ApiClient.changeUrl("api/Flight/");
        RetrofitRequests.getInstance(context).getAllLogoes();
    }


    public interface OnLogosListener {
        void onLogosReceived(HashMap<String, String> logos);

        void onLogosFailure();
    }

}
