/*
 * Gson fills the common reply fields through BaseResponse and the ResultObject JSON object into
 * resultObjectVersion, which stays null when that key is missing or null.
 */
package com.dranotor.bookflight.models.version;

import com.dranotor.bookflight.models.BaseResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the version check.
 */
public class VersionCheckResponse extends BaseResponse {

    @SerializedName("ResultObject")
    @Expose
    private ResultObjectVersion resultObjectVersion;

    public ResultObjectVersion getResultObjectVersion() {
        return resultObjectVersion;
    }

    public void setResultObjectVersion(ResultObjectVersion resultObjectVersion) {
        this.resultObjectVersion = resultObjectVersion;
    }
}
