/*
 * Request body mapped to JSON by Gson, holding a reservation type, a city name, a page size and a
 * get-all flag under capitalized JSON keys. The getters and setters only read and write the
 * fields.
 */
package com.dranotor.bookflight.models.tempmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NodeRequest {

@SerializedName("ReservationType")
@Expose
private int reservationType;
@SerializedName("CityName")
@Expose
private String cityName;
@SerializedName("PageSize")
@Expose
private int pageSize;
/**
 * Primitive, so an unset flag serializes as false and is never left out of the JSON.
 */
@SerializedName("GetAllData")
@Expose
private boolean getAllData;


public String getCityName() {
return cityName;
}

public void setCityName(String cityName) {
this.cityName = cityName;
}

public int getReservationType() {
return reservationType;
}

public void setReservationType(int reservationType) {
this.reservationType = reservationType;
}

public int getPageSize() {
return pageSize;
}

public void setPageSize(int pageSize) {
this.pageSize = pageSize;
}

public boolean isGetAllData() {
return getAllData;
}

public void setGetAllData(boolean getAllData) {
this.getAllData = getAllData;
}

}
