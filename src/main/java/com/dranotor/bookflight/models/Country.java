package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the CountriesList.js asset: an ISO2 country code and the country's name. The
 * passenger screens turn the list into a code-to-name map.
 */
public class Country {

    @SerializedName("country_code")
    @Expose
    private String country_code;
    @SerializedName("country_name")
    @Expose
    private String country_name;

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }
}
