/*
 * Gson model of a reservation response that may report changed prices, an error code and messages
 * for the end user. Each field maps to the JSON key in its @SerializedName. @Expose only matters
 * when the Gson instance is built to exclude fields without it. Every field is a wrapper or
 * reference type, so any key missing from the JSON leaves its field null. The class implements
 * Serializable, so whole instances can be passed through Java serialization.
 */
package com.dranotor.bookflight.models.pnr;

import com.dranotor.bookflight.models.searchModel.RefundPolicy;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChangedPriceResponsePnr implements Serializable {

    /**
     * A fixed id keeps instances serialized earlier readable while the fields stay compatible.
     * Changing it makes those older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1894767512363542771L;

    @SerializedName("RequestId")
    @Expose
    private Integer requestId;
    @SerializedName("RequestUniqueId")
    @Expose
    private Integer requestUniqueId;
    @SerializedName("WebsiteId")
    @Expose
    private Integer websiteId;
    /**
     * "Refrence" and "Reference" are two separate JSON keys with separate fields. This one is
     * typed Object, so Gson may give a String, Double, Boolean, list or map here.
     */
    @SerializedName("Refrence")
    @Expose
    private Object refrence;
    @SerializedName("RequestType")
    @Expose
    private Integer requestType;
    @SerializedName("Reference")
    @Expose
    private String reference;
    @SerializedName("TimeLimit")
    @Expose
    private String timeLimit;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Airline")
    @Expose
    private String airline;
    /**
     * A Boolean wrapper that is null when the key is absent. Unboxing it without a null check
     * throws NullPointerException.
     */
    @SerializedName("PriceChanged")
    @Expose
    private Boolean priceChanged;
    @SerializedName("RequestDateTime")
    @Expose
    private String requestDateTime;
    /**
     * Kept as a String, so comparing it with numeric codes means parsing it first.
     */
    @SerializedName("ErrorCode")
    @Expose
    private String errorCode;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("EndUserMessageCode")
    @Expose
    private String endUserMessageCode;
    @SerializedName("EndUserMessage")
    @Expose
    private String endUserMessage;
    /**
     * Gson parses these three prices as Integer. A JSON number with a fractional part fails to
     * parse, and an absent key leaves the field null.
     */
    @SerializedName("NewPriceAdult")
    @Expose
    private Integer newPriceAdult;
    @SerializedName("NewPriceChild")
    @Expose
    private Integer newPriceChild;
    @SerializedName("NewPriceInfant")
    @Expose
    private Integer newPriceInfant;
    @SerializedName("RefundPolicy")
    @Expose
    private RefundPolicy refundPolicy;
    /**
     * Elements are typed Object, so Gson fills the list with generic values such as maps and
     * strings rather than ticket models. The field stays null when the key is missing or the JSON
     * value is null.
     */
    @SerializedName("Tickets")
    @Expose
    private List<Object> tickets = null;


    public Integer getRequestId() {
        return requestId;
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }

    public Integer getRequestType() {
        return requestType;
    }

    public void setRequestType(Integer requestType) {
        this.requestType = requestType;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getEndUserMessageCode() {
        return endUserMessageCode;
    }

    public void setEndUserMessageCode(String endUserMessageCode) {
        this.endUserMessageCode = endUserMessageCode;
    }

    public String getEndUserMessage() {
        return endUserMessage;
    }

    public void setEndUserMessage(String endUserMessage) {
        this.endUserMessage = endUserMessage;
    }

    public String getAirline() {
        return airline;
    }

    public void setAirline(String airline) {
        this.airline = airline;
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    public void setRequestDateTime(String requestDateTime) {
        this.requestDateTime = requestDateTime;
    }

    public RefundPolicy getRefundPolicy() {
        return refundPolicy;
    }

    public void setRefundPolicy(RefundPolicy refundPolicy) {
        this.refundPolicy = refundPolicy;
    }

    public List<Object> getTickets() {
        return tickets;
    }

    public void setTickets(List<Object> tickets) {
        this.tickets = tickets;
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

    public Integer getRequestUniqueId() {
        return requestUniqueId;
    }

    public void setRequestUniqueId(Integer requestUniqueId) {
        this.requestUniqueId = requestUniqueId;
    }

    public Integer getWebsiteId() {
        return websiteId;
    }

    public void setWebsiteId(Integer websiteId) {
        this.websiteId = websiteId;
    }

    /**
     * Returns the untyped "Refrence" value. Callers must check its runtime type before casting.
     */
    public Object getRefrence() {
        return refrence;
    }

    public void setRefrence(Object refrence) {
        this.refrence = refrence;
    }

    public Boolean getPriceChanged() {
        return priceChanged;
    }

    public void setPriceChanged(Boolean priceChanged) {
        this.priceChanged = priceChanged;
    }

    public Integer getNewPriceAdult() {
        return newPriceAdult;
    }

    public void setNewPriceAdult(Integer newPriceAdult) {
        this.newPriceAdult = newPriceAdult;
    }

    public Integer getNewPriceChild() {
        return newPriceChild;
    }

    public void setNewPriceChild(Integer newPriceChild) {
        this.newPriceChild = newPriceChild;
    }

    public Integer getNewPriceInfant() {
        return newPriceInfant;
    }

    public void setNewPriceInfant(Integer newPriceInfant) {
        this.newPriceInfant = newPriceInfant;
    }
}
