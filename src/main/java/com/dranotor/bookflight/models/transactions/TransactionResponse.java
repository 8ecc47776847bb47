/*
 * Holds the parsed reply of a transaction query: error flag, message text, error code and one
 * ResultObjectTransaction. Unlike TicketRulesResponse, the result is a single object rather than a
 * list, and the class is not Serializable.
 */
package com.dranotor.bookflight.models.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionResponse {

    @Expose
    @SerializedName("HasError")
    private Boolean hasError;

    @Expose
    @SerializedName("MessageText")
    private String messageText;

    @Expose
    @SerializedName("ErrorCode")
    private String errorCode;

    /**
     * Null when ResultObject is missing from the reply; HasError is boxed as well and may be null.
     */
    @Expose
    @SerializedName("ResultObject")
    private ResultObjectTransaction resultObject;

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

    public ResultObjectTransaction getResultObject() {
        return resultObject;
    }

    public void setResultObject(ResultObjectTransaction resultObject) {
        this.resultObject = resultObject;
    }

}
