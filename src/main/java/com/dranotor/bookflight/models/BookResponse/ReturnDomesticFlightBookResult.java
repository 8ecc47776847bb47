/*
 * Describes the return-leg booking outcome, nested under ResultObject and parsed by Gson with
 * mostly the same JSON keys. Several fields are typed Object, so Gson stores whatever form the
 * reply uses for them, and callers must check the runtime class before use. Accessors only read or
 * replace fields, with no defaults beyond an explicit null list.
 */
package com.dranotor.bookflight.models.BookResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReturnDomesticFlightBookResult {

    /**
     * As an Object field, a JSON string arrives as String, a number as Double under Gson's
     * default, an object as a map, and null as null.
     */
    @SerializedName("TransactionId")
    @Expose
    private Object transactionId;
    /**
     * Lowercase key: a reply that sends AASessionId, as the outer ResultObject expects, leaves
     * this null, because Gson matches names exactly.
     */
    @SerializedName("aaSessionId")
    @Expose
    private Object aaSessionId;
    @SerializedName("BookResultId")
    @Expose
    private String bookResultId;
    @SerializedName("Reference")
    @Expose
    private String reference;
    /**
     * The accessors here are getIsResponseValid and setIsResponseValid, unlike getResponseValid in
     * ResultObject, so code that handles both levels needs different calls.
     */
    @SerializedName("IsResponseValid")
    @Expose
    private Boolean isResponseValid;
    @SerializedName("PriceChanged")
    @Expose
    private Boolean priceChanged;
    @SerializedName("ExpireDateTime")
    @Expose
    private String expireDateTime;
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
    private Object sessionId;
    @SerializedName("NewPrice")
    @Expose
    private Integer newPrice;
    /**
     * The explicit null is the same as Java's default. Gson overwrites it only when the key is
     * present, so a missing NewPricing array leaves null, not an empty list.
     */
    @SerializedName("NewPricing")
    @Expose
    private List<NewPricing> newPricing = null;
    /**
     * Typed Object, so a further nested level is not parsed into this class; a JSON object here
     * becomes a generic map.
     */
    @SerializedName("ReturnDomesticFlightBookResult")
    @Expose
    private Object returnDomesticFlightBookResult;
    /**
     * Uses Pnr_, a different type from the ChangedPriceResponsePnr that ResultObject uses for the
     * same Pnr key.
     */
    @SerializedName("Pnr")
    @Expose
    private Pnr_ pnr;
    @SerializedName("ReservationId")
    @Expose
    private String reservationId;

    public Pnr_ getPnr() {
        return pnr;
    }

    public void setPnr(Pnr_ pnr) {
        this.pnr = pnr;
    }

    public Object getReturnDomesticFlightBookResult() {
        return returnDomesticFlightBookResult;
    }

    public void setReturnDomesticFlightBookResult(Object returnDomesticFlightBookResult) {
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

    public List<NewPricing> getNewPricing() {
        return newPricing;
    }

    public void setNewPricing(List<NewPricing> newPricing) {
        this.newPricing = newPricing;
    }

    public Object getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Object transactionId) {
        this.transactionId = transactionId;
    }

    public Object getAaSessionId() {
        return aaSessionId;
    }

    public void setAaSessionId(Object aaSessionId) {
        this.aaSessionId = aaSessionId;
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
     * Returns the Boolean wrapper, so null means PriceChanged was absent; unboxing it in a
     * condition would throw NullPointerException.
     */
    public Boolean isPriceChanged() {
        return priceChanged;
    }

    public void setPriceChanged(Boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public String getExpireDateTime() {
        return expireDateTime;
    }

    public void setExpireDateTime(String expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    public Boolean getIsResponseValid() {
        return isResponseValid;
    }

    public void setIsResponseValid(Boolean isResponseValid) {
        this.isResponseValid = isResponseValid;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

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

    public Object getSessionId() {
        return sessionId;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }
}
