/*
 * Relays the outcomes of the domestic-airport request to the listener kept in a static field of
 * GetDomesticAirportsProvider. A response is stored only when it has no error flag and a non-empty
 * result list. Storage runs on the calling thread, followed by a timestamp and the success
 * callback. Any other response sends a fixed failure message to the listener.
 * checkForLatestTimeSTamp starts a new fetch when the stored timestamp is older than the given
 * one.
 */
package com.dranotor.bookflight.controller.domesticcities;

import android.content.Context;
import android.util.Log;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.domesticcities.DomesticAirportsResponse;

import java.util.Calendar;

public class GetDomesticAirportsController {

    private static final String TAG = "GetDomesticAirportsCont";


    public static void analyzeGetDomesticAirportsResponse(DomesticAirportsResponse response,
                                                          Context context) {

        GetDomesticAirportsProvider.OnGetDomesticAirportsListener listener = new GetDomesticAirportsProvider().getOnGetDomesticAirportsListener();

        // The && short-circuits, so a null list fails without size() being called. Example: a
        // response with no error but zero airports still takes the failure branch.
        if (!response.getHasError() && response.getResultObject() != null &&
                response.getResultObject().size() != 0) {
            SharedPrefManager preferenceManager = new SharedPrefManager(context);
            preferenceManager.insertDomesticAirports(response.getResultObject());
            // The timestamp is written after the airports are inserted, as the current time in
            // milliseconds for later comparison.
            preferenceManager.setDomesticAirPortTimeStamp(Calendar.getInstance().getTimeInMillis());
            // When no listener is set, the airports are still stored.
            if (listener != null)
                listener.onGetDomesticAirportsSuccess();

        } else {
            // The failure text is a fixed user-facing string, not the response's own message.
            if (listener != null)
                listener.onGetDomesticAirportsFailed("با عرض پوزش، مشکلی پیش آمده است.");
        }
    }

    public static void analyzeGetDomesticAirportsFailed(String message) {
        GetDomesticAirportsProvider.OnGetDomesticAirportsListener listener = new GetDomesticAirportsProvider().getOnGetDomesticAirportsListener();
        if (listener != null) {
            listener.onGetDomesticAirportsFailed(message);
        }
    }

    public static void analyzeGetDomesticAirportsServerError() {
        GetDomesticAirportsProvider.OnGetDomesticAirportsListener listener = new GetDomesticAirportsProvider().getOnGetDomesticAirportsListener();
        if (listener != null) {
            listener.onGetDomesticAirportsServerError();
        }
    }

    public static void checkForLatestTimeSTamp(Context context, Long timeStamp) {
        Log.d(TAG, "checkForLatestTimeSTamp ");
        SharedPrefManager preferenceManager = new SharedPrefManager(context);
        // timeStamp is unboxed here and must be non-null and in milliseconds. The refetch happens
        // only when the stored value is strictly smaller.
        if ((preferenceManager.getDomesticAirportTimeStamp()) < (timeStamp)) {
            refreshDomesticAirports(context);
        }
    }

    private static void refreshDomesticAirports(Context context) {
        new GetDomesticAirportsProvider().getDomesticAirportsAction(context);
    }
}
