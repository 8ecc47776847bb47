package com.dranotor.bookflight.models.InternationalCity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An international airport: the ResultObject items of the international airports reply, cached
 * as rows of the Room table "Airport" (AirportDAO) and passed back from the airport pickers in the
 * "InternationalityCity" extra. The JSON uses the same single-letter keys as InternationalCity.
 */
@Entity(tableName = "Airport")
public class Airport implements Serializable {

    private static final long serialVersionUID = -2694133563017265540L;

    /**
     * IATA code, unique per airport, so it is the table key.
     */
    @PrimaryKey
    @NonNull
    @SerializedName("a")
    @Expose
    private String code = "";
    @SerializedName("b")
    @Expose
    private String airportEnglishName;
    /**
     * Persian city name; may continue after a comma, and the adapters show the part before it.
     */
    @SerializedName("c")
    @Expose
    private String airportCityPersianName;
    /**
     * English "Country, City", for example "Turkey, Istanbul"; the search ranks matches on its
     * start.
     */
    @SerializedName("s")
    @Expose
    private String airportCountryAndCityEnglishName;
    /**
     * Set by the picker when the code stands for several airports of one city. Not stored in the
     * table.
     */
    @Ignore
    private boolean multiEndPoint;

    @NonNull
    public String getCode() {
        return code;
    }

    public void setCode(@NonNull String code) {
        this.code = code;
    }

    public String getAirportEnglishName() {
        return airportEnglishName;
    }

    public void setAirportEnglishName(String airportEnglishName) {
        this.airportEnglishName = airportEnglishName;
    }

    public String getAirportCityPersianName() {
        return airportCityPersianName;
    }

    public void setAirportCityPersianName(String airportCityPersianName) {
        this.airportCityPersianName = airportCityPersianName;
    }

    public String getAirportCountryAndCityEnglishName() {
        return airportCountryAndCityEnglishName;
    }

    public void setAirportCountryAndCityEnglishName(String airportCountryAndCityEnglishName) {
        this.airportCountryAndCityEnglishName = airportCountryAndCityEnglishName;
    }

    /**
     * The country part of "Country, City": the text before the first comma, or the whole name
     * when it has none. Null when the name is missing.
     */
    public String getAirportCountryEnglishName() {
        if (airportCountryAndCityEnglishName == null) {
            return null;
        }
        int comma = airportCountryAndCityEnglishName.indexOf(',');
        return comma < 0 ? airportCountryAndCityEnglishName
                : airportCountryAndCityEnglishName.substring(0, comma).trim();
    }

    public void setMultiEndPoint() {
        multiEndPoint = true;
    }

    public boolean isMultiEndPoint() {
        return multiEndPoint;
    }
}
