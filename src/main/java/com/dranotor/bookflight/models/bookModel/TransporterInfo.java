/*
 * Holds one carrier's details for a booking, mapped to and from PascalCase JSON keys by Gson
 * through @SerializedName and @Expose, and Serializable so it can travel inside other Serializable
 * models. Airline code, flight class, aircraft name, id and an OriginDestinationInformation are
 * plain fields. Setting the airline code through its setter also copies it into the transporter
 * id, so the two stay equal when the object is built in code.
 */
package com.dranotor.bookflight.models.bookModel;

import com.dranotor.bookflight.models.OriginDestinationInformation;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransporterInfo implements Serializable
{

    @SerializedName("AirlineCode")
    @Expose
    private String airlineCode;
    @SerializedName("TransporterId")
    @Expose
    private String transporterId;
    @SerializedName("FlightClass")
    @Expose
    private String flightClass;
    @SerializedName("AircraftName")
    @Expose
    private String aircraftName;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("OriginDestinationInformation")
    @Expose
    private OriginDestinationInformation originDestinationInformation;

    public String getTransporterId() {
        return transporterId;
    }

    // the transporter id always mirrors the airline code; the argument is ignored
    public void setTransporterId(String transporterId) {
        // Reads airlineCode through its getter at call time, so a call made before any airline
        // code is set stores null.
        this.transporterId = getAirlineCode();
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
        // Must stay after the assignment above, because setTransporterId reads airlineCode back.
        // Gson fills fields by reflection without calling setters, so a parsed TransporterId keeps
        // its JSON value.
        setTransporterId(airlineCode);
    }

    public String getFlightClass() {
        return flightClass;
    }

    public void setFlightClass(String flightClass) {
        this.flightClass = flightClass;
    }

    public String getAircraftName() {
        return aircraftName;
    }

    public void setAircraftName(String aircraftName) {
        this.aircraftName = aircraftName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public OriginDestinationInformation getOriginDestinationInformation() {
        return originDestinationInformation;
    }

    public void setOriginDestinationInformation(OriginDestinationInformation originDestinationInformation) {
        this.originDestinationInformation = originDestinationInformation;
    }

}
