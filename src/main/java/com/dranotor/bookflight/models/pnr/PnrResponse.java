/*
 * Wraps the PNR reply: Gson fills a list of ResultObjectIssue from ResultObject, and the other
 * reply fields come from BaseResponse.
 */
package com.dranotor.bookflight.models.pnr;

import com.dranotor.bookflight.models.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the PNR call: the issued tickets of the request.
 */
public class PnrResponse extends BaseResponse {

    /**
     * Null when ResultObject is absent, because Gson leaves the initializer as it is, and an empty
     * list when the array is empty.
     */
    @SerializedName("ResultObject")
    @Expose
    private List<ResultObjectIssue> resultObject = null;

    public List<ResultObjectIssue> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<ResultObjectIssue> resultObject) {
        this.resultObject = resultObject;
    }
}
