/*
 * Holds one price breakdown that Gson fills from a JSON object whose keys match the
 * @SerializedName values; ResultObject and ReturnDomesticFlightBookResult each carry a list of
 * these under the key NewPricing. There is no logic: each getter returns its field and each setter
 * replaces it.
 */
package com.dranotor.bookflight.models.BookResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewPricing {

    /**
     * Wrapper Integer rather than int, so a missing key leaves null instead of zero, and callers
     * must null-check before unboxing.
     */
    @SerializedName("PaxType")
    @Expose
    private Integer paxType;
    /**
     * Gson reads these amounts as int, so a value like 12.5, or one past Integer.MAX_VALUE, makes
     * deserialization fail instead of being truncated.
     */
    @SerializedName("Total")
    @Expose
    private Integer total;
    @SerializedName("Fare")
    @Expose
    private Integer fare;
    @SerializedName("Tax")
    @Expose
    private Integer tax;
    /**
     * Typed Object, so Gson keeps whatever JSON form arrives: a string becomes String, a number
     * Double, an object a map, and JSON null stays null.
     */
    @SerializedName("Fare_PenaltyAmount")
    @Expose
    private Object farePenaltyAmount;
    @SerializedName("Fare_PenaltyMessage")
    @Expose
    private Object farePenaltyMessage;
    @SerializedName("Fare_LastTicketDate")
    @Expose
    private Object fareLastTicketDate;
    @SerializedName("Fare_PricingMessages")
    @Expose
    private Object farePricingMessages;

    public Integer getPaxType() {
        return paxType;
    }

    public void setPaxType(Integer paxType) {
        this.paxType = paxType;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getFare() {
        return fare;
    }

    public void setFare(Integer fare) {
        this.fare = fare;
    }

    public Integer getTax() {
        return tax;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public Object getFarePenaltyAmount() {
        return farePenaltyAmount;
    }

    public void setFarePenaltyAmount(Object farePenaltyAmount) {
        this.farePenaltyAmount = farePenaltyAmount;
    }

    public Object getFarePenaltyMessage() {
        return farePenaltyMessage;
    }

    public void setFarePenaltyMessage(Object farePenaltyMessage) {
        this.farePenaltyMessage = farePenaltyMessage;
    }

    public Object getFareLastTicketDate() {
        return fareLastTicketDate;
    }

    public void setFareLastTicketDate(Object fareLastTicketDate) {
        this.fareLastTicketDate = fareLastTicketDate;
    }

    public Object getFarePricingMessages() {
        return farePricingMessages;
    }

    public void setFarePricingMessages(Object farePricingMessages) {
        this.farePricingMessages = farePricingMessages;
    }

}
