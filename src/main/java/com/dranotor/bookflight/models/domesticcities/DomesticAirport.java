/*
 * Describes one airport with its Id, airport, city and country names in two forms, international
 * and multi-city flags and an order number, mapped by Gson and Serializable. The getters are named
 * differently from the fields and JSON keys, for example getDomesticAirportCode returns id, while
 * the setters follow the field names. Airport and country names default to empty strings and
 * isInternational to false, whereas city names, id, isMultiCity and orderNumber start as null.
 */
package com.dranotor.bookflight.models.domesticcities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DomesticAirport implements Serializable {

    /**
     * Fixed so Java serialization still accepts stored instances after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -70022986763446525L;

    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Defaults to an empty string; since the class has an implicit no-arg constructor, Gson runs
     * this initializer first, so a missing AirportName key leaves "" instead of null.
     */
    @SerializedName("AirportName")
    @Expose
    private String airportName = "";
    @SerializedName("AirportEnglishName")
    @Expose
    private String airportEnglishName = "";
    /**
     * No initializer, unlike the airport and country names, so this and EnglishCityName read as
     * null when their keys are missing.
     */
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("EnglishCityName")
    @Expose
    private String englishCityName;
    @SerializedName("CountryName")
    @Expose
    private String countryName = "";
    @SerializedName("EnglishCountryName")
    @Expose
    private String englishCountryName = "";
    /**
     * Defaults to false, while isMultiCity below has no default and reads as null when its key is
     * absent.
     */
    @SerializedName("IsInternational")
    @Expose
    private Boolean isInternational = false;
    @SerializedName("IsMultiCity")
    @Expose
    private Boolean isMultiCity;
    @SerializedName("OrderNumber")
    @Expose
    private Integer orderNumber;

    /**
     *
     * @return
     * The id
     */
    public String getDomesticAirportCode() {
        // Returns the field id; the JSON key stays Id because Gson binds through the field, not
        // the getter name.
        return id;
    }

    /**
     *
     * @param id
     * The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The cityName
     */
    public String getAirportPersianCityName() {
        // Returns cityName, which may be null as it has no default.
        return cityName;
    }

    /**
     *
     * @param cityName
     * The CityName
     */
    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     *
     * @return
     * The englishCityName
     */
    public String getDomesticEnglishCityName() {
        return englishCityName;
    }

    /**
     *
     * @param englishCityName
     * The EnglishCityName
     */
    public void setEnglishCityName(String englishCityName) {
        this.englishCityName = englishCityName;
    }

    /**
     *
     * @return
     * The airportName
     */
    public String getDomesticPersianAirportName() {
        return airportName;
    }

    /**
     *
     * @param airportName
     * The AirportName
     */
    public void setAirportName(String airportName) {
        this.airportName = airportName;
    }

    /**
     *
     * @return
     * The airportEnglishName
     */
    public String getDomesticAirportEnglishName() {
        return airportEnglishName;
    }

    /**
     *
     * @param airportEnglishName
     * The AirportEnglishName
     */
    public void setAirportEnglishName(String airportEnglishName) {
        this.airportEnglishName = airportEnglishName;
    }

    /**
     *
     * @return
     * The countryName
     */
    public String getDomesticAirportCountryName() {
        return countryName;
    }

    /**
     *
     * @param countryName
     * The CountryName
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     *
     * @return
     * The englishCountryName
     */
    public String getDomesticAirportEnglishCountryName() {
        return englishCountryName;
    }

    /**
     *
     * @param englishCountryName
     * The EnglishCountryName
     */
    public void setEnglishCountryName(String englishCountryName) {
        this.englishCountryName = englishCountryName;
    }

    /**
     *
     * @return
     * The isMultiCity
     */
    public Boolean getIsMultiCity() {
        // May return null; unboxing that into boolean throws NullPointerException.
        return isMultiCity;
    }

    /**
     *
     * @param isMultiCity
     * The IsMultiCity
     */
    public void setIsMultiCity(Boolean isMultiCity) {
        this.isMultiCity = isMultiCity;
    }

    /**
     *
     * @return
     * The isInternational
     */
    public Boolean getIsInternational() {
        return isInternational;
    }

    /**
     *
     * @param isInternational
     * The IsInternational
     */
    public void setIsInternational(Boolean isInternational) {
        this.isInternational = isInternational;
    }

    /**
     *
     * @return
     * The orderNumber
     */
    public Integer getOrderNumber() {
        // Null when OrderNumber is absent, so test it before using it in comparisons.
        return orderNumber;
    }

    /**
     *
     * @param orderNumber
     * The OrderNumber
     */
    public void setOrderNumber(Integer orderNumber) {
        this.orderNumber = orderNumber;
    }

}
