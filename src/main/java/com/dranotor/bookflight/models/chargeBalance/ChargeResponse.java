/*
 * Gson-mapped reply to a charge request: error flag, message text, error code and message type,
 * plus a ChargeResultObject with the transaction details under ResultObject. All fields use
 * wrapper or reference types, so each reads as null when its key is missing from the JSON.
 */
package com.dranotor.bookflight.models.chargeBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargeResponse {

    /**
     * Boxed Boolean, so it is null, not false, when HasError is absent.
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
    @SerializedName("SystemMessageType")
    @Expose
    private Integer systemMessageType;
    /**
     * Null when the reply carries no ResultObject; check it before reading transaction details.
     */
    @SerializedName("ResultObject")
    @Expose
    private ChargeResultObject resultObject;

    /**
     *
     * @return
     * The hasError
     */
    public Boolean getHasError() {
        // Unboxing a null result into boolean throws NullPointerException, so test it with
        // Boolean.TRUE.equals when the key may be missing.
        return hasError;
    }

    /**
     *
     * @param hasError
     * The HasError
     */
    public void setHasError(Boolean hasError) {
        this.hasError = hasError;
    }

    /**
     *
     * @return
     * The messageText
     */
    public String getMessageText() {
        return messageText;
    }

    /**
     *
     * @param messageText
     * The MessageText
     */
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /**
     *
     * @return
     * The errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     *
     * @param errorCode
     * The ErrorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     *
     * @return
     * The resultObject
     */
    public ChargeResultObject getResultObject() {
        return resultObject;
    }

    /**
     *
     * @param resultObject
     * The ResultObject
     */
    public void setResultObject(ChargeResultObject resultObject) {
        this.resultObject = resultObject;
    }

    /**
     *
     * @return
     * The systemMessageType
     */
    public Integer getSystemMessageType() {
        // Null when SystemMessageType is absent from the reply.
        return systemMessageType;
    }

    /**
     *
     * @param systemMessageType
     * The SystemMessageType
     */
    public void setSystemMessageType(Integer systemMessageType) {
        this.systemMessageType = systemMessageType;
    }
}
