/*
 * Hands flight search results and failures to the listener registered on FlightListProvider.
 * analyzeFlightList delivers the result list, flightsFailed turns a status code into one of two
 * error callbacks, and flightsNotReceived logs and reports that nothing came back.
 */
package com.dranotor.bookflight.controller;

import android.util.Log;

import com.dranotor.bookflight.models.searchModel.Searches;

public class FlightListController {

    private static final String TAG = "FlightListController";

    public static void analyzeFlightList(Searches flightList) {

            FlightListProvider.FlightListListener listener = new FlightListProvider().getListener();
            // With a listener, the list goes to onListSuccess as received, even if it carries an
            // error message; the error checks below run only when no listener is set.
            if (listener != null) {
                listener.onListSuccess(flightList);
            } else {
                if (flightList.getErrorMessage() != null)
                    Log.d(TAG, "analyzeFlightList: " + flightList.getErrorMessage());
                else {
                    flightsFailed(600);
                }
            }

    }


    public static void flightsFailed(int flightsStatusCode) {
        FlightListProvider.FlightListListener listener = new FlightListProvider().getListener();
            if (listener != null) {
                // Only 500 and 600 are handled; any other code calls no callback.
                switch (flightsStatusCode) {
                    case 500:
                        listener.onFlightServerError();
                        break;
                    case 600:
                        // Code 600 passes this fixed message text rather than any text from the
                        // server.
                        listener.onListHasError("با عرض پوزش، مشکلی پیش آمده است.");
                        break;


                }
            }
        }
    public static void flightsNotReceived() {
        Log.d(TAG, "flightsNotReceived ");
        FlightListProvider.FlightListListener listener = new FlightListProvider().getListener();

        // Does nothing beyond the log line when no listener is registered.
        if (listener != null)
            listener.onFlightsNotReceived();

    }


}
