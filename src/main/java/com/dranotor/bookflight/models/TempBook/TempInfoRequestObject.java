/*
 * Gson model of the stored request record inside a booking details reply. Scalar values of the
 * JSON record map to String, Integer or Boolean fields. Related collections are typed loosely as
 * Object or List<Object>, and only UserTickets maps to a concrete UserTicket type. Every field
 * starts null and is set only when its key appears in the JSON. The getters and setters just
 * return or replace the stored references.
 */
package com.dranotor.bookflight.models.TempBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TempInfoRequestObject {

    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds: a map for an
     * object, a list for an array, a Double for a number, or a String.
     */
    @SerializedName("Company")
    @Expose
    private Object company;
    /**
     * The elements of these List<Object> fields are also untyped, so a JSON object element arrives
     * as a map rather than as a model class, and reading it needs casts.
     */
    @SerializedName("BankTransactions")
    @Expose
    private List<Object> bankTransactions = null;
    @SerializedName("UserTransactions")
    @Expose
    private List<Object> userTransactions = null;
    @SerializedName("User")
    @Expose
    private Object user;
    @SerializedName("RequestChangePrices")
    @Expose
    private List<Object> requestChangePrices = null;
    @SerializedName("RequestUserFollowings")
    @Expose
    private List<Object> requestUserFollowings = null;
    @SerializedName("UserLastReserves")
    @Expose
    private List<Object> userLastReserves = null;
    /**
     * The only nested list with a concrete element type, so Gson parses each element into a
     * UserTicket.
     */
    @SerializedName("UserTickets")
    @Expose
    private List<UserTicket> userTickets = null;
    @SerializedName("UserTours")
    @Expose
    private List<Object> userTours = null;
    @SerializedName("UserHotels")
    @Expose
    private List<Object> userHotels = null;
    @SerializedName("Refunds")
    @Expose
    private List<Object> refunds = null;
    /**
     * Mapped from its own Refunds1 key and filled independently of Refunds.
     */
    @SerializedName("Refunds1")
    @Expose
    private List<Object> refunds1 = null;
    @SerializedName("RequestId")
    @Expose
    private String requestId;
    /**
     * Prices are boxed Integers, so an absent key gives null. A JSON number with a fraction, or
     * one outside the int range, fails parsing of the whole reply instead of being truncated.
     */
    @SerializedName("TotalPrice")
    @Expose
    private Integer totalPrice;
    @SerializedName("RequestTypeId")
    @Expose
    private Integer requestTypeId;
    @SerializedName("PaymentTypeId")
    @Expose
    private Integer paymentTypeId;
    @SerializedName("RequestActionStatusTypeId")
    @Expose
    private Integer requestActionStatusTypeId;
    /**
     * These two hold JSON text as plain strings. Gson does not parse their contents, so reading
     * the data inside them needs a second parse.
     */
    @SerializedName("RequestJsonData")
    @Expose
    private String requestJsonData;
    @SerializedName("ResultJsonData")
    @Expose
    private String resultJsonData;
    /**
     * Dates are kept as the raw strings sent by the server, with no parsing or time-zone handling
     * here.
     */
    @SerializedName("RequestExpirationDate")
    @Expose
    private String requestExpirationDate;
    /**
     * Ids are kept as strings exactly as received, with no format check.
     */
    @SerializedName("CompanyId")
    @Expose
    private String companyId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("UpdatedDate")
    @Expose
    private String updatedDate;
    /**
     * Type and status ids stay raw integers, and nothing in this class maps them to names.
     */
    @SerializedName("RequesterTypeId")
    @Expose
    private Integer requesterTypeId;
    @SerializedName("CommonDocument")
    @Expose
    private String commonDocument;
    @SerializedName("UserFollowingTypeId")
    @Expose
    private Integer userFollowingTypeId;
    @SerializedName("StepStatusName")
    @Expose
    private String stepStatusName;
    /**
     * Object rather than String, so a numeric id arrives as a Double and a text id arrives as a
     * String.
     */
    @SerializedName("RelatedRequestId")
    @Expose
    private Object relatedRequestId;
    @SerializedName("TotalDiscountPrice")
    @Expose
    private Integer totalDiscountPrice;
    @SerializedName("UrlIncoming")
    @Expose
    private String urlIncoming;
    /**
     * Unlike the String ErrorCode on the reply wrappers, this one is untyped and can hold any JSON
     * shape.
     */
    @SerializedName("ErrorCode")
    @Expose
    private Object errorCode;
    /**
     * Boxed Boolean that is null when absent, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("DiscountApplied")
    @Expose
    private Boolean discountApplied;
    /**
     * Untyped like the other Object fields, so a JSON true or false arrives as a Boolean and an
     * object arrives as a map.
     */
    @SerializedName("HasNote")
    @Expose
    private Object hasNote;
    private final static long serialVersionUID = -8290143869921886528L;

    /**
     * Returns the raw Gson value, so callers must check its runtime type before casting.
     */
    public Object getCompany() {
        return company;
    }

    public void setCompany(Object company) {
        this.company = company;
    }

    public List<Object> getBankTransactions() {
        return bankTransactions;
    }

    public void setBankTransactions(List<Object> bankTransactions) {
        this.bankTransactions = bankTransactions;
    }

    public List<Object> getUserTransactions() {
        return userTransactions;
    }

    public void setUserTransactions(List<Object> userTransactions) {
        this.userTransactions = userTransactions;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public List<Object> getRequestChangePrices() {
        return requestChangePrices;
    }

    public void setRequestChangePrices(List<Object> requestChangePrices) {
        this.requestChangePrices = requestChangePrices;
    }

    public List<Object> getRequestUserFollowings() {
        return requestUserFollowings;
    }

    public void setRequestUserFollowings(List<Object> requestUserFollowings) {
        this.requestUserFollowings = requestUserFollowings;
    }

    public List<Object> getUserLastReserves() {
        return userLastReserves;
    }

    public void setUserLastReserves(List<Object> userLastReserves) {
        this.userLastReserves = userLastReserves;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<UserTicket> getUserTickets() {
        return userTickets;
    }

    public void setUserTickets(List<UserTicket> userTickets) {
        this.userTickets = userTickets;
    }

    public List<Object> getUserTours() {
        return userTours;
    }

    public void setUserTours(List<Object> userTours) {
        this.userTours = userTours;
    }

    public List<Object> getUserHotels() {
        return userHotels;
    }

    public void setUserHotels(List<Object> userHotels) {
        this.userHotels = userHotels;
    }

    public List<Object> getRefunds() {
        return refunds;
    }

    public void setRefunds(List<Object> refunds) {
        this.refunds = refunds;
    }

    public List<Object> getRefunds1() {
        return refunds1;
    }

    public void setRefunds1(List<Object> refunds1) {
        this.refunds1 = refunds1;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Null when the reply omitted TotalPrice, so arithmetic on it needs a null check first.
     */
    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getRequestTypeId() {
        return requestTypeId;
    }

    public void setRequestTypeId(Integer requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    public Integer getPaymentTypeId() {
        return paymentTypeId;
    }

    public void setPaymentTypeId(Integer paymentTypeId) {
        this.paymentTypeId = paymentTypeId;
    }

    public Integer getRequestActionStatusTypeId() {
        return requestActionStatusTypeId;
    }

    public void setRequestActionStatusTypeId(Integer requestActionStatusTypeId) {
        this.requestActionStatusTypeId = requestActionStatusTypeId;
    }

    public String getRequestJsonData() {
        return requestJsonData;
    }

    public void setRequestJsonData(String requestJsonData) {
        this.requestJsonData = requestJsonData;
    }

    public String getResultJsonData() {
        return resultJsonData;
    }

    public void setResultJsonData(String resultJsonData) {
        this.resultJsonData = resultJsonData;
    }

    public String getRequestExpirationDate() {
        return requestExpirationDate;
    }

    public void setRequestExpirationDate(String requestExpirationDate) {
        this.requestExpirationDate = requestExpirationDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Integer getRequesterTypeId() {
        return requesterTypeId;
    }

    public void setRequesterTypeId(Integer requesterTypeId) {
        this.requesterTypeId = requesterTypeId;
    }

    public String getCommonDocument() {
        return commonDocument;
    }

    public void setCommonDocument(String commonDocument) {
        this.commonDocument = commonDocument;
    }

    public Integer getUserFollowingTypeId() {
        return userFollowingTypeId;
    }

    public void setUserFollowingTypeId(Integer userFollowingTypeId) {
        this.userFollowingTypeId = userFollowingTypeId;
    }

    public String getStepStatusName() {
        return stepStatusName;
    }

    public void setStepStatusName(String stepStatusName) {
        this.stepStatusName = stepStatusName;
    }

    public Object getRelatedRequestId() {
        return relatedRequestId;
    }

    public void setRelatedRequestId(Object relatedRequestId) {
        this.relatedRequestId = relatedRequestId;
    }

    /**
     * Kept separate from TotalPrice, and nothing here combines the two values.
     */
    public Integer getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(Integer totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public String getUrlIncoming() {
        return urlIncoming;
    }

    public void setUrlIncoming(String urlIncoming) {
        this.urlIncoming = urlIncoming;
    }

    /**
     * Returns Object, not String, so a caller expecting a code string must check the type first.
     */
    public Object getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Object errorCode) {
        this.errorCode = errorCode;
    }

    public Boolean getDiscountApplied() {
        return discountApplied;
    }

    public void setDiscountApplied(Boolean discountApplied) {
        this.discountApplied = discountApplied;
    }

    public Object getHasNote() {
        return hasNote;
    }

    public void setHasNote(Object hasNote) {
        this.hasNote = hasNote;
    }

}
