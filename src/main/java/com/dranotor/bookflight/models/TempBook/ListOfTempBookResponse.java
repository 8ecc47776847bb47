/*
 * Holds the Gson-mapped reply to the list-of-temporary-bookings call: an error flag, an error
 * code, message texts and a ResultObjectTicket payload.
 * TempBookController.analyzeListOfTempBooksResponse reads these getters to choose between the
 * success callback and the error callback.
 */
package com.dranotor.bookflight.models.TempBook;

import com.dranotor.bookflight.models.ticket.ResultObjectTicket;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListOfTempBookResponse {

    /**
     * Boxed so that a missing HasError key stays null. The controller treats null like false, so
     * only an explicit true takes the error path.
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
     * The controller reports success only when this object and its entities list are both
     * non-null.
     */
    @SerializedName("ResultObject")
    @Expose
    private ResultObjectTicket resultObject;
    @SerializedName("Message")
    @Expose
    private String message;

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
