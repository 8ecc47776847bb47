/*
 * Holds one entry of the ticket-rules result: the passenger type it applies to, its list of
 * TicketRule items, and per-entry validity, error and session details. Gson maps each field from
 * its PascalCase JSON key, fields typed Object receive whatever Gson's default handling produces
 * for the JSON value, and the class adds only getters and setters.
 */
package com.dranotor.bookflight.models.ticket.TicketRules;

import com.dranotor.bookflight.models.chargeBalance.ServerTimeZone;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TicketRulesResultObject implements Serializable {

    private final static long serialVersionUID = 8299649403973350420L;

    /**
     * Numeric passenger-type code exactly as the server sends it; no mapping to names happens
     * here.
     */
    @Expose
    @SerializedName("PassengerType")
    private Integer passengerType;

    @Expose
    @SerializedName("Rules")
    private List<TicketRule> rules = null;

    /**
     * Declared as Object, so Gson stores a JSON string as String, a number as Double, an object as
     * a LinkedTreeMap, and null when the value is null or absent; callers must check the runtime
     * type before casting.
     */
    @Expose
    @SerializedName("ExpireDateTime")
    private Object expireDateTime;

    /**
     * Per-entry validity flag, separate from the HasError flag on the enclosing response; null
     * when the key is missing.
     */
    @Expose
    @SerializedName("IsResponseValid")
    private Boolean isResponseValid;

    @Expose
    @SerializedName("ErrorCode")
    private Object errorCode;

    @Expose
    @SerializedName("ErrorMessage")
    private Object errorMessage;

    @Expose
    @SerializedName("EndUserErrorCode")
    private Object endUserErrorCode;

    @Expose
    @SerializedName("EndUserErrorMessage")
    private Object endUserErrorMessage;

    @Expose
    @SerializedName("WebsiteRequestId")
    private Object websiteRequestId;

    /**
     * Nested object deserialized with ServerTimeZone's own field mapping, not as a raw map like
     * the Object-typed fields.
     */
    @Expose
    @SerializedName("ServerTimeZone")
    private ServerTimeZone serverTimeZone;

    @Expose
    @SerializedName("SessionId")
    private Object sessionId;

    public Integer getPassengerType() {
        return passengerType;
    }

    public void setPassengerType(Integer passengerType) {
        this.passengerType = passengerType;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by this object.
     */
    public List<TicketRule> getRules() {
        return rules;
    }

    public void setRules(List<TicketRule> rules) {
        this.rules = rules;
    }

    public Object getExpireDateTime() {
        return expireDateTime;
    }

    public void setExpireDateTime(Object expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    public Boolean getIsResponseValid() {
        return isResponseValid;
    }

    public void setIsResponseValid(Boolean isResponseValid) {
        this.isResponseValid = isResponseValid;
    }

    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public Object getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }

    public Object getEndUserErrorCode() {
        return endUserErrorCode;
    }

    public void setEndUserErrorCode(Object endUserErrorCode) {
        this.endUserErrorCode = endUserErrorCode;
    }

    public Object getEndUserErrorMessage() {
        return endUserErrorMessage;
    }

    public void setEndUserErrorMessage(Object endUserErrorMessage) {
        this.endUserErrorMessage = endUserErrorMessage;
    }

    public Object getWebsiteRequestId() {
        return websiteRequestId;
    }

    public void setWebsiteRequestId(Object websiteRequestId) {
        this.websiteRequestId = websiteRequestId;
    }

    public ServerTimeZone getServerTimeZone() {
        return serverTimeZone;
    }

    public void setServerTimeZone(ServerTimeZone serverTimeZone) {
        this.serverTimeZone = serverTimeZone;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

}
