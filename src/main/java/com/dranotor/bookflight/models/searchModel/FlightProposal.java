/*
 * Holds one priced offer from a flight search response, bound field by field to JSON keys through
 * Gson's @SerializedName and @Expose. It aggregates a list of Pricing entries, a list of
 * FlightGroup entries and two refund policy objects, and otherwise carries identifiers, totals,
 * baggage data and ticketing details as plain values behind getters and setters. Nothing is
 * computed or checked here; values come back exactly as deserialized or set. clone() gives a
 * shallow copy whose lists and nested objects are the same instances as the source's.
 */
package com.dranotor.bookflight.models.searchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Cloneable enables super.clone() in clone(); under Java serialization the object graph is written
 * as well, including the pricing and flightGroups lists and the refund policy objects this
 * instance references.
 */
public class FlightProposal implements Cloneable , Serializable {

    @SerializedName("AASessionId")
    @Expose
    private String aASessionId;
    @SerializedName("TransactionId")
    @Expose
    private String transactionId;
    @SerializedName("Id")
    @Expose
    private String id;
    /**
     * Boxed, so getIsCharter returns null when the key is absent, and using that result directly
     * as a condition throws NullPointerException on unboxing.
     */
    @SerializedName("IsCharter")
    @Expose
    private Boolean isCharter;
    /**
     * Read from the JSON key RefundMethodType, although its accessors are named getRefundMethod
     * and setRefundMethod.
     */
    @SerializedName("RefundMethodType")
    @Expose
    private Integer refundMethod;
    @SerializedName("PaxFareNumber")
    @Expose
    private String paxFareNumber;
    @SerializedName("ItemNumber")
    @Expose
    private String itemNumber;
    /**
     * Primitive long, as is totalTax, so a missing Total or TotalTax key leaves 0 and the getter
     * cannot tell absence from a real zero.
     */
    @SerializedName("Total")
    @Expose
    private long total;
    /**
     * Boxed Double, unlike total and totalTax: it can be null and can carry fractions.
     */
    @SerializedName("TotalFare")
    @Expose
    private Double totalFare;
    @SerializedName("TotalTax")
    @Expose
    private long totalTax;
    /**
     * Starts as an empty list, so without a Pricing key getPricing returns an empty list; each
     * Pricing entry derives its own display totals.
     */
    @SerializedName("Pricing")
    @Expose
    private List<Pricing> pricing = new ArrayList<Pricing>();
    @SerializedName("LastTicketDate")
    @Expose
    private String lastTicketDate;
    @SerializedName("MiniRule")
    @Expose
    private String miniRule;
    /**
     * Stored apart from the BaggageFreeAllowanceDisplay text; this class never derives either
     * value from the other.
     */
    @SerializedName("BaggageFreeAllowance")
    @Expose
    private Integer baggageFreeAllowance;
    @SerializedName("BaggageFreeAllowanceDisplay")
    @Expose
    private String baggageFreeAllowanceDisplay;
    @SerializedName("BaggageQuantityCode")
    @Expose
    private String baggageQuantityCode;
    @SerializedName("BaggageUnitQualifier")
    @Expose
    private String baggageUnitQualifier;
    /**
     * Starts as an empty string, so getOwnerCompanyID returns "" rather than null when the JSON
     * has no OwnerCompanyId key; note the field spells ID while the key spells Id.
     */
    @SerializedName("OwnerCompanyId")
    @Expose
    private String ownerCompanyID = "";
    /**
     * Unlike pricing, starts as null: when FlightGroups is absent, getFlightGroups returns null,
     * so iterating the result needs a null check first.
     */
    @SerializedName("FlightGroups")
    @Expose
    private List<FlightGroup> flightGroups = null;
    @SerializedName("System")
    @Expose
    private String system;
    /**
     * RefundPolicy and RefundPolicy2 are separate JSON keys bound to separate types; this class
     * keeps them independent and never fills one from the other.
     */
    @SerializedName("RefundPolicy")
    @Expose
    private RefundPolicy refundPolicy;
    @SerializedName("RefundPolicy2")
    @Expose
    private RefundPolicy2 refundPolicy2 ;
    /**
     * Boxed, so it stays null when the key is absent.
     */
    @SerializedName("ReservationMethodType")
    @Expose
    private Integer reservationMethodType = null;

    public RefundPolicy2 getRefundPolicy2() {
        return refundPolicy2;
    }

    public void setRefundPolicy2(RefundPolicy2 refundPolicy2) {
        this.refundPolicy2 = refundPolicy2;
    }

    public String getOwnerCompanyID() {
        return ownerCompanyID;
    }

    public void setOwnerCompanyID(String ownerCompanyID) {
        this.ownerCompanyID = ownerCompanyID;
    }

    public Integer getReservationMethodType() {
        return reservationMethodType;
    }

