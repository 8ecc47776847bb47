/*
 * Holds one group of flights within a search result, as Gson maps it from JSON: each field's
 * @SerializedName gives its JSON key, and @Expose marks it for Gson instances built to require
 * that annotation. Most members are plain getters and setters. The class-type methods all read the
 * single-letter classType code and run it through the same fixed letter sets to give an English
 * label, a Persian label or one of four boolean category checks. clone() makes a shallow copy, so
 * a copy and its source share the flightDetails list and its FlightDetail objects.
 */
package com.dranotor.bookflight.models.searchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Cloneable is what lets super.clone() in clone() return a copy instead of throwing
 * CloneNotSupportedException.
 */
public class FlightGroup implements Cloneable {

    @SerializedName("ArrivalTime")
    @Expose
    private String arrivalTime;
    @SerializedName("Index")
    @Expose
    private String index;
    @SerializedName("InternalId")
    @Expose
    private String internalId;
    @SerializedName("Reference")
    @Expose
    private String reference;
    @SerializedName("AirlineCode")
    @Expose
    private String airlineCode;
    @SerializedName("AirlineName")
    @Expose
    private String airlineName;
    @SerializedName("Origin")
    @Expose
    private String origin;
    @SerializedName("Destination")
    @Expose
    private String destination;
    /**
     * Boxed, so it stays null when the JSON omits the key, and unboxing that null in arithmetic
     * throws NullPointerException.
     */
    @SerializedName("DurationTotalMinutes")
    @Expose
    private Integer durationTotalMinutes;
    @SerializedName("Duration")
    @Expose
    private String duration;
    /**
     * Kept as text, so any numeric comparison on the stop count needs parsing first.
     */
    @SerializedName("NumberOfStops")
    @Expose
    private String numberOfStops;

    /**
     * Filled from the DepartureTime key; the class has a getter but no setter for it, so inside
     * this class only field-level deserialization writes it.
     */
    @SerializedName("DepartureTime")
    @Expose
    private String departure_time;
    @SerializedName("DepartureDate")
    @Expose
    private String departureDate;
    @SerializedName("Departure")
    @Expose
    private String departure;
    @SerializedName("Arrival")
    @Expose
    private String arrival;
    /**
     * Single-letter code read by getClassTypeName, getPersianClassTypeName and the is* checks;
     * String.equals is case-sensitive, so only exact upper-case matches of the listed letters map
     * to a category.
     */
    @SerializedName("ClassType")
    @Expose
    private String classType;
    /**
     * Server-supplied label that getClassTypeName and getPersianClassTypeName return only when
     * classType is non-null and matches none of the known letters; _getClassTypeName returns it in
     * every case.
     */
    @SerializedName("ClassTypeName")
    @Expose
    private String classTypeName;
    @SerializedName("OriginLocalName")
    @Expose
    private String originLocalName;
    @SerializedName("DestinationLocalName")
    @Expose
    private String destnationLocalName;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("StatusName")
    @Expose
    private String statusName;
    /**
     * The JSON key Class cannot be a field name because class is a Java keyword, and
     * Object.getClass() is final, so the field and its accessors carry underscores.
     */
    @SerializedName("Class")
    @Expose
    private String _class;
    /**
     * Starts as an empty list, and Gson runs the implicit no-argument constructor, so a group
     * whose JSON lacks FlightDetails returns an empty list rather than null; setFlightDetails can
     * still store null.
     */
    @SerializedName("FlightDetails")
    @Expose
    private List<FlightDetail> flightDetails = new ArrayList<>();

    /**
     * @return The arrivalTime
     */
    public String getArrivalTime() {
        return arrivalTime;
    }

    /**
     * @param arrivalTime The arrivalTime
     */
    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    /**
     * @return The index
     */
    public String getIndex() {
        return index;
    }

    /**
     * @param index The Index
     */
    public void setIndex(String index) {
        this.index = index;
    }

    /**
     * @return The internalId
     */
    public String getInternalId() {
        return internalId;
    }

    /**
     * @param internalId The InternalId
     */
    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    /**
     * @return The reference
     */
    public String getReference() {
        return reference;
    }

    /**
     * @param reference The Reference
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * @return The airlineCode
     */
    public String getAirlineCode() {
        return airlineCode;
    }

    /**
     * @param airlineCode The AirlineCode
     */
    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    /**
     * @return The airlineName
     */
    public String getAirlineName() {
        return airlineName;
    }

    /**
     * @param airlineName The AirlineName
     */
    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    /**
     * @return The origin
     */
    public String getOrigin() {
        return origin;
    }

    /**
     * @param origin The Origin
     */
    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * @return The destination
     */
    public String getDestination() {
        return destination;
    }

    /**
     * @param destination The Destination
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

    /**
     * @return The durationTotalMinutes
     */
    public Integer getDurationTotalMinutes() {
        return durationTotalMinutes;
    }

