/*
 * Holds the one airline-name listener in a static field shared by every instance, so the
 * controller can reach it through any new instance. getDomesticAirlineNameAction sets the API
 * client's base URL and asks RetrofitRequests for the names; the results return through
 * GetDomesticAirlineNameController. loadJSONFromAsset reads a bundled asset file into a string.
 */
package com.dranotor.bookflight.controller.domesticcities;

import android.content.Context;
import android.os.Build;

import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class GetDomesticAirlineNameProvider {

    public interface GetDomesticAirlineNameListener {
        void onGetDomesticAirlineNameSuccess();
        void onGetDomesticAirlineNameFailed(String message);
        void onGetDomesticAirlineNameServerError();
    }

    /**
     * Static and single-valued: setting a listener replaces the previous one for all instances,
     * and setting null makes the controller skip its callbacks.
     */
    private static GetDomesticAirlineNameListener listener;

    public GetDomesticAirlineNameListener getListener() {
        return listener;
    }

    public void setGetDomesticAirlineNameListener(GetDomesticAirlineNameListener listener) {
        GetDomesticAirlineNameProvider.listener = listener;
    }

    public void getDomesticAirlineNameAction(Context context) {
        // This runs before RetrofitRequests is used, so the URL change is in place before the
        // request starts.
        ApiClient.modifyBaseAPIUrl("https://flights.example/api/flight/");
        RetrofitRequests
                .getInstance(context)
                .getDomesticAirlineNames(context);
    }

    public String loadJSONFromAsset(Context mContext) {
        String json;
        try {
            InputStream is = mContext.getAssets().open("provinces.json");
            // The buffer size comes from available(), and the buffer is filled by a single read
            // call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            // Both branches decode as UTF-8. The string-name form can throw
            // UnsupportedEncodingException, an IOException that the catch below handles.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                json = new String(buffer, StandardCharsets.UTF_8);
            } else {
                json = new String(buffer, "UTF-8");
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
