/*
 * Handles the outcome of the international airports request and decides when to fetch it again. A
 * response is usable only when its error flag is false and its result list is non-empty. Usable
 * results are stored through SharedPrefManager together with the current time, on the calling
 * thread. The listener held statically by GetInternationalAirportsProvider is then told of
 * success. Failures, unusable responses and server errors are only forwarded to that listener.
 * checkForLatestTimeStamp refetches through the provider when the stored time is older than the
 * given modification time.
 */
package com.dranotor.bookflight.controller.internationalairports;

import android.content.Context;
import android.util.Log;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.InternationalCity.InternationalAirportsResponse;

import java.util.Calendar;

public class GetInternationalAirportsController {
    private static final String TAG ="GetInternationalAirport";
    public static void analyzeGetInternationalAirportsResponse(InternationalAirportsResponse response, Context context) {
        GetInternationalAirportsProvider.OnGetInternationalAirportsListener listener = new GetInternationalAirportsProvider().getOnGetInternationalAirportsListener();
        
        // The null check runs before size(), so a null list is reported as a failure instead of
        // being dereferenced. A list of 0 airports is handled the same way, with a fixed
        // user-facing message.
        if (response.getHasError() || response.getResultObject() == null || response.getResultObject().size() == 0) {
            if (listener != null) {
                listener.onGetInternationalAirportsFailed("با عرض پوزش، مشکلی پیش آمده است.");
            }
        } else {
            SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            sharedPrefManager.insertInternationalAirports(response.getResultObject());
            // The save time is written after the airports are inserted, so it marks the data just
            // stored and becomes the value that checkForLatestTimeStamp compares.
            sharedPrefManager.setInternationalAirPortTimeStamp(Calendar.getInstance().getTimeInMillis());
            if (listener != null) {
                listener.onGetInternationalAirportsSuccess();
            }

        }
    }
    
    public static void analyzeGetInternationalAirportsFailed(String message) {
        GetInternationalAirportsProvider.OnGetInternationalAirportsListener listener = new GetInternationalAirportsProvider().getOnGetInternationalAirportsListener();
        if (listener != null) {
            listener.onGetInternationalAirportsFailed(message);
        }
    }

    public static void analyzeGetInternationalAirportsServerError() {
        GetInternationalAirportsProvider.OnGetInternationalAirportsListener listener = new GetInternationalAirportsProvider().getOnGetInternationalAirportsListener();
        if (listener != null) {
            listener.onGetInternationalAirportsServerError();
        }
    }
    private static void refreshInternationalAirports(Context context) {
        Log.d(TAG,"refreshInternationalAirports ");

        GetInternationalAirportsProvider provider = new GetInternationalAirportsProvider();
        provider.getGetInternationalAirportsAction(context);
    }
    public static void checkForLatestTimeStamp(Context context,Long lastModified){
        Log.d(TAG,"checkForLatestTimeSTamp ");
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        Long currentSavedAirPortTimeStamp = sharedPrefManager.getInternationalAirportTimeStamp();
        // The check is strictly older: saved 1000 against lastModified 2000 triggers a refetch,
        // while equal times do not. A null lastModified would fail when unboxed.
        if(currentSavedAirPortTimeStamp < lastModified){
            refreshInternationalAirports(context);
        }
    }
}
