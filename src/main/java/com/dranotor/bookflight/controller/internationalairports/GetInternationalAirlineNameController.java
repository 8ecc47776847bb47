/*
 * Handles the outcomes of the international airline names request and decides when to run it
 * again. A received list is written to SharedPrefManager on a background thread, together with an
 * existence flag and the save time. The listener registered on GetInternationalAirlineNameProvider
 * is then called on the main thread. The failure and server-error methods only forward to that
 * listener. checkForLatestTimeStamp starts a new fetch through the provider when the saved copy is
 * older than a server modification time, and the result comes back into these methods.
 */
package com.dranotor.bookflight.controller.internationalairports;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.models.domesticcities.DomesticResultObject;

import java.util.Calendar;
import java.util.List;

public class GetInternationalAirlineNameController {
    public static void analyzeGetInternationalAirlineNameResponse(List<DomesticResultObject> resultObjectList,Context context) {
        Log.e("Response  -->", resultObjectList+"");

        // The listener is read from the provider's static field before the thread starts, so
        // whichever listener is registered at this moment is the one notified.
        GetInternationalAirlineNameProvider.GetInternationalAirlineNameListener listener =
                new GetInternationalAirlineNameProvider().getListener();

        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
            new Thread(() -> {
                sharedPrefManager.setInternationalAirlinesList(resultObjectList);
                sharedPrefManager.setInternationalAirlineNamesExistence();
                sharedPrefManager.setInternationalAirlineNamesTimeStamp(Calendar.getInstance().getTimeInMillis());
                // Posting through a main-looper Handler runs the success callback on the UI
                // thread, and only after all three preference writes have finished.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (listener != null) {
                        listener.onGetInternationalAirlineNameSuccess();
                    }
                });
            }).start();


        Log.e("listener  -->", listener+"");


    }
    public static void analyzeGetInternationalAirlineNameFailed(String message) {
        GetInternationalAirlineNameProvider.GetInternationalAirlineNameListener listener = new GetInternationalAirlineNameProvider().getListener();
        if (listener != null) {
            listener.onGetInternationalAirlineNameFailed(message);
        }
    }
    public static void analyzeGetInternationalAirlineNameServerError() {
        GetInternationalAirlineNameProvider.GetInternationalAirlineNameListener listener = new GetInternationalAirlineNameProvider().getListener();
        if (listener != null) {
            listener.onGetInternationalAirlineNameServerError();
        }
    }
    public static void checkForLatestTimeStamp(Context context,Long lastModified){
        SharedPrefManager sharedPrefManager = new SharedPrefManager(context);
        Long currentSavedAirlineNamesTimeStamp = sharedPrefManager.getInternationalAirlineNamesTimeStamp();
        // Refreshes only when the saved time is strictly earlier: saved 1000 with lastModified
        // 2000 refetches, while equal values do not. lastModified must not be null, because the
        // comparison unboxes it.
        if(currentSavedAirlineNamesTimeStamp < lastModified){
            refreshInternationalAirports(context);
        }
    }

    private static void refreshInternationalAirports(Context context) {
        GetInternationalAirlineNameProvider provider = new GetInternationalAirlineNameProvider();
        provider.getInternationalAirlineNameAction(context);
    }
}
