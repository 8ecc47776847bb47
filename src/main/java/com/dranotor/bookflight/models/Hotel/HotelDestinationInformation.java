/*
 * Describes the destination of a hotel search: check-in and check-out times as raw strings, a
 * numeric destination id type, city and country names in plain and Persian forms, and an Origin
 * object for the place itself. Gson maps each field from the JSON key in its SerializedName, and
 * Serializable lets the object travel by Java serialization. The getters and setters only store
 * and return values, with no parsing or checks.
 */
package com.dranotor.bookflight.models.Hotel;

import com.dranotor.bookflight.models.Origin;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotelDestinationInformation implements Serializable
{

    /**
     * Kept as text exactly as given; nothing here parses it as a date, so its format is whatever
     * the caller or the JSON supplies.
     */
    @SerializedName("CheckInDateTime")
    @Expose
    private String checkInDateTime;
    @SerializedName("CheckOutDateTime")
    @Expose
    private String checkOutDateTime;
    /**
     * Boxed Integer, so an unset value stays null, which Gson by default leaves out of the JSON it
     * writes.
     */
    @SerializedName("HotelDestinationIdType")
    @Expose
    private Integer hotelDestinationIdType;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("PersianCityName")
    @Expose
    private String persianCityName;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    @SerializedName("PersianCountryName")
    @Expose
    private String persianCountryName;
    @SerializedName("Destination")
    @Expose
    private Origin destination;
    /**
     * Fixed serialization id; changing it makes objects serialized with the old value fail to
     * deserialize.
     */
    private final static long serialVersionUID = -3323558900621966260L;

    public Origin getDestination() {
        return destination;
    }

    public void setDestination(Origin destination) {
        this.destination = destination;
    }


    public String getCheckInDateTime() {
        return checkInDateTime;
    }

    public void setCheckInDateTime(String checkInDateTime) {
        this.checkInDateTime = checkInDateTime;
    }

    public String getCheckOutDateTime() {
        return checkOutDateTime;
    }

    public void setCheckOutDateTime(String checkOutDateTime) {
        this.checkOutDateTime = checkOutDateTime;
    }

    public Integer getHotelDestinationIdType() {
        return hotelDestinationIdType;
    }

    public void setHotelDestinationIdType(Integer hotelDestinationIdType) {
        this.hotelDestinationIdType = hotelDestinationIdType;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPersianCountryName() {
        return persianCountryName;
    }

    public void setPersianCountryName(String persianCountryName) {
        this.persianCountryName = persianCountryName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getPersianCityName() {
        return persianCityName;
    }

    public void setPersianCityName(String persianCityName) {
        this.persianCityName = persianCityName;
    }

}