    /**
     * @param durationTotalMinutes The DurationTotalMinutes
     */
    public void setDurationTotalMinutes(Integer durationTotalMinutes) {
        this.durationTotalMinutes = durationTotalMinutes;
    }

    /**
     * @return The duration
     */
    public String getDuration() {
        return duration;
    }

    /**
     * @param duration The Duration
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    /**
     * @return The numberOfStops
     */
    public String getNumberOfStops() {
        return numberOfStops;
    }

    /**
     * @param numberOfStops The NumberOfStops
     */
    public void setNumberOfStops(String numberOfStops) {
        this.numberOfStops = numberOfStops;
    }

    /**
     * @return The departure
     */
    public String getDeparture() {
        return departure;
    }

    /**
     * @param departure The Departure
     */
    public void setDeparture(String departure) {
        this.departure = departure;
    }

    /**
     * @return The arrival
     */
    public String getArrival() {
        return arrival;
    }

    /**
     * @param arrival The Arrival
     */
    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    /**
     * @return The _class
     */
    public String getClass_() {
        return _class;
    }

    /**
     * @param _class The Class
     */
    public void setClass_(String _class) {
        this._class = _class;
    }

    /**
     * @return The classType
     */
    public String getClassType() {
        return classType;
    }

    /**
     * @param classType The ClassType
     */
    public void setClassType(String classType) {
        this.classType = classType;
    }

    /**
     * Returns the raw server label, skipping the letter mapping that getClassTypeName applies.
     */
    public String _getClassTypeName() {
        return classTypeName;
    }

    /**
     * Tests classType against fixed letter sets in order: economy letters, then premium, then
     * business, then F. Example: "C" gives "Business"; an unlisted letter such as "K" falls
     * through to classTypeName, which may itself be null; a null classType gives an empty string.
     */
    public String getClassTypeName() {
        // This if has no braces; the final else below pairs with it, so that else handles only
        // classType == null.
        if (classType != null)
            if (classType.equals("Y") || classType.equals("W") || classType.equals("M") || classType.equals("E") || classType.equals("Z") || classType.equals("N")) {
                return "Economy";
            } else if (classType.equals("S") || classType.equals("W")) {
                return "Premium";
            } else if (classType.equals("B") || classType.equals("C")) {
                return "Business";
            } else if (classType.equals("F")) {
                return "First Class";
            }
            else
                return classTypeName;
        else return "";
    }

    /**
     * Uses the same letter sets and order as getClassTypeName but returns Persian labels; the null
     * check comes first as an early return of an empty string, and unknown letters again fall back
     * to classTypeName.
     */
    public String getPersianClassTypeName() {
        if (classType == null) return "";
        if (classType.equals("Y") || classType.equals("W") || classType.equals("M") || classType.equals("E") || classType.equals("Z") || classType.equals("N")) {
            return "اکونومی";
        } else if (classType.equals("S") || classType.equals("W")) {
            return "پرمیوم";
        } else if( classType.equals("B") || classType.equals("C")) {
            return "بیزینس";
        }else if(classType.equals("F"))
        {
            return "فرست کلاس";
        }
        else
            return classTypeName;
    }

    /**
     * A missing classType counts as economy here, while getClassTypeName returns an empty string
     * for that same group.
     */
    public boolean isEconomy(){
        if(classType == null) return true;
        return (classType.equals("Y") || classType.equals("W") || classType.equals("M") || classType.equals("E") || classType.equals("Z") || classType.equals("N"));
    }

    /**
     * True for B or C, the letters getClassTypeName labels "Business"; null gives false.
     */
    public boolean isBusiness(){
        if(classType == null) return false;
        return (classType.equals("B") || classType.equals("C"));
    }

    /**
     * Only the exact code F matches; null gives false.
     */
    public boolean isFirstClass(){
        if(classType == null) return false;
        return (classType.equals("F"));
    }

    /**
     * True for S or W; null gives false.
     */
    public boolean isPremium(){
        if(classType == null) return false;
        return (classType.equals("S") || classType.equals("W"));
    }

    /**
     * @param classTypeName The ClassTypeName
     */
    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The Status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The statusName
     */
    public String getStatusName() {
        return statusName;
    }

    /**
     * @param statusName The StatusName
     */
    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    /**
     * @return The flightDetails
     */
    public List<FlightDetail> getFlightDetails() {
        return flightDetails;
    }

    /**
     * @param flightDetails The FlightDetails
     */
    public void setFlightDetails(List<FlightDetail> flightDetails) {
        this.flightDetails = flightDetails;
    }

    /**
     * Shallow copy through Object.clone(): the shared strings and Integer cannot change, but the
     * flightDetails list is the same object, so adding or removing details on the copy also
     * changes the original unless a new list is set on the copy first.
     */
    @Override
    public FlightGroup clone() throws CloneNotSupportedException {
        return (FlightGroup) super.clone();
    }

    public String getDepartureTime() {
        return departure_time;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

}
