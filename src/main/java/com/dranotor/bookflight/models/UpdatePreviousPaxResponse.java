/*
 * Gson response envelope whose ResultObject is a SinglePerson. It carries the usual error and
 * message fields plus AppUniqueKey and RequesterTypeCode. Every field stays null when its key is
 * absent from the JSON.
 */
package com.dranotor.bookflight.models;

import com.dranotor.bookflight.models.passengers.SinglePerson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdatePreviousPaxResponse implements Serializable {

    /**
     * Fixed id for Java serialization. Writing an instance also writes resultObject and
     * appUniqueKey, so their runtime values must be Serializable or writing throws
     * NotSerializableException.
     */
    private final static long serialVersionUID = 2427255008363173085L;
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("OriginalMessageText")
    @Expose
    private String originalMessageText;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ResultObject")
    @Expose
    private SinglePerson resultObject;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;
    /**
     * Declared as Object, so Gson fills it by the shape of the JSON value: a String, a Double for
     * any number, a Boolean, a List or a Map. An explicit JSON null stays null.
     */
    @SerializedName("AppUniqueKey")
    @Expose
    private Object appUniqueKey;
    /**
     * Integer rather than int, so a missing key gives null and callers must check for null before
     * unboxing.
     */
    @SerializedName("RequesterTypeCode")
    @Expose
    private Integer requesterTypeCode;

    /**
     * Gson can create instances through this no-argument constructor, and it leaves every field
     * null until the JSON is read.
     */
    public UpdatePreviousPaxResponse() {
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

    public String getOriginalMessageText() {
        return originalMessageText;
    }

    public void setOriginalMessageText(String originalMessageText) {
        this.originalMessageText = originalMessageText;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public SinglePerson getResultObject() {
        return resultObject;
    }

    public void setResultObject(SinglePerson resultObject) {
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
