/*
 * Holds a booking preview that Gson maps to and from JSON keys such as TransporterInfo, Passengers
 * and ReservationId, and that Java serialization can also carry. No method checks or derives
 * anything; each getter returns its field and each setter stores its argument, so any field stays
 * null until set or filled by deserialization.
 */
package com.dranotor.bookflight.models.CalculateResponse;

import com.dranotor.bookflight.models.bookModel.Passenger;
import com.dranotor.bookflight.models.bookModel.TransporterInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BookPreviewObject implements Serializable
{

    @SerializedName("TransporterInfo")
    @Expose
    private TransporterInfo transporterInfo;
    @SerializedName("Passengers")
    @Expose
    private List<Passenger> passengers = null;
    @SerializedName("SystemKey")
    @Expose
    private Object systemKey;
    @SerializedName("ReservationMethodType")
    @Expose
    private Integer reservationMethodType;
    @SerializedName("ReservationId")
    @Expose
    private Object reservationId;
    private final static long serialVersionUID = 4841300583913548560L;

    public TransporterInfo getTransporterInfo() {
        return transporterInfo;
    }

    public void setTransporterInfo(TransporterInfo transporterInfo) {
        this.transporterInfo = transporterInfo;
    }

    public List<Passenger> getPassengers() {
        return passengers;
    }

    public void setPassengers(List<Passenger> passengers) {
        this.passengers = passengers;
    }

    public Object getSystemKey() {
        return systemKey;
    }

    public void setSystemKey(Object systemKey) {
        this.systemKey = systemKey;
    }

    public Integer getReservationMethodType() {
        return reservationMethodType;
    }

    public void setReservationMethodType(Integer reservationMethodType) {
        this.reservationMethodType = reservationMethodType;
    }

    public Object getReservationId() {
        return reservationId;
    }

    public void setReservationId(Object reservationId) {
        this.reservationId = reservationId;
    }

}
