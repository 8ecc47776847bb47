/*
 * Turns the outcomes of the airline-name request into stored preferences and calls to the listener
 * kept in a static field of GetDomesticAirlineNameProvider. A successful list is saved on a
 * background thread together with the current time, and the listener is then called on the main
 * thread. Failures and server errors go straight to the listener on the caller's thread.
 * checkForLatestTimeStamp compares the stored time with the one it is given and starts a new fetch
 * through the provider when the stored one is older.
 */
package com.dranotor.bookflight.controller.domesticcities;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.domesticcities.DomesticResultObject;

import java.util.Calendar;
import java.util.List;

public class GetDomesticAirlineNameController {

    private static final String TAG = "DomesticAirlineNameCont";

    /**
     * The listener is read before the thread starts. A fresh provider instance reads the shared
     * static field, so this is the listener most recently set on any instance.
     */
    public static void analyzeGetDomesticAirlineNameResponse(final List<DomesticResultObject> resultObjectList,
                                                             Context context) {
        GetDomesticAirlineNameProvider.GetDomesticAirlineNameListener listener = new GetDomesticAirlineNameProvider().getListener();
        final SharedPrefManager preferenceManager = new SharedPrefManager(context);

        // Preferences are written on a new thread and the listener is notified on the main thread
        // once they are written, so onGetDomesticAirlineNameSuccess sees the stored list.
        new Thread(() -> {
            preferenceManager.setDomesticAirlineNamesList(resultObjectList);
            preferenceManager.setDomesticAirlineNamesExistence();
            // The current device time in milliseconds; checkForLatestTimeStamp later compares it
            // against timeStamp.
            preferenceManager.setDomesticAirlineNamesTimeStamp(Calendar.getInstance().getTimeInMillis());
            // With no listener registered, the list is still stored, but nobody is notified.
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(listener::onGetDomesticAirlineNameSuccess);
            }
        }).start();
    }

    public static void analyzeGetDomesticAirlineNameFailed(String result) {
        GetDomesticAirlineNameProvider.GetDomesticAirlineNameListener listener = new GetDomesticAirlineNameProvider().getListener();
        if (listener != null) {
            listener.onGetDomesticAirlineNameFailed(result);
        }
    }

    public static void analyzeGetDomesticAirlineNameServerError() {
        GetDomesticAirlineNameProvider.GetDomesticAirlineNameListener listener = new GetDomesticAirlineNameProvider().getListener();
        if (listener != null) {
            listener.onGetDomesticAirlineNameServerError();
        }
    }

    public static void checkForLatestTimeStamp(Context context, Long timeStamp) {
        Log.d(TAG, "checkForLatestTimeStamp: ");
        SharedPrefManager preferenceManager = new SharedPrefManager(context);
        // timeStamp must be non-null because it is unboxed here, and it must be in milliseconds to
        // match the stored value. Example: stored 1000 and given 2000 triggers a refresh; equal
        // values do not.
        if (preferenceManager.getDomesticAirlineNamesTimeStamp() < timeStamp) {
            refreshDomesticAirlineNames(context);
        }
    }

    private static void refreshDomesticAirlineNames(Context context) {
        new GetDomesticAirlineNameProvider().getDomesticAirlineNameAction(context);
    }
}
