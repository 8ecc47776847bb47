/*
 * Gson model for the reply carrying one temporary booking's details: the error flag, code and
 * texts, a numeric message type, and a TempBookInfoResultObject. TempBookInfoController checks
 * HasError, ErrorCode and MessageText to choose the listener callback.
 */
package com.dranotor.bookflight.models.TempBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TempBookInfoResponse implements Serializable {

    /**
     * Null when the key is absent. The controller's Boolean.TRUE.equals check treats that the same
     * as no error.
     */
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    /**
     * Mapped here but not read by the controllers, which take failure text from MessageText.
     */
    @SerializedName("OriginalMessageText")
    @Expose
    private String originalMessageText;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    /**
     * Boxed Integer, so an absent key leaves it null rather than 0.
     */
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;
    @SerializedName("ResultObject")
    @Expose
    private TempBookInfoResultObject resultObject;
    /**
     * Pins the serialization version so serialized copies keep matching this class as long as its
     * field layout stays compatible.
     */
    private final static long serialVersionUID = -3230115271314812976L;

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

    public TempBookInfoResultObject getResultObject() {
        return resultObject;
    }

    public void setResultObject(TempBookInfoResultObject resultObject) {
        this.resultObject = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

}
