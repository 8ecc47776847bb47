/*
 * Plain holder for a city search request with three string fields.
 */
package com.dranotor.bookflight.models.InternationalCity;

public class InternationalCityRequest {

    /**
     * Defaults used by the no-argument constructor: ReservationType "2", GetAllData "true" and an
     * empty CityName; all three are strings, not numbers or booleans.
     */
    private String ReservationType = "2";
    private String GetAllData = "true";
    private String CityName = "";

    public InternationalCityRequest() {
    }

    /**
     * Replaces all three defaults; no value is checked.
     */
    public InternationalCityRequest(String reservationType, String getAllData, String cityName) {
        ReservationType = reservationType;
        GetAllData = getAllData;
        CityName = cityName;
    }

    public String getReservationType() {
        return ReservationType;
    }

    public void setReservationType(String reservationType) {
        ReservationType = reservationType;
    }

    public String getGetAllData() {
        return GetAllData;
    }

    public void setGetAllData(String getAllData) {
        GetAllData = getAllData;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }
}
