/*
 * Airport or city record that Gson fills from JSON with one-letter keys and that Sugar ORM stores
 * as a table row through SugarRecord. Accessors expose the fields under names that differ from the
 * keys, and a separate flag marks an entry as multi-end, set only through setMultiEndPoint.
 */
package com.dranotor.bookflight.models.InternationalCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.io.Serializable;

public class InternationalCity extends SugarRecord<InternationalCity> implements Serializable {

    private static final long serialVersionUID = -1085598219425132304L;
    /**
     * JSON key "a" fills this field and getCode returns it; keys "b" and "c" likewise feed
     * getEnglishName and getPersianName.
     */
    @Expose
    @SerializedName("a")
    private String airportCode;
    @Expose
    @SerializedName("b")
    private String airportNameInEnglish;
    @Expose
    @SerializedName("c")
    private String airportCityNameInPersian;
    @Expose
    @SerializedName("d")
    private String airportCountryNameInPersian;
    @Expose
    @SerializedName("e")
    private Integer e;
    @Expose
    @SerializedName("s")
    private String airportCountryAndCityNameInEnglish;
    @Expose
    @SerializedName("z")
    private Integer z;

    /**
     * Has no Gson annotations, so whether JSON fills it depends on the Gson settings; it starts
     * false.
     */
    private boolean isMultiEndAirport=false;


    public String getCode() {
        return airportCode;
    }

    public void setCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public String getEnglishName() {
        return airportNameInEnglish;
    }

    public void setEnglishName(String airportNameInEnglish) {
        this.airportNameInEnglish = airportNameInEnglish;
    }

    public String getPersianName() {
        return airportCityNameInPersian;
    }

    public void setPersianName(String airportCityNameInPersian) {
        this.airportCityNameInPersian = airportCityNameInPersian;
    }

    /**
     * Returns the field filled from key "d".
     */
    public String getD() {
        return airportCountryNameInPersian;
    }

    public void setD(String airportCountryNameInPersian) {
        this.airportCountryNameInPersian = airportCountryNameInPersian;
    }

    public Integer getE() {
        return e;
    }

    public void setE(Integer e) {
        this.e = e;
    }

    public String getS() {
        return airportCountryAndCityNameInEnglish;
    }

    public void setS(String airportCountryAndCityNameInEnglish) {
        this.airportCountryAndCityNameInEnglish = airportCountryAndCityNameInEnglish;
    }

    public Integer getZ() {
        return z;
    }

    public void setZ(Integer z) {
        this.z = z;
    }

    /**
     * One-way: no method sets the flag back to false.
     */
    public void setMultiEndPoint(){
        isMultiEndAirport=true;
    }

    public boolean isMultiEndpoint(){
        return isMultiEndAirport;
    }

}
