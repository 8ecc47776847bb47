/*
 * One hotel room in a search request: an adult count and a list of HotelChildRangeTypes integers,
 * mapped by Gson from the AdultsCount and HotelChildRangeTypes keys.
 */
package com.dranotor.bookflight.models.Hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Room implements Serializable
{

    @SerializedName("AdultsCount")
    @Expose
    private Integer adultsCount;
    @SerializedName("HotelChildRangeTypes")
    @Expose
    private List<Integer> hotelChildRangeTypes = null;
    private final static long serialVersionUID = 396554644879039027L;

    public Integer getAdultsCount() {
        return adultsCount;
    }

    public void setAdultsCount(Integer adultsCount) {
        this.adultsCount = adultsCount;
    }

    public List<Integer> getHotelChildRangeTypes() {
        return hotelChildRangeTypes;
    }

    public void setHotelChildRangeTypes(List<Integer> hotelChildRangeTypes) {
        this.hotelChildRangeTypes = hotelChildRangeTypes;
    }

}
