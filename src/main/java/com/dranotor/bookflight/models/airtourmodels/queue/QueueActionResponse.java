/*
 * Models the JSON envelope returned for a queue action, which Gson maps from keys such as
 * HasError, MessageText and ResultObject onto these fields. QueueActionController passes the whole
 * object to the listener without inspecting it, so callers read HasError and MessageText
 * themselves. Fields typed Object take whatever JSON value arrives: Gson fills them with a String,
 * Double, Boolean, list or map, or leaves them null. Plain getters and setters expose each field.
 */
package com.dranotor.bookflight.models.airtourmodels.queue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueueActionResponse {

    /**
     * Boxed Boolean that is null when the key is absent, so unboxing it directly throws
     * NullPointerException.
     */
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("OriginalMessageText")
    @Expose
    private Object originalMessageText;
    @SerializedName("ErrorCode")
    @Expose
    private Object errorCode;
    /**
     * Typed payload of the action; null if the server omits ResultObject or sends null.
     */
    @SerializedName("ResultObject")
    @Expose
    private QueueActionResultObject resultObject;
    /**
     * Integer fields receive JSON numbers; a fractional number such as 2.5 makes Gson parsing fail
     * rather than truncate.
     */
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;
    @SerializedName("AppUniqueKey")
    @Expose
    private Object appUniqueKey;
    @SerializedName("AdditionalData")
    @Expose
    private Object additionalData;
    @SerializedName("RequesterTypeCode")
    @Expose
    private Integer requesterTypeCode;
    private final static long serialVersionUID = 9129928469328310871L;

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

    public Object getOriginalMessageText() {
        return originalMessageText;
    }

    public void setOriginalMessageText(Object originalMessageText) {
        this.originalMessageText = originalMessageText;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public QueueActionResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(QueueActionResultObject resultObject) {
        this.resultObject = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

    public Object getAppUniqueKey() {
        return appUniqueKey;
    }

    public void setAppUniqueKey(Object appUniqueKey) {
        this.appUniqueKey = appUniqueKey;
    }

    public Object getAdditionalData() {
        return additionalData;
    }

    public void setAdditionalData(Object additionalData) {
        this.additionalData = additionalData;
    }

    public Integer getRequesterTypeCode() {
        return requesterTypeCode;
    }

    public void setRequesterTypeCode(Integer requesterTypeCode) {
        this.requesterTypeCode = requesterTypeCode;
    }

}
