/*
 * Models the reply to a password reset request: the error flag, code and messages, plus a Boolean
 * result. Gson maps each field from the capitalized key in its @SerializedName, and the class is
 * Serializable so the whole reply can be passed on as one object.
 */
package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetPasswordModel implements Serializable {

    @Expose
    @SerializedName("ErrorCode")
    private String errorCode;
    @Expose
    @SerializedName("HasError")
    private Boolean hasError;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    /**
     * Boxed Boolean, so a reply without ResultObject leaves it null; unboxing it straight into a
     * boolean would then throw, so callers must handle null as well as true and false.
     */
    @Expose
    @SerializedName("ResultObject")
    private Boolean resultObject;
    @Expose
    @SerializedName("OriginalMessageText")
    private String originalMessageText;
    @Expose
    @SerializedName("SystemMessageType")
    private Integer systemMessageType;
    /**
     * A fixed serialVersionUID keeps Java serialization compatible across changes to the class, as
     * long as the fields stay compatible.
     */
    private final static long serialVersionUID = -677736773376251625L;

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

    public Boolean getResultObject() {
        return resultObject;
    }

    public void setResultObject(Boolean resultObject) {
        this.resultObject = resultObject;
    }

    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }
}
