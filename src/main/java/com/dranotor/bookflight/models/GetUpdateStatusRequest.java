/*
 * Holds a request type number and an international flag, mapped by Gson to the keys
 * UpdateRequestType and IsInternational.
 */
package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetUpdateStatusRequest {
    /**
     * Both fields are boxed and have no default, so each stays null until its setter runs.
     */
    @Expose
    @SerializedName("UpdateRequestType")
    private Integer updateRequestType;
    @Expose
    @SerializedName("IsInternational")
    private Boolean isInternational;
    private final static long serialVersionUID = -8999307820632710914L;

    public Integer getUpdateRequestType() {
        return updateRequestType;
    }

    public void setUpdateRequestType(Integer updateRequestType) {
        this.updateRequestType = updateRequestType;
    }

    public Boolean getIsInternational() {
        return isInternational;
    }

    public void setIsInternational(Boolean isInternational) {
        this.isInternational = isInternational;
    }

}
