/*
 * Result payload of a charge reply: a bank transaction id, a validity flag and error, expiry,
 * request and session values. Only the id and the flag have concrete types; the other five fields
 * are typed Object, so Gson stores whatever JSON shape arrives there without converting it.
 */
package com.dranotor.bookflight.models.chargeBalance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChargeResultObject {

    /**
     * Bound to Integer, so a BankTransactionId with a fraction or outside int range fails the
     * whole parse rather than being truncated.
     */
    @SerializedName("BankTransactionId")
    @Expose
    private Integer bankTransactionId;
    /**
     * Typed Object, so no date parsing happens: a JSON string arrives as a String, a number as a
     * Double, an object as a map and null as null.
     */
    @SerializedName("ExpireDateTime")
    @Expose
    private Object expireDateTime;
    /**
     * Its accessors are getResponseValid and setResponseValid; Gson binds the key IsResponseValid
     * through this field, so renaming the accessors does not change the JSON.
     */
    @SerializedName("IsResponseValid")
    @Expose
    private Boolean isResponseValid;
    /**
     * Object-typed like the other error, request and session values, so callers must check the
     * runtime type before casting.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Object errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private Object errorMessage;
    @SerializedName("WebsiteRequestId")
    @Expose
    private Object websiteRequestId;
    @SerializedName("SessionId")
    @Expose
    private Object sessionId;

    /**
     *
     * @return
     * The bankTransactionId
     */
    public Integer getBankTransactionId() {
        return bankTransactionId;
    }

    /**
     *
     * @param bankTransactionId
     * The BankTransactionId
     */
    public void setBankTransactionId(Integer bankTransactionId) {
        this.bankTransactionId = bankTransactionId;
    }

    /**
     *
     * @return
     * The expireDateTime
     */
    public Object getExpireDateTime() {
        return expireDateTime;
    }

    /**
     *
     * @param expireDateTime
     * The ExpireDateTime
     */
    public void setExpireDateTime(Object expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    /**
     *
     * @return
     * The isResponseValid
     */
    public Boolean getResponseValid() {
        return isResponseValid;
    }

    /**
     *
     * @param isResponseValid
     * The IsResponseValid
     */
    public void setResponseValid(Boolean isResponseValid) {
        this.isResponseValid = isResponseValid;
    }

    /**
     *
     * @return
     * The errorCode
     */
    public Object getErrorCode() {
        return errorCode;
    }

    /**
     *
     * @param errorCode
     * The ErrorCode
     */
    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    /**
     *
     * @return
     * The errorMessage
     */
    public Object getErrorMessage() {
        return errorMessage;
    }

    /**
     *
     * @param errorMessage
     * The ErrorMessage
     */
    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     *
     * @return
     * The websiteRequestId
     */
    public Object getWebsiteRequestId() {
        return websiteRequestId;
    }

    /**
     *
     * @param websiteRequestId
     * The WebsiteRequestId
     */
    public void setWebsiteRequestId(Object websiteRequestId) {
        this.websiteRequestId = websiteRequestId;
    }

    /**
     *
     * @return
     * The sessionId
     */
    public Object getSessionId() {
        return sessionId;
    }

    /**
     *
     * @param sessionId
     * The SessionId
     */
    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

}
