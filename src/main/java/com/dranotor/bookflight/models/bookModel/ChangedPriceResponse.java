/*
 * Receives the server's answer to a booking call, including the case where the fare changed. It
 * carries validity flags and error texts, both overall and per departure and return leg, plus
 * reservation and booking identifiers, the new price and per-item new pricing, and expiry and
 * time-zone data. Gson fills the fields from the JSON keys named in each @SerializedName. Nothing
 * here computes or checks a value, so callers inspect the flags themselves. Fields whose shape is
 * not modelled are typed Object.
 */
package com.dranotor.bookflight.models.bookModel;

import com.dranotor.bookflight.models.BookResponse.NewPricing;
import com.dranotor.bookflight.models.chargeBalance.ServerTimeZone;
import com.dranotor.bookflight.models.pnr.ChangedPriceResponsePnr;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChangedPriceResponse implements Serializable {

    /**
     * A fixed serialVersionUID lets Java serialization read instances written before a recompile,
     * as long as field changes stay compatible. Changing the number makes earlier serialized forms
     * unreadable.
     */
    private static final long serialVersionUID = 7038976140324375961L;
    @SerializedName("Pnr")
    @Expose
    private ChangedPriceResponsePnr pnr;
    @SerializedName("ReturnDomesticFlightBookResult")
    @Expose
    private Object returnDomesticFlightBookResult;
    /**
     * Wrapper Booleans stay null when the key is absent. They need a null check before being
     * unboxed into a boolean, which would otherwise throw NullPointerException.
     */
    @SerializedName("DepartureIsResponseValid")
    @Expose
    private Boolean departureIsResponseValid;
    @SerializedName("ReturnIsResponseValid")
    @Expose
    private Boolean returnIsResponseValid;
    @SerializedName("DepartureErrorMessage")
    @Expose
    private String departureErrorMessage;
    @SerializedName("ReturnErrorMessage")
    @Expose
    private String returnErrorMessage;
    @SerializedName("ReservationId")
    @Expose
    private String reservationId;
    /**
     * Typed Integer, so a fractional NewPrice, or one beyond the int range, makes Gson fail the
     * whole parse; an absent key leaves null.
     */
    @SerializedName("NewPrice")
    @Expose
    private Integer newPrice;
    /**
     * The explicit null matches the default. With the key absent the getter returns null, not an
     * empty list, so check for null before iterating.
     */
    @SerializedName("NewPricing")
    @Expose
    private List<NewPricing> newPricing = null;
    /**
     * Object typing accepts any JSON shape: a JSON string arrives as String, a number as Double
     * and an object as a map.
     */
    @SerializedName("TransactionId")
    @Expose
    private Object transactionId;
    @SerializedName("AASessionId")
    @Expose
    private Object aASessionId;
    @SerializedName("FlightProposals")
    @Expose
    private Object flightProposals;
    @SerializedName("BookResultId")
    @Expose
    private String bookResultId;
    @SerializedName("Reference")
    @Expose
    private String reference;
    /**
     * PriceChanged is a separate flag from NewPrice, and nothing here links the two; each is read
     * as the server sent it.
     */
    @SerializedName("PriceChanged")
    @Expose
    private Boolean priceChanged;
    @SerializedName("RelatedRequestId")
    @Expose
    private Object relatedRequestId;
    /**
     * Kept as the raw string the server sent; no date parsing happens here, so format handling is
     * left to the caller.
     */
    @SerializedName("ExpireDateTime")
    @Expose
    private String expireDateTime;
    /**
     * IsResponseValid is the overall flag, while the Departure and Return flags above are per leg;
     * Gson fills all three independently.
     */
    @SerializedName("IsResponseValid")
    @Expose
    private Boolean isResponseValid;
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    /**
     * EndUserErrorCode and EndUserErrorMessage are keys separate from ErrorCode and ErrorMessage,
     * and each is filled only from its own JSON key.
     */
    @SerializedName("EndUserErrorCode")
    @Expose
    private String endUserErrorCode;
    @SerializedName("EndUserErrorMessage")
    @Expose
    private String endUserErrorMessage;
    @SerializedName("WebsiteRequestId")
    @Expose
    private String websiteRequestId;
    @SerializedName("ServerTimeZone")
    @Expose
    private ServerTimeZone serverTimeZone;
    /**
     * Typed Object, so a string id arrives as String but a numeric one as Double.
     */
    @SerializedName("SessionId")
    @Expose
    private Object sessionId;

    public ChangedPriceResponsePnr getPnr() {
        return pnr;
    }

    public void setPnr(ChangedPriceResponsePnr pnr) {
        this.pnr = pnr;
    }

    public Object getReturnDomesticFlightBookResult() {
        return returnDomesticFlightBookResult;
    }

    public void setReturnDomesticFlightBookResult(Object returnDomesticFlightBookResult) {
        this.returnDomesticFlightBookResult = returnDomesticFlightBookResult;
    }

    public Boolean getDepartureIsResponseValid() {
        return departureIsResponseValid;
    }

    public void setDepartureIsResponseValid(Boolean departureIsResponseValid) {
        this.departureIsResponseValid = departureIsResponseValid;
    }

    public Boolean getReturnIsResponseValid() {
        return returnIsResponseValid;
    }

    public void setReturnIsResponseValid(Boolean returnIsResponseValid) {
        this.returnIsResponseValid = returnIsResponseValid;
    }

    public String getDepartureErrorMessage() {
        return departureErrorMessage;
    }

    public void setDepartureErrorMessage(String departureErrorMessage) {
        this.departureErrorMessage = departureErrorMessage;
    }

    public String getReturnErrorMessage() {
        return returnErrorMessage;
    }

    public void setReturnErrorMessage(String returnErrorMessage) {
        this.returnErrorMessage = returnErrorMessage;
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

    /**
     * The getter and setter spell the prefix in capitals while the field starts lower-case. The
     * JSON key AASessionId comes from the annotation, not from these names.
     */
    public Object getAASessionId() {
        return aASessionId;
    }

    public void setAASessionId(Object aASessionId) {
        this.aASessionId = aASessionId;
    }

    public Object getFlightProposals() {
        return flightProposals;
    }

    public void setFlightProposals(Object flightProposals) {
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

    public Boolean getPriceChanged() {
        return priceChanged;
    }

    public void setPriceChanged(Boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public Object getRelatedRequestId() {
        return relatedRequestId;
    }

    public void setRelatedRequestId(Object relatedRequestId) {
        this.relatedRequestId = relatedRequestId;
    }

    public String getExpireDateTime() {
        return expireDateTime;
    }

    public void setExpireDateTime(String expireDateTime) {
        this.expireDateTime = expireDateTime;
    }

    /**
     * Returns the wrapper itself, so a null result means the key was absent or null in the JSON.
     */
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

    public String getEndUserErrorCode() {
        return endUserErrorCode;
    }

    public void setEndUserErrorCode(String endUserErrorCode) {
        this.endUserErrorCode = endUserErrorCode;
    }

    public String getEndUserErrorMessage() {
        return endUserErrorMessage;
    }

    public void setEndUserErrorMessage(String endUserErrorMessage) {
        this.endUserErrorMessage = endUserErrorMessage;
    }

    public String getWebsiteRequestId() {
        return websiteRequestId;
    }

    public void setWebsiteRequestId(String websiteRequestId) {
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
