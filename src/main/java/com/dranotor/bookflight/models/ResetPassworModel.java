/*
 * Maps a JSON reply through Gson: each private field is bound to a capitalized key by
 * @SerializedName, and here ResultObject is a Boolean. Every field uses a boxed type, so a key
 * missing from the JSON leaves that field null. Unboxing such a value, as in if
 * (model.getHasError()), throws NullPointerException.
 */
package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResetPassworModel implements Serializable {

    /**
     * Fixed so that Java serialization keeps accepting stored or transmitted instances after the
     * class changes, as long as this value stays the same.
     */
    private final static long serialVersionUID = -677736773376251625L;
    @SerializedName("HasError")
    @Expose
    private Boolean hasError;
    @SerializedName("MessageText")
    @Expose
    private String messageText;
    @SerializedName("OriginalMessageText")
    @Expose
    private String originalMessageText;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    /**
     * A Boolean here, unlike the SinglePerson carried under the same key in the pax update reply.
     */
    @SerializedName("ResultObject")
    @Expose
    private Boolean resultObject;
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;

    /**
     * @return The hasError
     */
    public Boolean getHasError() {
        // Null when the reply lacked HasError, so check for null before using it as a condition.
        return hasError;
    }

    /**
     * @param hasError The HasError
     */
    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    /**
     * @return The messageText
     */
    public String getMessageText() {
        return messageText;
    }

    /**
     * @param messageText The MessageText
     */
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /**
     * @return The originalMessageText
     */
    public String getOriginalMessageText() {
        return originalMessageText;
    }

    /**
     * @param originalMessageText The OriginalMessageText
     */
    public void setOriginalMessageText(String originalMessageText) {
        this.originalMessageText = originalMessageText;
    }

    /**
     * @return The errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode The ErrorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return The resultObject
     */
    public Boolean getResultObject() {
        return resultObject;
    }

    /**
     * @param resultObject The ResultObject
     */
    public void setResultObject(Boolean resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * @return The systemMessageType
     */
    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    /**
     * @param systemMessageType The SystemMessageType
     */
    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

}
