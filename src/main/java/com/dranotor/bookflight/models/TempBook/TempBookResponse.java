/*
 * Gson model for the reply to creating a temporary booking: the error flag, error code, message
 * texts, a numeric message type and a TempBookResultObject.
 * TempBookController.analyzeTempBookSuccess reports success only when HasError is not true and the
 * result carries a Reference.
 */
package com.dranotor.bookflight.models.TempBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TempBookResponse implements Serializable {

    /**
     * Boxed, so a missing key leaves null, which the controller treats as no error.
     */
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("OriginalMessageText")
    @Expose
    private String originalMessageText;
    /**
     * A non-empty value goes through Utils.getErrorText for display and takes priority over
     * MessageText.
     */
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;
    /**
     * Null when absent. In that case no success callback fires even though no error is flagged.
     */
    @SerializedName("ResultObject")
    @Expose
    private TempBookResultObject resultObject;
    /**
     * Fixed version id so that serialized replies stay readable while the fields remain
     * compatible.
     */
    private final static long serialVersionUID = -7520356063148979427L;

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

    public TempBookResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(TempBookResultObject resultObject) {
        this.resultObject = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

}
