package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Passenger type counts for a search. The list starts empty rather than null, so a missing JSON
 * key still leaves an empty list.
 */
public class TravelerInfoSummary implements Serializable {

    /**
     * List of one passenger type and the number of passengers for that type.
     */
    @SerializedName("PassengerTypeQuantities")
    @Expose
    private List<PassengerTypeQuantity> passengerTypeQuantities = new ArrayList<>();

    public TravelerInfoSummary() {
    }

    /**
     * List of one passenger type and the number of passengers for that type.
     */
    public List<PassengerTypeQuantity> getPassengerTypeQuantities() {
        return passengerTypeQuantities;
    }

    /**
     * List of one passenger type and the number of passengers for that type.
     */
    public void setPassengerTypeQuantities(List<PassengerTypeQuantity> passengerTypeQuantities) {
        this.passengerTypeQuantities = passengerTypeQuantities;
    }
}
