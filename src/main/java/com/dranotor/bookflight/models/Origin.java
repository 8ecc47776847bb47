package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One end of a searched leg, sent as the Origin or Destination of an OriginDestinationInformation
 * (and as a hotel Destination). The multi-destination form also keeps the place's display name
 * here.
 */
public class Origin implements Serializable {

    private static final long serialVersionUID = -4215627317730425119L;

    @SerializedName("LocationCode")
    @Expose
    private String locationCode;
    @SerializedName("IsMultiEndPoint")
    @Expose
    private Boolean isMultiEndPoint = false;
    /**
     * Display name for the multi-destination screens; the server does not read it. A single space
     * marks "not chosen yet", the same marker MultiDestinationRowItem uses for its other fields.
     */
    private String locationName = " ";

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public Boolean getIsMultiEndPoint() {
        return isMultiEndPoint;
    }

    public void setIsMultiEndPoint(Boolean isMultiEndPoint) {
        this.isMultiEndPoint = isMultiEndPoint;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }
}
