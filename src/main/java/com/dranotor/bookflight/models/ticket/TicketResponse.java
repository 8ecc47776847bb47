/*
 * Gson-mapped reply envelope carrying an error flag, message text, an error code and a nested
 * ticket result object.
 */
package com.dranotor.bookflight.models.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketResponse {

    /**
     * Boxed, so it is null when the reply omits HasError; testing it directly in a condition then
     * throws NullPointerException.
     */
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    /**
     * Gson builds this from its declared type; it stays null when ResultObject is missing or null
     * in the reply.
     */
    @SerializedName("ResultObject")
    @Expose
    private ResultObjectTicket resultObject;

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

    public ResultObjectTicket getResultObject() {
        return resultObject;
    }

    public void setResultObject(ResultObjectTicket resultObject) {
        this.resultObject = resultObject;
    }

}