    public void setReservationMethodType(Integer reservationMethodType) {
        this.reservationMethodType = reservationMethodType;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public RefundPolicy getRefundPolicy() {
        return refundPolicy;
    }

    public void setRefundPolicy(RefundPolicy refundPolicy) {
        this.refundPolicy = refundPolicy;
    }

    /**
     * @return The aASessionId
     */
    public String getAASessionId() {
        return aASessionId;
    }

    /**
     * @param aASessionId The AASessionId
     */
    public void setAASessionId(String aASessionId) {
        this.aASessionId = aASessionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    /**
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id The Id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return The isCharter
     */
    public Boolean getIsCharter() {
        return isCharter;
    }

    /**
     * @param isCharter The IsCharter
     */
    public void setIsCharter(Boolean isCharter) {
        this.isCharter = isCharter;
    }

    /**
     * @return The refundMethod
     */
    public Integer getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(Integer refundMethod) {
        this.refundMethod = refundMethod;
    }

    /**
     * @return The paxFareNumber
     */
    public String getPaxFareNumber() {
        return paxFareNumber;
    }

    /**
     * @param paxFareNumber The PaxFareNumber
     */
    public void setPaxFareNumber(String paxFareNumber) {
        this.paxFareNumber = paxFareNumber;
    }

    /**
     * @return The itemNumber
     */
    public String getItemNumber() {
        return itemNumber;
    }

    /**
     * @param itemNumber The ItemNumber
     */
    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    /**
     * @return The total
     */
    public long getTotal() {
        return total;
    }

    /**
     * @param total The Total
     */
    public void setTotal(long total) {
        this.total = total;
    }

    /**
     * @return The totalFare
     */
    public Double getTotalFare() {
        return totalFare;
    }

    /**
     * @param totalFare The TotalFare
     */
    public void setTotalFare(Double totalFare) {
        this.totalFare = totalFare;
    }

    /**
     * @return The totalTax
     */
    public long getTotalTax() {
        return totalTax;
    }

    /**
     * @param totalTax The TotalTax
     */
    public void setTotalTax(long totalTax) {
        this.totalTax = totalTax;
    }

    /**
     * @return The pricing
     */
    public List<Pricing> getPricing() {
        return pricing;
    }

    /**
     * @param pricing The Pricing
     */
    public void setPricing(List<Pricing> pricing) {
        this.pricing = pricing;
    }

    /**
     * @return The miniRule
     */
    public String getMiniRule() {
        return miniRule;
    }

    /**
     * @param miniRule The MiniRule
     */
    public void setMiniRule(String miniRule) {
        this.miniRule = miniRule;
    }

    /**
     * @return The lastTicketDate
     */
    public String getLastTicketDate() {
        return lastTicketDate;
    }

    /**
     * @param lastTicketDate The LastTicketDate
     */
    public void setLastTicketDate(String lastTicketDate) {
        this.lastTicketDate = lastTicketDate;
    }

    /**
     * @return The baggageFreeAllowanceDisplay
     */
    public String getBaggageFreeAllowanceDisplay() {
        return baggageFreeAllowanceDisplay;
    }

    /**
     * @param baggageFreeAllowanceDisplay The BaggageFreeAllowanceDisplay
     */
    public void setBaggageFreeAllowanceDisplay(
            String baggageFreeAllowanceDisplay) {
        this.baggageFreeAllowanceDisplay = baggageFreeAllowanceDisplay;
    }

    /**
     * @return The baggageFreeAllowance
     */
    public Integer getBaggageFreeAllowance() {
        return baggageFreeAllowance;
    }

    /**
     * @param baggageFreeAllowance The BaggageFreeAllowance
     */
    public void setBaggageFreeAllowance(Integer baggageFreeAllowance) {
        this.baggageFreeAllowance = baggageFreeAllowance;
    }

    /**
     * @return The baggageQuantityCode
     */
    public String getBaggageQuantityCode() {
        return baggageQuantityCode;
    }

    /**
     * @param baggageQuantityCode The BaggageQuantityCode
     */
    public void setBaggageQuantityCode(String baggageQuantityCode) {
        this.baggageQuantityCode = baggageQuantityCode;
    }

    /**
     * @return The baggageUnitQualifier
     */
    public String getBaggageUnitQualifier() {
        return baggageUnitQualifier;
    }

    /**
     * @param baggageUnitQualifier The BaggageUnitQualifier
     */
    public void setBaggageUnitQualifier(String baggageUnitQualifier) {
        this.baggageUnitQualifier = baggageUnitQualifier;
    }

    /**
     * @return The flightGroups
     */
    public List<FlightGroup> getFlightGroups() {
        return flightGroups;
    }

    /**
     * @param flightGroups The FlightGroups
     */
    public void setFlightGroups(List<FlightGroup> flightGroups) {
        this.flightGroups = flightGroups;
    }


    /**
     * Shallow copy through Object.clone(): the copy shares the pricing and flightGroups lists and
     * both refund policy objects with the source, so changes to list contents made through either
     * object show in both. FlightGroup.clone() copies single groups, but this method does not call
     * it.
     */
    @Override
    public FlightProposal clone() throws CloneNotSupportedException {
        return (FlightProposal) super.clone();
    }

}
