/*
 * Holds one flight as Gson reads it, with the departure given three times: the full
 * DepartureDateTime, the separate DepartureDate and DepartureTime, and DepartureDateTimeString in
 * Persian calendar parts. All three are filled independently from the reply, and nothing here
 * keeps them in step, so a screen that reads one form relies on the server having sent it. A field
 * the reply leaves out stays null.
 */
package com.dranotor.bookflight.models.pnr;

import com.dranotor.bookflight.models.ticket.DateTimeString;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One flight of a ticket or temporary booking: route, times and airline. Serializable, as it
 * travels inside ticket Entity extras and ResultObjectIssue parcels.
 */
public class UserTicketItinerary implements Serializable {

    /**
     * Fixed id, so the itinerary read back from an extra or parcel matches this class; changing it
     * breaks reading forms written before.
     */
    private final static long serialVersionUID = 4630254125063577108L;

    /**
     * Airport codes.
     */
    @SerializedName("Origin")
    @Expose
    private String origin;
    @SerializedName("Destination")
    @Expose
    private String destination;
    /**
     * Date-times are "yyyy-MM-ddTHH:mm:ss"; the screens cut the date and the "HH:mm" out of them.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    /**
     * Cutting the time out of a value such as "...T07:05:00" gives "07:05", and a missing value is
     * null, so check before taking substrings.
     */
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;
    /**
     * Same text form as the departure, and no separate arrival date or time field exists, so
     * screens must cut those from this string.
     */
    @SerializedName("ArrivalDateTime")
    @Expose
    private String arrivalDateTime;
    /**
     * "yyyy-MM-dd" and "HH:mm".
     */
    @SerializedName("DepartureDate")
    @Expose
    private String departureDate;
    /**
     * Sent by the server rather than derived from DepartureDateTime, so the two can differ if the
     * reply is inconsistent.
     */
    @SerializedName("DepartureTime")
    @Expose
    private String departureTime;
    /**
     * The departure split into Persian calendar parts.
     */
    @SerializedName("DepartureDateTimeString")
    @Expose
    private DateTimeString departureDateTimeString;
    /**
     * AirlineId and AirlineCode arrive as separate keys, and this class does not relate one to the
     * other.
     */
    @SerializedName("AirlineId")
    @Expose
    private String airlineId;
    /**
     * The JSON key comes from SerializedName, so renaming the field leaves the wire format
     * unchanged, while renaming its accessors changes every caller.
     */
    @SerializedName("AirlineCode")
    @Expose
    private String airline_code;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    /**
     * Null when the reply omits DepartureDateTimeString, so check before reading its parts.
     */
    public DateTimeString getDepartureDateTimeString() {
        return departureDateTimeString;
    }

    public void setDepartureDateTimeString(DateTimeString departureDateTimeString) {
        this.departureDateTimeString = departureDateTimeString;
    }

    public String getAirlineId() {
        return airlineId;
    }

    public void setAirlineId(String airlineId) {
        this.airlineId = airlineId;
    }

    /**
     * The accessor keeps the field's underscore.
     */
    public String getAirline_code() {
        return airline_code;
    }

    public void setAirline_code(String airline_code) {
        this.airline_code = airline_code;
    }
}
