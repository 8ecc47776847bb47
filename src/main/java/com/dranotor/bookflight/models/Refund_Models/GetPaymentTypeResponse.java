/*
 * Gson model for a response that returns a payment type as an integer, with error flag, message,
 * error code and a system message type.
 */
package com.dranotor.bookflight.models.Refund_Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetPaymentTypeResponse implements Serializable {


    private final static long serialVersionUID = 3984491840533628424L;
    /**
     * HasError is Boolean, not boolean, so it is null when the key is missing; callers unboxing it
     * need a null check.
     */
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    /**
     * The JSON key ResultObject fills this field; it is read through getPaymentType and written
     * through setResultObject, so three different names refer to one value.
     */
    @SerializedName("ResultObject")
    @Expose
    private Integer paymentTypeID;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;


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

    /**
     * Returns null when the response carried no ResultObject.
     */
    public Integer getPaymentType() {
        return paymentTypeID;
    }

    public void setResultObject(Integer resultObject) {
        this.paymentTypeID = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }
}
