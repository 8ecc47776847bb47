/*
 * Starts the flight-offers request and holds its only listener in a static field shared by all
 * instances. FlightOfferViewModel registers itself here, and FlightOffersController reads the
 * listener through a new instance to deliver the results.
 */
package com.dranotor.bookflight.controller.flightoffers;

import android.content.Context;

import com.dranotor.bookflight.models.calendar.FlightOffersRequest;
import com.dranotor.bookflight.models.calendar.FlightOffersResultObject;
import com.dranotor.bookflight.rest.ApiClient;
import com.dranotor.bookflight.rest.RetrofitRequests;

public class FlightOffersProvider {
    public interface FlightOffersListener {
        void onFlightOffersSuccess(FlightOffersResultObject flightOffersResultObject);
        void onFlightOffersFailed(String message);
        void onFlightOffersServerError();
    }
    /**
     * Last setter wins: registering a listener replaces the previous one for every instance.
     */
    private static FlightOffersListener listener;

    public FlightOffersListener getListener() {
        return listener;
    }

    public void setFlightOffersListener(FlightOffersListener flightOffersListener) {
        listener = flightOffersListener;
    }

    public void FlightOffersAction(Context context, FlightOffersRequest flightOffersRequest) {
        // The path is set before the request starts. This request goes through getRxTypeInstance,
        // whereas the domestic providers use getInstance.
        ApiClient.changeUrl("api/flight/");
        RetrofitRequests
                .getRxTypeInstance(context)
                .getFlightOffers(context, flightOffersRequest);

    }
}
