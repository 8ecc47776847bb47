/*
 * Wraps the top-level booking reply; Gson fills the status fields and the nested ResultObject. The
 * message and code getters fall back to that nested object when their own values are absent. Both
 * getters write the borrowed value back into their field, so once a value is cached, later changes
 * to resultObject are not seen.
 */
package com.dranotor.bookflight.models.BookResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    /**
     * Boolean wrapper: an absent key gives null, so unboxing it in a condition would throw
     * NullPointerException.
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
    @SerializedName("ResultObject")
    @Expose
    private ResultObject resultObject;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;

 
    public Boolean getHasError() {
        return hasError;
    }

    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    /**
     * When the top-level message is null or empty, this falls back to the nested error message and
     * stores it in the field. The fallback is skipped when resultObject is null.
     */
    public String getMessageText() {
        if ((messageText == null || messageText.equals("")) && resultObject != null)
            messageText = resultObject.getErrorMessage();
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /**
     * Unlike getMessageText, only null triggers the fallback, so an empty string from the reply is
     * returned as is; calling setErrorCode(null) re-enables the lookup.
     */
    public String getErrorCode() {
        if (errorCode == null && resultObject != null){
            errorCode = resultObject.getErrorCode();
        }
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public ResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(ResultObject resultObject) {
        this.resultObject = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

}
