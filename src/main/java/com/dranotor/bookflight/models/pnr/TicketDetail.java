/*
 * Gson model of one ticket entry for a passenger. It holds two named amounts and a fare as Double,
 * a ticket number, first and last names and an airline code as String, and several fields typed
 * Object. Fields map to JSON keys through @SerializedName, and a key missing from the JSON leaves
 * its field null.
 */
package com.dranotor.bookflight.models.pnr;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketDetail {

    /**
     * Typed Double, so both whole and fractional JSON numbers parse. The same holds for the next
     * two fields.
     */
    @SerializedName("KU")
    @Expose
    private Double kU;
    @SerializedName("LP")
    @Expose
    private Double lP;
    @SerializedName("Fare")
    @Expose
    private Double fare;
    /**
     * Object fields accept any JSON type, and Gson gives a String, Double, Boolean, list or map.
     * Callers must check the runtime type before casting.
     */
    @SerializedName("Reference")
    @Expose
    private Object reference;
    @SerializedName("BookingClass")
    @Expose
    private Object bookingClass;
    @SerializedName("AirlineCode")
    @Expose
    private String airlineCode;
    @SerializedName("Status")
    @Expose
    private Object status;
    @SerializedName("Tatto")
    @Expose
    private Object tatto;
    /**
     * Kept as a String, so any leading zeros in the ticket number are preserved.
     */
    @SerializedName("TicketNumber")
    @Expose
    private String ticketNumber;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("Title")
    @Expose
    private Object title;
    @SerializedName("PassengerType")
    @Expose
    private Object passengerType;

    /**
     * The getter and setter names use capital letters while the field names do not. Gson maps
     * through the fields, so JSON parsing does not depend on these names.
     */
    public Double getKU() {
        return kU;
    }

    public void setKU(Double kU) {
        this.kU = kU;
    }

    public Double getLP() {
        return lP;
    }

    public void setLP(Double lP) {
        this.lP = lP;
    }

    public Double getFare() {
        return fare;
    }

    public void setFare(Double fare) {
        this.fare = fare;
    }

    public Object getReference() {
        return reference;
    }

    public void setReference(Object reference) {
        this.reference = reference;
    }

    public Object getBookingClass() {
        return bookingClass;
    }

    public void setBookingClass(Object bookingClass) {
        this.bookingClass = bookingClass;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getTatto() {
        return tatto;
    }

    public void setTatto(Object tatto) {
        this.tatto = tatto;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public Object getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(Object passengerType) {
        this.passengerType = passengerType;
    }

}
