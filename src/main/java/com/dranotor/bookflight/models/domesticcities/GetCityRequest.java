/*
 * Request body for city lookups that adds a reservation type, a get-all-data flag and a city name
 * to the fields it inherits.
 */
package com.dranotor.bookflight.models.domesticcities;

import com.dranotor.bookflight.models.version.Device;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * GetCityRequest extend from Device.
 */
public class GetCityRequest extends Device {

    @SerializedName("ReservationType")
    @Expose
    private String reservationType;
    /**
     * Primitive boolean, so it is always present in the JSON and never null.
     */
    @SerializedName("GetAllData")
    @Expose
    private boolean getAllData;


    /**
     * Its JSON key is lowercase cityName, unlike the PascalCase keys above.
     */
    @SerializedName("cityName")
    @Expose
    private String cityName = "";

    /**
     * Overwrites the empty-string default, so a null cityName argument leaves the field null.
     */
    public GetCityRequest(String reservationType, boolean getAllData, String cityName) {
        this.reservationType = reservationType;
        this.getAllData = getAllData;
        this.cityName = cityName;
    }

    /**
     *
     * @return
     * The reservationType
     */
    public String getReservationType() {
        return reservationType;
    }

    /**
     *
     * @param reservationType
     * The ReservationType
     */
    public void setReservationType(String reservationType) {
        this.reservationType = reservationType;
    }

    /**
     *
     * @return
     * The getAllData
     */
    public boolean isGetAllData() {
        return getAllData;
    }

    /**
     *
     * @param getAllData
     * The GetAllData
     */
    public void setGetAllData(boolean getAllData) {
        this.getAllData = getAllData;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
