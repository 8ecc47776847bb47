/*
 * Holds a refund request as a plain Gson data object, with each private field bound to a fixed
 * JSON key through @SerializedName, so Java names can change while the key strings set the wire
 * format. Callers fill it through the setters and pass it to Gson, which reads and writes the
 * fields by reflection rather than through the accessors. Fields left null are left out of the
 * output unless the Gson instance is configured to serialize nulls.
 */
package com.dranotor.bookflight.models.Refund_Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RefundRequest implements Serializable {

    /**
     * Fixed version stamp for Java serialization: changing it makes previously serialized
     * RefundRequest bytes fail with InvalidClassException, while keeping it lets added or removed
     * fields still load.
     */
    private final static long serialVersionUID = -8187493525437429542L;
    @SerializedName("DomesticRefundItemType")
    @Expose
    private Integer domesticRefundItemType;
    @SerializedName("Reference")
    @Expose
    private String reference;
    /**
     * Starts as an empty list, so the getter never returns null for a fresh object or for JSON
     * that lacks this key, and an empty list is written as [] rather than omitted.
     */
    @SerializedName("DomesticRefundItems")
    @Expose
    private List<DomesticRefundItem> domesticRefundItems = new ArrayList<DomesticRefundItem>();
    @SerializedName("UserTicketId")
    @Expose
    private String userTicketId;
    @SerializedName("RequestId")
    @Expose
    private String requestId;
    @SerializedName("RefundId")
    @Expose
    private String refundId;
    /**
     * The key is sent exactly as spelled in the annotation, and renaming the Java field leaves it
     * unchanged. Being typed Object, this and the other Object fields take whatever JSON appears:
     * a string becomes String, a number Double, an object a map and an array a list, so check the
     * runtime type before casting.
     */
    @SerializedName("OpratorRefundId")
    @Expose
    private Object opratorRefundId;
    /**
     * Dates travel as raw strings, so no format is checked or converted here and any parsing is up
     * to the reader.
     */
    @SerializedName("CancellationDateTime")
    @Expose
    private String cancellationDateTime;
    /**
     * Integer rather than int, so a reply or object without this key leaves null, and unboxing it
     * into an int without a check throws NullPointerException; the same holds for the other
     * Integer fields.
     */
    @SerializedName("PaymentType")
    @Expose
    private Integer paymentType;
    @SerializedName("RefundStatusType")
    @Expose
    private Integer refundStatusType;
    @SerializedName("RefundType")
    @Expose
    private Integer refundType;
    @SerializedName("ReservationType")
    @Expose
    private Integer reservationType;
    @SerializedName("WebsiteRequestId")
    @Expose
    private Object websiteRequestId;
    @SerializedName("RequestDateTime")
    @Expose
    private String requestDateTime;
    @SerializedName("RequesterIp")
    @Expose
    private Object requesterIp;
    @SerializedName("PassPhrase")
    @Expose
    private Object passPhrase;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("UserName")
    @Expose
    private Object userName;
    /**
     * Whatever object is set here is written in its own JSON form, so a String becomes a JSON
     * string, and leaving it null keeps the key out of default Gson output.
     */
    @SerializedName("Password")
    @Expose
    private Object password;
    @SerializedName("CompanyId")
    @Expose
    private String companyId;
    @SerializedName("RequesterType")
    @Expose
    private Integer requesterType;
    @SerializedName("AdminUserId")
    @Expose
    private Object adminUserId;
    @SerializedName("SessionId")
    @Expose
    private Object sessionId;

    public Integer getDomesticRefundItemType() {
        return domesticRefundItemType;
    }

    public void setDomesticRefundItemType(Integer domesticRefundItemType) {
        this.domesticRefundItemType = domesticRefundItemType;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    /**
     * Returns the stored list itself, not a copy, so items added through the returned reference
     * become part of what is serialized.
     */
    public List<DomesticRefundItem> getDomesticRefundItems() {
        return domesticRefundItems;
    }

    /**
     * Replaces the list reference outright; passing null discards the default empty list, after
     * which the getter returns null.
     */
    public void setDomesticRefundItems(List<DomesticRefundItem> domesticRefundItems) {
        this.domesticRefundItems = domesticRefundItems;
    }

    public String getUserTicketId() {
        return userTicketId;
    }

    public void setUserTicketId(String userTicketId) {
        this.userTicketId = userTicketId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public Object getOpratorRefundId() {
        return opratorRefundId;
    }

    public void setOpratorRefundId(Object opratorRefundId) {
        this.opratorRefundId = opratorRefundId;
    }

    public String getCancellationDateTime() {
        return cancellationDateTime;
    }

    public void setCancellationDateTime(String cancellationDateTime) {
        this.cancellationDateTime = cancellationDateTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getRefundStatusType() {
        return refundStatusType;
    }

    public void setRefundStatusType(Integer refundStatusType) {
        this.refundStatusType = refundStatusType;
    }

    public Integer getRefundType() {
        return refundType;
    }

    public void setRefundType(Integer refundType) {
        this.refundType = refundType;
    }

    public Integer getReservationType() {
        return reservationType;
    }

    public void setReservationType(Integer reservationType) {
        this.reservationType = reservationType;
    }

    public Object getWebsiteRequestId() {
        return websiteRequestId;
    }

    public void setWebsiteRequestId(Object websiteRequestId) {
        this.websiteRequestId = websiteRequestId;
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    public void setRequestDateTime(String requestDateTime) {
        this.requestDateTime = requestDateTime;
    }

    public Object getRequesterIp() {
        return requesterIp;
    }

    public void setRequesterIp(Object requesterIp) {
        this.requesterIp = requesterIp;
    }

    public Object getPassPhrase() {
        return passPhrase;
    }

    public void setPassPhrase(Object passPhrase) {
        this.passPhrase = passPhrase;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getUserName() {
        return userName;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Integer getRequesterType() {
        return requesterType;
    }

    public void setRequesterType(Integer requesterType) {
        this.requesterType = requesterType;
    }

    public Object getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(Object adminUserId) {
        this.adminUserId = adminUserId;
    }

    public Object getSessionId() {
        return sessionId;
    }

    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

    public static final class Builder {

    }
}
