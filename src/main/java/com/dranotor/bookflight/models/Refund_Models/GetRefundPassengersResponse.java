/*
 * Gson model for a response listing refund passengers as RefundPassengers objects, together with
 * error flag, message texts, error code and system message type; the accessors only get and set
 * fields.
 */
package com.dranotor.bookflight.models.Refund_Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetRefundPassengersResponse implements Serializable {


    private final static long serialVersionUID = 3223871240128579129L;
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    /**
     * Typed as Object while OriginalMessageText is a String, so Gson may give a String, a map, a
     * list or null; use toString or test the type before showing it.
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
    /**
     * Stays null when the JSON has no ResultObject key or holds null; an empty array gives an
     * empty list, so callers should tell the two apart.
     */
    @SerializedName("ResultObject")
    @Expose
    private List<RefundPassengers> resultObject = null;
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

    public List<RefundPassengers> getResultObject() {
        return resultObject;
    }

    public void setResultObject(List<RefundPassengers> resultObject) {
        this.resultObject = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

}
