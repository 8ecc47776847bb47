/*
 * Gson data class for a balance lookup reply. It holds a status envelope of error flag, message
 * text, error code and message type, wrapped around a BalanceResultObject payload. Each field is a
 * plain get/set pair with no checks. Each JSON key comes from @SerializedName, so renaming a Java
 * field leaves the wire format unchanged.
 */
package com.dranotor.bookflight.models.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceResponse {
    /**
     * Boolean rather than boolean, so a reply without HasError leaves this null, and unboxing it
     * into a boolean then throws NullPointerException.
     */
    @Expose
    @SerializedName("HasError")
    private Boolean hasError;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("ErrorCode")
    private String errorCode;
    @Expose
    @SerializedName("ResultObject")
    private BalanceResultObject resultObject;
    @Expose
    @SerializedName("SystemMessageType")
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

    public BalanceResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(BalanceResultObject resultObject) {
        this.resultObject = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }
}
