package com.dranotor.bookflight.models.version;

import com.dranotor.bookflight.BuildConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Tells the server which app build is calling: the version check sends it alone, and requests
 * that extend it (BookRequest, GetCityRequest) carry the same fields. Both are filled from the
 * build on construction.
 */
public class Device implements Serializable {

    private static final long serialVersionUID = 1190470361718453246L;

    @SerializedName("AppVersion")
    @Expose
    private Integer appVersion = BuildConfig.VERSION_CODE;
    @SerializedName("DeviceType")
    @Expose
    private String deviceType = "Android";

    public Integer getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(Integer appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
