package com.dranotor.bookflight.models.calendar;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The lowest fare found for one day of a route, shown on the calendar month view.
 */
public class FlightOffer {

    /**
     * Gregorian "yyyy-MM-dd".
     */
    @SerializedName("DepartureDate")
    @Expose
    private String departureDate;
    /**
     * In rial.
     */
    @SerializedName("Price")
    @Expose
    private Long price;

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }
}
