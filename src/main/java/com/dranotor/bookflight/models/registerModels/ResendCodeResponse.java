/*
 * Extends BaseResponse with three Gson-mapped fields and is marked @Parcel for Parceler;
 * requesterTypeCode is a primitive int, so a missing RequesterTypeCode key leaves it at 0.
 */
package com.dranotor.bookflight.models.registerModels;

import com.dranotor.bookflight.models.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ResendCodeResponse extends BaseResponse {

    @SerializedName("AppUniqueKey")
    @Expose
    public String appUniqueKey;
    @SerializedName("AdditionalData")
    @Expose
    public String additionalData;
    @SerializedName("RequesterTypeCode")
    @Expose
    public int requesterTypeCode;

}
