/*
 * Carries the nested payload of a booking reply, filled by Gson from the object under ResultObject
 * in Result. Result reads errorCode and errorMessage from here when its own values are missing.
 * The return-leg outcome sits in returnDomesticFlightBookResult, a similar shape with looser
 * types. Accessors only read or replace fields; nothing is validated or derived, and getNewPricing
 * hands back the stored list itself.
 */
package com.dranotor.bookflight.models.BookResponse;

import com.dranotor.bookflight.models.pnr.ChangedPriceResponsePnr;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultObject {

    /**
     * Every field uses a wrapper type, so a key missing from the JSON leaves null, and the Boolean
     * getters can return null that callers must check before unboxing.
     */
    @SerializedName("BankTransactionId")
    @Expose
    private Integer bankTransactionId;
    /**
     * Gson matches keys case-sensitively, so this field takes AASessionId while the return-leg
     * class reads a lowercase aaSessionId.
     */
    @SerializedName("AASessionId")
    @Expose
    private String aASessionId;
    @SerializedName("FlightProposals")
    @Expose
    private String flightProposals;
    @SerializedName("BookResultId")
    @Expose
    private String bookResultId;
    @SerializedName("Reference")
    @Expose
    private String reference;
    @SerializedName("IsResponseValid")
    @Expose
    private Boolean isResponseValid;
    @SerializedName("PriceChanged")
    @Expose
    private Boolean priceChanged;
    @SerializedName("ExpireDateTime")
    @Expose
    private String expireDateTime;
    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("WebsiteRequestId")
    @Expose
    private String websiteRequestId;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("NewPrice")
    @Expose
    private Integer newPrice;
    @SerializedName("NewPricing")
    @Expose
    private List<NewPricing> newPricings;
    /**
     * Typed here, so Gson parses the return-leg object fully; in that class the same key is typed
     * Object, so any deeper level arrives as a generic map.
     */
    @SerializedName("ReturnDomesticFlightBookResult")
    @Expose
    private ReturnDomesticFlightBookResult returnDomesticFlightBookResult;
    @SerializedName("Pnr")
    @Expose
    private ChangedPriceResponsePnr pnr;
    @SerializedName("RequestId")
    @Expose
    private String requestId;
    @SerializedName("RelatedRequestId")
    @Expose
    private String relatedRequestId;
    @SerializedName("ReservationId")
    @Expose
    private String reservationId;

    public Integer getBankTransactionId() {
        return bankTransactionId;
    }

    public void setBankTransactionId(Integer bankTransactionId) {
        this.bankTransactionId = bankTransactionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public ChangedPriceResponsePnr getPnr() {
        return pnr;
    }

    public void setPnr(ChangedPriceResponsePnr pnr) {
        this.pnr = pnr;
    }

    public ReturnDomesticFlightBookResult getReturnDomesticFlightBookResult() {
        return returnDomesticFlightBookResult;
    }

    public void setReturnDomesticFlightBookResult(ReturnDomesticFlightBookResult returnDomesticFlightBookResult) {
        this.returnDomesticFlightBookResult = returnDomesticFlightBookResult;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public Integer getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(Integer newPrice) {
        this.newPrice = newPrice;
    }

    /**
     * Returns the stored list, or null when the key was absent; a missing array does not become an
     * empty list.
     */
    public List<NewPricing> getNewPricing() {
        return newPricings;
    }

    public void setNewPricing(List<NewPricing> newPricings) {
        this.newPricings = newPricings;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * Accessor names keep the field's lowercase a prefix, getaASessionId, not getAASessionId.
     */
    public String getaASessionId() {
        return aASessionId;
    }

    public void setaASessionId(String aASessionId) {
        this.aASessionId = aASessionId;
    }

    public String getFlightProposals() {
        return flightProposals;
    }

    public void setFlightProposals(String flightProposals) {
        this.flightProposals = flightProposals;
    }

    public String getBookResultId() {
        return bookResultId;
    }

    public void setBookResultId(String bookResultId) {
        this.bookResultId = bookResultId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * A null result means the reply had no PriceChanged key, so unboxing it in a condition would
     * throw NullPointerException.
     */
    public Boolean isPriceChanged() {
        return priceChanged;
    }

    public void setPriceChanged(Boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public String getRelatedRequestId() {
        return relatedRequestId;
    }

    public void setRelatedRequestId(String relatedRequestId) {
        this.relatedRequestId = relatedRequestId;
    }

    public String getExpireDateTime() {
        return expireDateTime;
    }

    public void setExpireDateTime(String expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    /**
     * The accessor pair is named responseValid while the field and JSON key use IsResponseValid;
     * the setter needs no this prefix because the parameter name differs from the field.
     */
    public Boolean getResponseValid() {
        return isResponseValid;
    }

    public void setResponseValid(Boolean responseValid) {
        isResponseValid = responseValid;
    }

    /**
     * Result.getErrorCode copies this value into its own field when its code is null, so changes
     * made here after that first call are not seen through Result.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Fallback source for Result.getMessageText when the top-level MessageText is null or empty.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getWebsiteRequestId() {
        return websiteRequestId;
    }

    public void setWebsiteRequestId(String websiteRequestId) {
        this.websiteRequestId = websiteRequestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
