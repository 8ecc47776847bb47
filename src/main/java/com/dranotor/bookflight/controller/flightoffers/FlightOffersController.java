/*
 * Routes flight-offer outcomes to the listener kept in a static field of FlightOffersProvider. A
 * response counts as success only when it has no error and a non-empty offer list. An error
 * response reaches the failure callback only when its message text passes Utils.isStringValid.
 * Nothing is delivered while no listener is registered.
 */
package com.dranotor.bookflight.controller.flightoffers;

import android.content.Context;

import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.calendar.FlightOffersResponse;

public class FlightOffersController {
    public static void analyzeFlightOffersResponse(Context context, FlightOffersResponse response) {
        FlightOffersProvider.FlightOffersListener listener =  new FlightOffersProvider().getListener();
        if(listener != null) {
            // A response with no error but a null or empty offer list produces no callback at all.
            if(!response.getHasError()) {

                    if(response.getFlightOffersResultObject() != null &&
                            response.getFlightOffersResultObject().getFlightOffers() != null &&
                            response.getFlightOffersResultObject().getFlightOffers().size() != 0){
                        listener.onFlightOffersSuccess(response.getFlightOffersResultObject());
                    }

            } else {
                // An error response whose message fails Utils.isStringValid also produces no
                // callback.
                if(Utils.isStringValid(response.getMessageText()))
                    listener.onFlightOffersFailed(response.getMessageText());
            }
        }
    }

    /**
     * Passes the message on without checking it, unlike the error branch above.
     */
    public static void analyzeFlightOffersFailed(String message) {
        FlightOffersProvider.FlightOffersListener listener =  new FlightOffersProvider().getListener();
        if(listener != null)
            listener.onFlightOffersFailed(message);
    }

    public static void analyzeFlightOffersServerError() {
        FlightOffersProvider.FlightOffersListener listener =  new FlightOffersProvider().getListener();
        if(listener != null)
            listener.onFlightOffersServerError();

    }
}
