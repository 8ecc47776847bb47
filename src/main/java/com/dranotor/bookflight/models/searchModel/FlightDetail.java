/*
 * Carries one segment's data as Gson reads it, with departure and arrival each given twice: as
 * full date-time text and as short "HH:mm" text. Both forms come from the reply and are not
 * derived from each other here. It is Serializable, so it is written out together with an object
 * that holds it, and any field the reply leaves out stays null.
 */
package com.dranotor.bookflight.models.searchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One flight (segment) of a FlightGroup in the search results: number, carrier, aircraft, airports
 * and times.
 */
public class FlightDetail implements Serializable {

    /**
     * Fixed id, so a serialized segment reads back under this class; changing it makes earlier
     * serialized forms fail to load.
     */
    private final static long serialVersionUID = -1405321694786236702L;

    /**
     * Flight id, sent back as TransporterInfo.Id when booking.
     */
    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Text, so flight numbers with letters or leading zeros keep their form.
     */
    @SerializedName("FlightNumber")
    @Expose
    private String flightNumber;
    /**
     * Airline code of the selling carrier.
     */
    @SerializedName("MarketingCarrier")
    @Expose
    private String marketingCarrier;
    /**
     * Stored as text as received, and may be null.
     */
    @SerializedName("Aircraft")
    @Expose
    private String aircraft;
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
     * "yyyy-MM-ddTHH:mm:ss", local time of the airport.
     */
    @SerializedName("DepartureDateTime")
    @Expose
    private String departureDateTime;
    /**
     * "HH:mm".
     */
    @SerializedName("DepartureTime")
    @Expose
    private String departureTime;
    /**
     * Paired with ArrivalTime in the same way as DepartureDateTime with DepartureTime, and neither
     * is checked against the other.
     */
    @SerializedName("ArrivalDateTime")
    @Expose
    private String arrivalDateTime;
    /**
     * From a value ending in "T07:05:00" the short form would read "07:05", but it is taken from
     * the reply rather than cut here.
     */
    @SerializedName("ArrivalTime")
    @Expose
    private String arrivalTime;
    /**
     * Flight time, "HH:mm".
     */
    @SerializedName("Duration")
    @Expose
    private String duration;

    /**
     * Treat the id as opaque: it is only echoed back to the server, never parsed.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getMarketingCarrier() {
        return marketingCarrier;
    }

    public void setMarketingCarrier(String marketingCarrier) {
        this.marketingCarrier = marketingCarrier;
    }

    public String getAircraft() {
        return aircraft;
    }

    public void setAircraft(String aircraft) {
        this.aircraft = aircraft;
    }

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

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public void setDepartureDateTime(String departureDateTime) {
        this.departureDateTime = departureDateTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public void setArrivalDateTime(String arrivalDateTime) {
        this.arrivalDateTime = arrivalDateTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    /**
     * "01:45" reads as one hour forty-five minutes, and because it is text, adding or sorting
     * durations needs parsing into minutes first, 1×60+45 = 105.
     */
    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
