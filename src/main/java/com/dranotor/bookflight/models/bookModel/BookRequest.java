/*
 * Builds the JSON body of a booking request: caller credentials and session, request bookkeeping,
 * trip and payment choices, contact details and the list of passenger entries. Gson serializes
 * these fields together with those inherited from Device, using the key in each @SerializedName. A
 * few fields start with defaults so they are sent even if never set. The rest are left out of the
 * output while null, under Gson's default settings. Passenger entries can be supplied as a whole
 * list or appended one at a time through the overloaded setter.
 */
package com.dranotor.bookflight.models.bookModel;

import com.dranotor.bookflight.models.version.Device;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * For Java serialization, fields of Device are written only when Device itself implements
 * Serializable. Otherwise they are rebuilt by Device's no-argument constructor on read.
 */
public class BookRequest extends Device implements Serializable {

    @SerializedName("CompanyId")
    @Expose
    private String companyId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("PassPhrase")
    @Expose
    private String passPhrase;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;
    @SerializedName("WebsiteRequestId")
    @Expose
    private String websiteRequestId;
    @SerializedName("RequestDateTime")
    @Expose
    private String requestDateTime;
    @SerializedName("RequesterIp")
    @Expose
    private String requesterIp;
    /**
     * The Boolean flags here stay null, and so are left out of the JSON, until set;
     * acceptPriceChanged is the one primitive flag.
     */
    @SerializedName("AlreadyBooked")
    @Expose
    private Boolean alreadyBooked;
    /**
     * ReservationType and TripType start at 1, so an unset request still carries both keys with
     * that value. Setting either to null drops its key from Gson's output.
     */
    @SerializedName("ReservationType")
    @Expose
    private Integer reservationType = 1;
    @SerializedName("TripType")
    @Expose
    private Integer tripType = 1;
    @SerializedName("PaymentType")
    @Expose
    private Integer paymentType;
    @SerializedName("ReservationId")
    @Expose
    private String reservationId;
    @SerializedName("RefundMethodType")
    @Expose
    private Integer refundMethodType;
    /**
     * A primitive boolean, so AcceptPriceChanged is always written, as false until
     * setAcceptPriceChanged(true) is called.
     */
    @SerializedName("AcceptPriceChanged")
    @Expose
    private boolean acceptPriceChanged;
    @SerializedName("IsCharter")
    @Expose
    private Boolean isCharter;
    /**
     * Starts as an empty list, so an untouched request serializes TransporterPassengersInfoes as
     * [] rather than leaving the key out.
     */
    @SerializedName("TransporterPassengersInfoes")
    @Expose
    private List<TransporterPassengersInfo> transporterPassengersInfoes = new ArrayList<TransporterPassengersInfo>();

    /**
     * getCharter/setCharter and getIsCharter/setIsCharter both read and write this same isCharter
     * field, so either pair can be used.
     */
    public Boolean getCharter() {
        return isCharter;
    }

    public void setCharter(Boolean charter) {
        isCharter = charter;
    }

    public String getDiscountTicketId() {
        return discountTicketId;
    }

    public void setDiscountTicketId(String discountTicketId) {
        this.discountTicketId = discountTicketId;
    }

    /**
     * Initialised to an empty string rather than null, so DiscountTicketId is always present in
     * the JSON unless it is explicitly set to null.
     */
    @SerializedName("DiscountTicketId")
    @Expose
    private String discountTicketId = "";


    public List<TransporterPassengersInfo> getTransporterPassengersInfoes() {
        return transporterPassengersInfoes;
    }

    /**
     * Stores the caller's list by reference, so later appends through the single-item overload
     * also change that list. Passing null removes the key until an append recreates the list.
     */
    public void setTransporterPassengersInfoes(List<TransporterPassengersInfo> transporterPassengersInfoes) {
        this.transporterPassengersInfoes = transporterPassengersInfoes;
    }

    public void setTransporterPassengersInfoes(TransporterPassengersInfo transporterPassengersInfo) {
        // Recreates the list when it was set to null, so appending after
        // setTransporterPassengersInfoes(null) starts a fresh one-item list instead of throwing.
        // Duplicates are not checked, so the same entry added twice is sent twice.
        if (transporterPassengersInfoes == null) transporterPassengersInfoes = new ArrayList<>();
        this.transporterPassengersInfoes.add(transporterPassengersInfo);
    }

    @SerializedName("EmailAddress")
    @Expose
    private String emailAddress = "email@temp.com";
    @SerializedName("Mobile")
    @Expose
    private String mobile;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("JustBooking")
    @Expose
    private Boolean justBooking;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getTripType() {
        return tripType;
    }

    public void setTripType(Integer tripType) {
        this.tripType = tripType;
    }

    public String getReservationId() {
        return reservationId;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public boolean getAcceptPriceChanged() {
        return acceptPriceChanged;
    }

    public void setAcceptPriceChanged(boolean acceptPriceChanged) {
        this.acceptPriceChanged = acceptPriceChanged;
    }

    public Boolean getIsCharter() {
        return isCharter;
    }

    public void setIsCharter(Boolean isCharter) {
        this.isCharter = isCharter;
    }

    public Integer getRefundMethodType() {
        return refundMethodType;
    }

    public void setRefundMethodType(Integer refundMethodType) {
        this.refundMethodType = refundMethodType;
    }

    public Boolean getJustBooking() {
        return justBooking;
    }

    public void setJustBooking(Boolean justBooking) {
        this.justBooking = justBooking;
    }

    public Boolean getAlreadyBooked() {
        return alreadyBooked;
    }

    public void setAlreadyBooked(Boolean alreadyBooked) {
        this.alreadyBooked = alreadyBooked;
    }

    public Integer getReservationType() {
        return reservationType;
    }

    public void setReservationType(Integer reservationType) {
        this.reservationType = reservationType;
    }

    public String getWebsiteRequestId() {
        return websiteRequestId;
    }

    public void setWebsiteRequestId(String websiteRequestId) {
        this.websiteRequestId = websiteRequestId;
    }

    public String getRequestDateTime() {
        return requestDateTime;
    }

    public void setRequestDateTime(String requestDateTime) {
        this.requestDateTime = requestDateTime;
    }

    public String getRequesterIp() {
        return requesterIp;
    }

    public void setRequesterIp(String requesterIp) {
        this.requesterIp = requesterIp;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
