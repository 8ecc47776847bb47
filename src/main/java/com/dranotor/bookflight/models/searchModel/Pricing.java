/*
 * Holds the price breakdown for one passenger type as mapped by Gson: total, fare and tax as long
 * amounts, penalty and ticketing text, two discounts and a list of pricing messages. Besides the
 * accessors, four methods turn total into display forms. They differ in whether the total is
 * divided by ten with truncation, whether the website discount is subtracted, and whether the
 * result is formatted with US comma grouping or returned as a number.
 */
package com.dranotor.bookflight.models.searchModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Pricing implements Serializable {

    /**
     * setPaxType takes an Integer and widens it into this long, so a null argument throws
     * NullPointerException on unboxing.
     */
    @SerializedName("PaxType")
    @Expose
    private long paxType;
    @SerializedName("Total")
    @Expose
    private long total;
    @SerializedName("Fare")
    @Expose
    private long fare;
    @SerializedName("Tax")
    @Expose
    private long tax;
    @SerializedName("Fare_PenaltyAmount")
    @Expose
    private String farePenaltyAmount;
    @SerializedName("Fare_PenaltyMessage")
    @Expose
    private String farePenaltyMessage;
    @SerializedName("Fare_LastTicketDate")
    @Expose
    private String fareLastTicketDate;
    /**
     * Starts as an empty list, so a missing Fare_PricingMessages key yields an empty list;
     * elements belong to the private inner class below, so code outside Pricing cannot name their
     * type.
     */
    @SerializedName("Fare_PricingMessages")
    @Expose
    private List<FarePriceMessaging> farePricingMessages = new ArrayList<FarePriceMessaging>();
    /**
     * Read by getVisibleTotal, which treats null as zero; the separate Discount value is not used
     * by any display method here.
     */
    @SerializedName("WebsiteDiscount")
    @Expose
    private Integer website_discount;
    @SerializedName("Discount")
    @Expose
    private Integer discount;

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Integer getWebsite_discount() {
        return website_discount;
    }

    public void setWebsite_discount(Integer website_discount) {
        this.website_discount = website_discount;
    }

    /**
     * @return The paxType
     */
    public long getPaxType() {
        return paxType;
    }

    /**
     * @param paxType The PaxType
     */
    public void setPaxType(Integer paxType) {
        this.paxType = paxType;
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
     * @return The fare
     */
    public long getFare() {
        return fare;
    }

    /**
     * @param fare The Fare
     */
    public void setFare(long fare) {
        this.fare = fare;
    }

    /**
     * @return The tax
     */
    public long getTax() {
        return tax;
    }

    /**
     * @param tax The Tax
     */
    public void setTax(long tax) {
        this.tax = tax;
    }

    /**
     * @return The farePenaltyAmount
     */
    public String getFarePenaltyAmount() {
        return farePenaltyAmount;
    }

    /**
     * @param farePenaltyAmount The Fare_PenaltyAmount
     */
    public void setFarePenaltyAmount(String farePenaltyAmount) {
        this.farePenaltyAmount = farePenaltyAmount;
    }

    /**
     * @return The farePenaltyMessage
     */
    public String getFarePenaltyMessage() {
        return farePenaltyMessage;
    }

    /**
     * @param farePenaltyMessage The Fare_PenaltyMessage
     */
    public void setFarePenaltyMessage(String farePenaltyMessage) {
        this.farePenaltyMessage = farePenaltyMessage;
    }

    /**
     * @return The fareLastTicketDate
     */
    public String getFareLastTicketDate() {
        return fareLastTicketDate;
    }

    /**
     * @param fareLastTicketDate The Fare_LastTicketDate
     */
    public void setFareLastTicketDate(String fareLastTicketDate) {
        this.fareLastTicketDate = fareLastTicketDate;
    }

    /**
     * @return The farePricingMessages
     */
    public List<FarePriceMessaging> getFarePricingMessages() {
        return farePricingMessages;
    }

    /**
     * @param farePricingMessages The Fare_PricingMessages
     */
    public void setFarePricingMessages(List<FarePriceMessaging> farePricingMessages) {
        this.farePricingMessages = farePricingMessages;
    }

    /**
     * Subtracts the website discount from the total, divides by ten and adds comma grouping.
     * Example: Total 1,234,567 and WebsiteDiscount 4,567 give 1,230,000 / 10, shown as "123,000".
     * A null WebsiteDiscount counts as no discount.
     */
    public String getVisibleTotal() {
        long websiteDiscount = getWebsite_discount() == null ? 0 : getWebsite_discount();
        long visible_total = (getTotal() - websiteDiscount) / 10;
        return NumberFormat.getNumberInstance(Locale.US).format(visible_total);
    }
    /**
     * Integer division truncates: a total of 1,234,567 gives 123,456, formatted as "123,456";
     * unlike getVisibleTotal, the website discount is not subtracted.
     */
    public String getTotalPrice() {
        return NumberFormat.getNumberInstance(Locale.US).format(getTotal()/10);
    }

    /**
     * Formats the undivided total, so 1,234,567 becomes "1,234,567"; Locale.US fixes the comma
     * separator whatever the device locale.
     */
    public String getTotalPriceInRial() {
        return NumberFormat.getNumberInstance(Locale.US).format(getTotal());
    }

    /**
     * Same truncated value as getTotalPrice but returned as a number, so 1,234,567 gives 123456.
     */
    public long getTotalPriceInt() {
        return getTotal()/10;
    }

    /**
     * Non-static private inner class with no accessors, so its Description and Type values can be
     * read only by reflection, which is also how Gson fills them.
     */
    private class FarePriceMessaging implements Serializable {

        @SerializedName("Description")
        @Expose
        private String description;
        @SerializedName("Type")
        @Expose
        private int Type;
    }


}
