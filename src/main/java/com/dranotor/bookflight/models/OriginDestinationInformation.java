package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.io.Serializable;

/**
 * One leg of a flight search: where from, where to and the departure date. FlightListProvider
 * builds one per leg into FlightRequest.OriginDestinationInformations, and the booking repeats the
 * chosen leg in TransporterInfo.
 */
public class OriginDestinationInformation implements Serializable {

    private static final long serialVersionUID = 6610386315931771523L;

    @SerializedName("Origin")
    @Expose
    private Origin origin;
    @SerializedName("Destination")
    @Expose
    private Origin destination;
    /**
     * Gregorian "yyyy-M-dT00:00:00", as FlightListProvider writes it.
     */
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;
    /**
     * The same date as picked on the Persian calendar, for the multi-destination screens. Transient:
     * it is never sent to the server and is not kept by Java serialization.
     */
    private transient PersianCalendar departurePersianCalendar;

    public Origin getOrigin() {
        return origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public Origin getDestination() {
        return destination;
    }

    public void setDestination(Origin destination) {
        this.destination = destination;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public PersianCalendar getDeparturePersianCalendar() {
        return departurePersianCalendar;
    }

    public void setDeparturePersianCalendar(PersianCalendar departurePersianCalendar) {
        this.departurePersianCalendar = departurePersianCalendar;
    }
}
