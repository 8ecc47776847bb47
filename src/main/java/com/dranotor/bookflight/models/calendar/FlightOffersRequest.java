/*
 * Request body for flight offers on one route; origin and destination start as empty strings, not
 * null.
 */
package com.dranotor.bookflight.models.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FlightOffersRequest {
    @SerializedName("Origin")
    @Expose
    public String origin="";

    @SerializedName("Destination")
    @Expose
    public String destination="";

}
