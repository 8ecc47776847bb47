/*
 * Models the envelope Gson fills from a refund reply, where a top-level error flag, message texts,
 * an error code and a type number wrap the payload held in a Refund_Response_ResultObject.
 */
package com.dranotor.bookflight.models.Refund_Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundResponse implements Serializable {

    private final static long serialVersionUID = -7520356063148979427L;
    /**
     * Boolean rather than boolean, so the flag is null when the reply lacks the key; testing with
     * Boolean.TRUE.equals(getHasError()) avoids a NullPointerException on unboxing.
     */
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    /**
     * Declared as Object, so it may come back as a String, a map or null depending on the JSON,
     * while OriginalMessageText is typed String.
     */
    @SerializedName("MessageText")
    @Expose
    private Object messageText;
    @SerializedName("OriginalMessageText")
    @Expose
    private String originalMessageText;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ResultObject")
    @Expose
    private Refund_Response_ResultObject resultObject;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;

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

    public Refund_Response_ResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(Refund_Response_ResultObject resultObject) {
        this.resultObject = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

}
