/*
 * Models the JSON envelope of the unread-queue check, filled by Gson from PascalCase keys like
 * HasError and ResultObject. QueueCheckUnreadController reads getHasError before deciding whether
 * the listener sees the response, so HasError must be present in every response. Java
 * serialization of this class also writes resultObject, so QueueCheckUnreadResultObject must be
 * serializable as well.
 */
package com.dranotor.bookflight.models.airtourmodels.queue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class QueueCheckUnreadResponse implements Serializable {

    /**
     * Drives the controller's success filter: false notifies the listener, true drops the
     * response.
     */
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    /**
     * Unlike in QueueActionResponse, MessageText is Object here, so a JSON object value is
     * accepted instead of failing the parse.
     */
    @SerializedName("MessageText")
    @Expose
    private Object messageText;
    @SerializedName("OriginalMessageText")
    @Expose
    private Object originalMessageText;
    @SerializedName("ErrorCode")
    @Expose
    private Object errorCode;
    @SerializedName("ResultObject")
    @Expose
    private QueueCheckUnreadResultObject resultObject;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;
    @SerializedName("AppUniqueKey")
    @Expose
    private Object appUniqueKey;
    @SerializedName("RequesterTypeCode")
    @Expose
    private Integer requesterTypeCode;
    /**
     * Version stamp for Java serialization; changing it makes previously serialized instances fail
     * to deserialize with InvalidClassException.
     */
    private final static long serialVersionUID = -2160689216658976874L;

    public Boolean getHasError() {
        return hasError;
    }

    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    public Object getMessageText() {
        return messageText;
    }

    public void setMessageText(Object messageText) {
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

    public QueueCheckUnreadResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(QueueCheckUnreadResultObject resultObject) {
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

    public Integer getRequesterTypeCode() {
        return requesterTypeCode;
    }

    public void setRequesterTypeCode(Integer requesterTypeCode) {
        this.requesterTypeCode = requesterTypeCode;
    }

}
