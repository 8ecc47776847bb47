/*
 * Groups a TransporterInfo with its passenger list and the reservation, refund and owner
 * identifiers for one booking, all bound to JSON keys by Gson. The only constructor seeds the list
 * with a single Passenger carrying a given total price, so an instance built in code starts with
 * exactly one passenger until setPassengers replaces the list.
 */
package com.dranotor.bookflight.models.bookModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransporterPassengersInfo implements Serializable
{

    @SerializedName("TransporterInfo")
    @Expose
    private TransporterInfo transporterInfo;
    @SerializedName("Passengers")
    @Expose
    private List<Passenger> passengers = new ArrayList<Passenger>();
    @SerializedName("RefundMethodType")
    @Expose
    private Integer refundMethodType;
    @SerializedName("ReservationId")
    @Expose
    private String reservationId;
    @SerializedName("OwnerCompanyId")
    @Expose
    private String ownerCompanyId;
    @SerializedName("SystemKey")
    @Expose
    private String systemKey;
    @SerializedName("ReservationMethodType")
    @Expose
    private Integer reservationMethodType;


    /**
     * Unboxes the Integer field to int, so refundMethodType must be set first; while it is null
     * this throws NullPointerException.
     */
    public int getRefundMethodType() {
        return refundMethodType;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public String getOwnerCompanyId() {
        return ownerCompanyId;
    }

    public void setOwnerCompanyId(String ownerCompanyId) {
        this.ownerCompanyId = ownerCompanyId;
    }

    public String getSystemKey() {
        return systemKey;
    }

    public void setSystemKey(String systemKey) {
        this.systemKey = systemKey;
    }

    public Integer getReservationMethodType() {
        return reservationMethodType;
    }

    public void setReservationMethodType(Integer reservationMethodType) {
        this.reservationMethodType = reservationMethodType;
    }

    /**
     * For example, new TransporterPassengersInfo(1500) leaves passengers holding one Passenger
     * whose total price is 1500.
     */
    public TransporterPassengersInfo(long totalPrice) {
        Passenger passenger = new Passenger();
        passenger.setTotalPrice(totalPrice);
        passengers.add(passenger);
    }

    public TransporterInfo getTransporterInfo() {
        return transporterInfo;
    }

    public void setTransporterInfo(TransporterInfo transporterInfo) {
        this.transporterInfo = transporterInfo;
    }

    public List<Passenger> getPassengers() {
        // Returns the stored list itself, so adding to it changes this object.
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public void setRefundMethodType(Integer refundMethodType) {
        this.refundMethodType = refundMethodType;
    }

}
