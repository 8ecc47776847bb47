/*
 * Starts the domestic-airport request and keeps the single result listener in a static field.
 * Because the field is static, GetDomesticAirportsController reaches the listener through any new
 * instance. getDomesticAirportsAction sets a relative path on the API client and then calls
 * RetrofitRequests.getDomesticCities; the results return through the controller.
 */
package com.dranotor.bookflight.controller.domesticcities;

import android.content.Context;

import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class GetDomesticAirportsProvider {

    public interface OnGetDomesticAirportsListener {
        void onGetDomesticAirportsSuccess();
        void onGetDomesticAirportsFailed(String message);
        void onGetDomesticAirportsServerError();
    }

    /**
     * Shared by all instances. A later set replaces the earlier listener, and null stops the
     * controller's callbacks.
     */
    private static OnGetDomesticAirportsListener onGetDomesticAirportsListener;

    public void getDomesticAirportsAction (Context context) {
        // Unlike the airline provider, this passes a relative path to changeUrl rather than a full
        // base URL to modifyBaseAPIUrl.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests
                .getInstance(context)
                .getDomesticCities(context);
    }

    public void setOnGetDomesticAirportsListener(OnGetDomesticAirportsListener onGetDomesticAirportsListener) {
        GetDomesticAirportsProvider.onGetDomesticAirportsListener = onGetDomesticAirportsListener;
    }

    public OnGetDomesticAirportsListener getOnGetDomesticAirportsListener() {
        return onGetDomesticAirportsListener;
    }

}
