/*
 * Is the top-level object Gson maps a flight search response into: validity flags, an expiry time,
 * error codes and messages, and the list of FlightProposal offers. Reading a result runs from here
 * through each FlightProposal to its Pricing and FlightGroup entries and then to each group's
 * FlightDetail list. The class only stores values and checks nothing, so nothing here ties the
 * validity flags or error fields to the proposal list; flightProposals can be read whatever
 * isResponseValid holds.
 */
package com.dranotor.bookflight.models.searchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Searches  {

    private static final long serialVersionUID = -1441896204291614733L;
    /**
     * Typed Object, as is sessionId, so Gson stores whatever JSON type arrives: a String, a Double
     * for numbers, a map, or null; convert before comparing with string identifiers.
     */
    @SerializedName("WebsiteRequestId")
    @Expose
    private Object websiteRequestId;
    @SerializedName("SessionId")
    @Expose
    private Object sessionId;
    @SerializedName("ExpireDateTime")
    @Expose
    private String expireDateTime;
    /**
     * Boxed Boolean: null when the key is missing, and unboxing that in a condition throws
     * NullPointerException; the same holds for isResponseValidReturn.
     */
    @SerializedName("IsResponseValid")
    @Expose
    private Boolean isResponseValid;
    @SerializedName("IsResponseValidReturn")
    @Expose
    private Boolean isResponseValidReturn;
    /**
     * Kept as String, while EndUserErrorCode and EndUserErrorMessage below are typed Object, so
     * the two pairs need different handling when read.
     */
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("EndUserErrorCode")
    @Expose
    private Object endUserErrorCode;
    @SerializedName("EndUserErrorMessage")
    @Expose
    private Object endUserErrorMessage;

    /**
     * Null by default rather than empty: when the response has no FlightProposals key,
     * getFlightProposals returns null, so iterating it needs a null check first.
     */
    @SerializedName("FlightProposals")
    @Expose
    private List<FlightProposal> flightProposals = null;

    /**
     * @return The flightProposals
     */
    public List<FlightProposal> getFlightProposals() {
        return flightProposals;
    }

    /**
     * @param flightProposals The FlightProposals
     */
    public void setFlightProposals(List<FlightProposal> flightProposals) {
        this.flightProposals = flightProposals;
    }

    /**
     * @return The expireDateTime
     */
    public String getExpireDateTime() {
        return expireDateTime;
    }

    /**
     * @param expireDateTime The ExpireDateTime
     */
    public void setExpireDateTime(String expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    /**
     * @return The isResponseValid
     */
    public Boolean getIsResponseValid() {
        return isResponseValid;
    }

    /**
     * @param isResponseValid The IsResponseValid
     */
    public void setIsResponseValid(Boolean isResponseValid) {
        this.isResponseValid = isResponseValid;
    }

    /**
     * @return The isResponseValidReturn
     */
    public Boolean getIsResponseValidReturn() {
        return isResponseValidReturn;
    }

    /**
     * @param isResponseValidReturn The IsResponseValidReturn
     */
    public void setIsResponseValidReturn(Boolean isResponseValidReturn) {
        this.isResponseValidReturn = isResponseValidReturn;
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
     * @return The errorMessage
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @param errorMessage The ErrorMessage
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * @return The endUserErrorCode
     */
    public Object getEndUserErrorCode() {
        return endUserErrorCode;
    }

    /**
     * @param endUserErrorCode The EndUserErrorCode
     */
    public void setEndUserErrorCode(Object endUserErrorCode) {
        this.endUserErrorCode = endUserErrorCode;
    }

    /**
     * @return The endUserErrorMessage
     */
    public Object getEndUserErrorMessage() {
        return endUserErrorMessage;
    }

    /**
     * @param endUserErrorMessage The EndUserErrorMessage
     */
    public void setEndUserErrorMessage(Object endUserErrorMessage) {
        this.endUserErrorMessage = endUserErrorMessage;
    }

    /**
     * @return The websiteRequestId
     */
    public Object getWebsiteRequestId() {
        return websiteRequestId;
    }

    /**
     * @param websiteRequestId The WebsiteRequestId
     */
    public void setWebsiteRequestId(Object websiteRequestId) {
        this.websiteRequestId = websiteRequestId;
    }

    /**
     * @return The sessionId
     */
    public Object getSessionId() {
        return sessionId;
    }

    /**
     * @param sessionId The SessionId
     */
    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }
}
