/*
 * Holds the parsed reply of the user-credit check, with Gson mapping each JSON key named in
 * @SerializedName onto its field. @Expose keeps each field included when Gson is set to handle
 * only exposed fields. Serializable lets the object go through Java serialization.
 */
package com.dranotor.bookflight.controller.HasUserCredit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HasUserCreditResponse implements Serializable {
    /**
     * Fixed so serialized instances stay readable after the class is recompiled; changing it makes
     * older serialized forms fail to load.
     */
    private static final long serialVersionUID = -1799960463217177259L;
    /**
     * A Boolean wrapper, so it stays null when the key is absent from the JSON.
     * HasUserAccountController reads it to choose between the failure path and the result path.
     */
    @Expose
    @SerializedName("HasError")
    private Boolean hasError;
    /**
     * Typed Object, so Gson fills it with whatever JSON shape arrives, such as a string, a number,
     * a list or a map.
     */
    @Expose
    @SerializedName("MessageText")
    private Object messageText;
    @Expose
    @SerializedName("OriginalMessageText")
    private String originalMessageText;
    @Expose
    @SerializedName("ErrorCode")
    private String errorCode;
    /**
     * Carries the credit answer itself; it is only consulted when hasError is false.
     */
    @Expose
    @SerializedName("ResultObject")
    private Boolean resultObject;
    @Expose
    @SerializedName("SystemMessageType")
    private Integer systemMessageType;

    /**
     *
     * @return
     *     The hasError
     */
    public Boolean getHasError() {
        return hasError;
    }

    /**
     *
     * @param hasError
     *     The HasError
     */
    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    /**
     *
     * @return
     *     The messageText
     */
    public Object getMessageText() {
        return messageText;
    }

    /**
     *
     * @param messageText
     *     The MessageText
     */
    public void setMessageText(Object messageText) {
        this.messageText = messageText;
    }

    /**
     *
     * @return
     *     The originalMessageText
     */
    public String getOriginalMessageText() {
        return originalMessageText;
    }

    /**
     *
     * @param originalMessageText
     *     The OriginalMessageText
     */
    public void setOriginalMessageText(String originalMessageText) {
        this.originalMessageText = originalMessageText;
    }

    /**
     *
     * @return
     *     The errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     *
     * @param errorCode
     *     The ErrorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     *
     * @return
     *     The resultObject
     */
    public Boolean getResultObject() {
        return resultObject;
    }

    /**
     *
     * @param resultObject
     *     The ResultObject
     */
    public void setResultObject(Boolean resultObject) {
        this.resultObject = resultObject;
    }

    /**
     *
     * @return
     *     The systemMessageType
     */
    public Integer getSystemMessageType() {
        return systemMessageType;
    }

    /**
     *
     * @param systemMessageType
     *     The SystemMessageType
     */
    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }
}
