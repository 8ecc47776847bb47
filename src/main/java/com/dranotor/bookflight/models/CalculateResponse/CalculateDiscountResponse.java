package com.dranotor.bookflight.models.CalculateResponse;

import com.dranotor.bookflight.models.BaseResponse;
import com.dranotor.bookflight.models.bookModel.TransporterPassengersInfo;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the discount calculation for a booking request: one entry per leg (depart, then
 * return), each with its passengers priced after discount.
 */
public class CalculateDiscountResponse extends BaseResponse {

    @SerializedName("ResultObject")
    @Expose
    private List<TransporterPassengersInfo> resultObject = null;

    public List<TransporterPassengersInfo> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<TransporterPassengersInfo> resultObject) {
        this.resultObject = resultObject;
    }
}
