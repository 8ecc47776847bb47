/*
 * Carries a flight search request as a JSON body: origin and destination legs, cabin class,
 * passenger counts by age band, a traveler summary, request metadata and login data. Each field
 * maps through @SerializedName to a capitalized key and is marked @Expose, so it is also kept by a
 * Gson instance that writes only exposed fields. The class is a plain bean with no logic beyond
 * its defaults, and it implements Serializable so the whole request can be passed on as one
 * object.
 */
package com.dranotor.bookflight.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlightRequest implements Serializable {

    @SerializedName("OriginDestinationInformations")
    @Expose
    private List<OriginDestinationInformation> originDestinationInformations = new ArrayList<OriginDestinationInformation>();
    /**
     * Primitive int, so it defaults to 0 and always holds a number, unlike the boxed Integer
     * fields that can be null.
     */
    @SerializedName("FlightSearchClassType")
    @Expose
    private int flightSearchClassType;
    /**
     * The three counts are separate ints that the class never checks against each other or against
     * zero; for 2 adults, 1 child and no infants the JSON holds 2, 1 and 0.
     */
    @SerializedName("AdultCount")
    @Expose
    private int adultCount;
    @SerializedName("InfantCount")
    @Expose
    private int infantCount;
    @SerializedName("ChildCount")
    @Expose
    private int childCount;
    /**
     * Nested object with no default; it stays null until setTravelerInfoSummary is called.
     */
    @SerializedName("TravelerInfoSummary")
    @Expose
    private TravelerInfoSummary travelerInfoSummary;
    /**
     * Defaults to 2 when never set; being boxed, setTripType(null) leaves it null.
     */
    @SerializedName("TripType")
    @Expose
    private Integer tripType = 2;
    /**
     * Defaults to 1, in the same way as tripType.
     */
    @SerializedName("ReservationType")
    @Expose
    private Integer reservationType = 1;
    @SerializedName("WebsiteRequestId")
    @Expose
    private String websiteRequestId;
    /**
     * Kept as a String, so whatever date format the caller builds is sent unchanged.
     */
    @SerializedName("RequestDateTime")
    @Expose
    private String requestDateTime;
    @SerializedName("RequesterIp")
    @Expose
    private String requesterIp;
    @SerializedName("PassPhrase")
    @Expose
    private String passPhrase;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("Password")
    @Expose
    private String password;
    @SerializedName("CompanyId")
    @Expose
    private String companyId;
    /**
     * Has no getter or setter here, so within this class it stays 5 unless Gson overwrites it
     * while deserializing.
     */
    @SerializedName("RequesterType")
    @Expose
    private Integer requesterType = 5;
    @SerializedName("SessionId")
    @Expose
    private String sessionId;

    /**
     * @return The flightSearchClassType
     */
    public int getFlightSearchClassType() {
        return flightSearchClassType;
    }

    /**
     * @param flightSearchClassType The FlightSearchClassType
     */
    public void setFlightSearchClassType(int flightSearchClassType) {
        this.flightSearchClassType = flightSearchClassType;
    }

    /**
     * @return The adultCount
     */
    public int getAdultCount() {
        return adultCount;
    }

    /**
     * @param adultCount The AdultCount
     */
    public void setAdultCount(int adultCount) {
        this.adultCount = adultCount;
    }

    /**
     * @return The infantCount
     */
    public int getInfantCount() {
        return infantCount;
    }

    /**
     * @param infantCount The InfantCount
     */
    public void setInfantCount(int infantCount) {
        this.infantCount = infantCount;
    }

    /**
     * @return The childCount
     */
    public int getChildCount() {
        return childCount;
    }

    /**
     * @param childCount The ChildCount
     */
    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    /**
     * @return The originDestinationInformations
     */
    public List<OriginDestinationInformation> getOriginDestinationInformations() {
        // Returns the live list rather than a copy, so adding to it changes this request.
        return originDestinationInformations;
    }

    /**
     * @param originDestinationInformations The OriginDestinationInformations
     */
    public void setOriginDestinationInformations(List<OriginDestinationInformation> originDestinationInformations) {
        // Stores the given list reference as is; passing null replaces the default empty list with
        // null.
        this.originDestinationInformations = originDestinationInformations;
    }

    /**
     * @return The travelerInfoSummary
     */
    public TravelerInfoSummary getTravelerInfoSummary() {
        return travelerInfoSummary;
    }

    /**
     * @param travelerInfoSummary The TravelerInfoSummary
     */
    public void setTravelerInfoSummary(TravelerInfoSummary travelerInfoSummary) {
        this.travelerInfoSummary = travelerInfoSummary;
    }

    /**
     * @return The tripType
     */
    public Integer getTripType() {
        return tripType;
    }

    /**
     * @param tripType The TripType
     */
    public void setTripType(Integer tripType) {
        this.tripType = tripType;
    }

    /**
     * @return The reservationType
     */
    public Integer getReservationType() {
        return reservationType;
    }

    /**
     * @param reservationType The ReservationType
     */
    public void setReservationType(Integer reservationType) {
        this.reservationType = reservationType;
    }

    /**
     * @return The websiteRequestId
     */
    public String getWebsiteRequestId() {
        return websiteRequestId;
    }

    /**
     * @param websiteRequestId The WebsiteRequestId
     */
    public void setWebsiteRequestId(String websiteRequestId) {
        this.websiteRequestId = websiteRequestId;
    }

    /**
     * @return The requestDateTime
     */
    public String getRequestDateTime() {
        return requestDateTime;
    }

    /**
     * @param requestDateTime The RequestDateTime
     */
    public void setRequestDateTime(String requestDateTime) {
        this.requestDateTime = requestDateTime;
    }

    /**
     * @return The requesterIp
     */
    public String getRequesterIp() {
        return requesterIp;
    }

    /**
     * @param requesterIp The RequesterIp
     */
    public void setRequesterIp(String requesterIp) {
        this.requesterIp = requesterIp;
    }

    /**
     * @return The passPhrase
     */
    public String getPassPhrase() {
        return passPhrase;
    }

    /**
     * @param passPhrase The PassPhrase
     */
    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    /**
     * @return The userId
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @param userId The UserId
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * @return The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @param userName The UserName
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * @return The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * @param password The Password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * @return The companyId
     */
    public String getCompanyId() {
        return companyId;
    }

    /**
     * @param companyId The CompanyId
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * sessionId has no initializer and stays null until set, like the other String fields.
     */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
