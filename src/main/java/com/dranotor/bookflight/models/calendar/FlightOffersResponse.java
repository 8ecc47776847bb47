/*
 * Response for flight offers that adds a FlightOffersResultObject, read from the JSON key
 * ResultObject, to the fields inherited from BaseResponse; it stays null if the key is absent.
 */
package com.dranotor.bookflight.models.calendar;

import com.dranotor.bookflight.models.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightOffersResponse extends BaseResponse{
    @SerializedName("ResultObject")
    @Expose
    private FlightOffersResultObject flightOffersResultObject;

    public FlightOffersResultObject getFlightOffersResultObject() {
        return flightOffersResultObject;
    }

    public void setFlightOffersResultObject(FlightOffersResultObject flightOffersResultObject) {
        this.flightOffersResultObject = flightOffersResultObject;
    }
}
