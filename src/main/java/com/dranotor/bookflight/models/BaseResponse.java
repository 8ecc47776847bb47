/*
 * Holds the common status envelope a JSON response carries: an error flag and code, message texts,
 * and a few numeric and string extras. Gson fills each field from the capitalized key named in its
 * @SerializedName, and @Parcel lets it be copied into an Android Parcel through
 * BaseResponse$$Parcelable, which reads and writes these private fields by their exact names.
 */
package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class BaseResponse {
    @Expose
    @SerializedName("AdditionalData")
    private String additionalData;
    @Expose
    @SerializedName("AppUniqueKey")
    private String appUniqueKey;
    @Expose
    @SerializedName("ErrorCode")
    private String errorCode;
    /**
     * Boxed Boolean, so a response without HasError leaves it null rather than false; the parcel
     * code keeps that null apart from false.
     */
    @Expose
    @SerializedName("HasError")
    private Boolean hasError;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("OriginalMessageText")
    private String originalMessageText;
    /**
     * Boxed Integer, as is systemMessageType, so an absent key stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("RequesterTypeCode")
    private Integer requesterTypeCode;
    @Expose
    @SerializedName("SystemMessageType")
    private Integer systemMessageType;

    public String getAppUniqueKey() {
        return appUniqueKey;
    }

    public void setAppUniqueKey(String appUniqueKey) {
        this.appUniqueKey = appUniqueKey;
    }

    public String getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
    }

    public Integer getRequesterTypeCode() {
        return requesterTypeCode;
    }

    public void setRequesterTypeCode(Integer requesterTypeCode) {
        this.requesterTypeCode = requesterTypeCode;
    }

    public Boolean getHasError() {
        return hasError;
    }

    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

    public String getOriginalMessageText() {
        return originalMessageText;
    }

    public void setOriginalMessageText(String originalMessageText) {
        this.originalMessageText = originalMessageText;
    }
}
