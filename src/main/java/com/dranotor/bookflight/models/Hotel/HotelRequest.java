/*
 * Carries the parameters of a hotel search request: requester and session details, web socket
 * settings, trip and reservation codes, stay dates, star and area filters, and the rooms with
 * their occupants. Callers obtain the shared instance from getHotelRequestInstance and fill it
 * through setters; Gson writes each exposed field under its SerializedName key and by default
 * omits fields that are null. Because the instance is static, values set for one search stay in
 * place for the next until a setter overwrites them. HotelDestinationInformation and Room supply
 * the nested destination and room objects.
 */
package com.dranotor.bookflight.models.Hotel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotelRequest implements Serializable
{
    /**
     * The single shared instance; it stays null until the first call to getHotelRequestInstance
     * and then lives as long as the class stays loaded.
     */
    private static HotelRequest mHotelRequest;

    @SerializedName("User")
    @Expose
    private Object user;

    @SerializedName("Rooms")
    @Expose
    private List<Room> rooms = null;

    @SerializedName("OriginDestinationInformations")
    @Expose
    private Object originDestinationInformations;

    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("CompanyId")
    @Expose
    private String companyId;

    @SerializedName("RoomCount")
    @Expose
    private Integer roomCount;

    @SerializedName("TransporterIds")
    @Expose
    private Object transporterIds;

    @SerializedName("JulianDateInUrl")
    @Expose
    private Boolean julianDateInUrl;

    @SerializedName("WebSocketEnabled")
    @Expose
    private Boolean webSocketEnabled;

    @SerializedName("WebSocketServerConnectionInfo")
    @Expose
    private Object webSocketServerConnectionInfo;

    @SerializedName("ServerWebSocketEnabled")
    @Expose
    private Boolean serverWebSocketEnabled;

    @SerializedName("RequesterType")
    @Expose
    private Integer requesterType;

    @SerializedName("UserName")
    @Expose
    private Object userName;

    @SerializedName("Password")
    @Expose
    private Object password;

    @SerializedName("PassPhrase")
    @Expose
    private Object passPhrase;

    @SerializedName("RequestDateTime")
    @Expose
    private String requestDateTime;

    @SerializedName("WebsiteRequestId")
    @Expose
    private Object websiteRequestId;

    @SerializedName("RelatedRequestId")
    @Expose
    private Object relatedRequestId;

    @SerializedName("ReservationType")
    @Expose
    private Integer reservationType;

    @SerializedName("WebSocketUrl")
    @Expose
    private Object webSocketUrl;

    @SerializedName("DomainName")
    @Expose
    private Object domainName;

    @SerializedName("PageSessionId")
    @Expose
    private String pageSessionId;

    @SerializedName("UrlIncoming")
    @Expose
    private Object urlIncoming;

    @SerializedName("TripType")
    @Expose
    private Integer tripType;

    @SerializedName("HotelAreaType")
    @Expose
    private Integer hotelAreaType;

    @SerializedName("HotelStarsType")
    @Expose
    private Integer hotelStarsType;

    @SerializedName("SessionId")
    @Expose
    private Object sessionId;

    @SerializedName("UserType")
    @Expose
    private Integer userType;

    @SerializedName("IsAuthenticated")
    @Expose
    private Boolean isAuthenticated;

    @SerializedName("IsInternal")
    @Expose
    private Boolean isInternal;

    @SerializedName("AdminUserId")
    @Expose
    private Object adminUserId;

    @SerializedName("TravelerInfoSummary")
    @Expose
    private Object travelerInfoSummary;

    @SerializedName("HotelDestinationInformation")
    @Expose
    private HotelDestinationInformation hotelDestinationInformation;

    @SerializedName("CheckInDateTime")
    @Expose
    private String checkInDateTime;

    @SerializedName("CheckOutDateTime")
    @Expose
    private String checkOutDateTime;

    @SerializedName("HotelCode")
    @Expose
    private Object hotelCode;

    @SerializedName("RequesterIp")
    @Expose
    private Object requesterIp;
    /**
     * Fixed Java serialization id; keeping it lets forms serialized before a compatible class
     * change still be read, while changing it makes them fail with InvalidClassException.
     */
    private final static long serialVersionUID = 4344929134818108607L;

    // Lazily created shared instance
    public static HotelRequest getHotelRequestInstance(){
        // The first call creates the instance; every later call returns that same object, so code
        // that sets fields in one place sees values left there by another.
        if (mHotelRequest == null){
            mHotelRequest = new HotelRequest();
        }
        return mHotelRequest;
    }

    /**
     * Private, so code outside the class cannot use new and reaches an instance through
     * getHotelRequestInstance.
     */
    private HotelRequest(){}
    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public Object getHotelCode() {
        return hotelCode;
    }

    public void setHotelCode(Object hotelCode) {
        this.hotelCode = hotelCode;
    }

    public String getCheckInDateTime() {
        return checkInDateTime;
    }

    public void setCheckInDateTime(String checkInDateTime) {
        this.checkInDateTime = checkInDateTime;
    }

    public String getCheckOutDateTime() {
        return checkOutDateTime;
    }

    public void setCheckOutDateTime(String checkOutDateTime) {
        this.checkOutDateTime = checkOutDateTime;
    }



    public Integer getHotelStarsType() {
        return hotelStarsType;
    }

    public void setHotelStarsType(Integer hotelStarsType) {
        this.hotelStarsType = hotelStarsType;
    }

    public Integer getHotelAreaType() {
        return hotelAreaType;
    }

    public void setHotelAreaType(Integer hotelAreaType) {
        this.hotelAreaType = hotelAreaType;
    }

    public List<Room> getRooms() {
        return rooms;
    }

    /**
     * Stores the passed list itself, not a copy, so later changes the caller makes to that list
     * show up in the request.
     */
    public void setRooms(List<Room> rooms) {
        this.rooms = rooms;
    }

    public Integer getRoomCount() {
        return roomCount;
    }

    public void setRoomCount(Integer roomCount) {
        this.roomCount = roomCount;
    }

    public HotelDestinationInformation getHotelDestinationInformation() {
        return hotelDestinationInformation;
    }

    /**
     * Stores the given object by reference; edits made to it after this call are part of what the
     * request holds.
     */
    public void setHotelDestinationInformation(HotelDestinationInformation hotelDestinationInformation) {
        this.hotelDestinationInformation = hotelDestinationInformation;
    }

    public Object getOriginDestinationInformations() {
        return originDestinationInformations;
    }

    public void setOriginDestinationInformations(Object originDestinationInformations) {
        this.originDestinationInformations = originDestinationInformations;
    }


    public Object getTravelerInfoSummary() {
        return travelerInfoSummary;
    }

    public void setTravelerInfoSummary(Object travelerInfoSummary) {
        this.travelerInfoSummary = travelerInfoSummary;
    }

    public Integer getTripType() {
        return tripType;
    }

    public void setTripType(Integer tripType) {
        this.tripType = tripType;
    }

    public Object getTransporterIds() {
        return transporterIds;
    }

    public void setTransporterIds(Object transporterIds) {
        this.transporterIds = transporterIds;
    }

    public Boolean getJulianDateInUrl() {
        return julianDateInUrl;
    }

    public void setJulianDateInUrl(Boolean julianDateInUrl) {
        this.julianDateInUrl = julianDateInUrl;
    }

    public Boolean getWebSocketEnabled() {
        return webSocketEnabled;
    }

    public void setWebSocketEnabled(Boolean webSocketEnabled) {
        this.webSocketEnabled = webSocketEnabled;
    }

    public Object getWebSocketServerConnectionInfo() {
        return webSocketServerConnectionInfo;
    }

    public void setWebSocketServerConnectionInfo(Object webSocketServerConnectionInfo) {
        this.webSocketServerConnectionInfo = webSocketServerConnectionInfo;
    }

    public Boolean getServerWebSocketEnabled() {
        return serverWebSocketEnabled;
    }

    public void setServerWebSocketEnabled(Boolean serverWebSocketEnabled) {
        this.serverWebSocketEnabled = serverWebSocketEnabled;
    }

    public Object getWebSocketUrl() {
        return webSocketUrl;
    }

    public void setWebSocketUrl(Object webSocketUrl) {
        this.webSocketUrl = webSocketUrl;
    }

    public String getPageSessionId() {
        return pageSessionId;
    }

    public void setPageSessionId(String pageSessionId) {
        this.pageSessionId = pageSessionId;
    }

    public Object getDomainName() {
        return domainName;
    }

    public void setDomainName(Object domainName) {
        this.domainName = domainName;
    }

    public Integer getReservationType() {
        return reservationType;
    }

    public void setReservationType(Integer reservationType) {
        this.reservationType = reservationType;
    }

    public Object getRelatedRequestId() {
        return relatedRequestId;
    }

    public void setRelatedRequestId(Object relatedRequestId) {
        this.relatedRequestId = relatedRequestId;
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

    public Object getUrlIncoming() {
        return urlIncoming;
    }

    public void setUrlIncoming(Object urlIncoming) {
        this.urlIncoming = urlIncoming;
    }

    public Object getAdminUserId() {
        return adminUserId;
    }

    public void setAdminUserId(Object adminUserId) {
        this.adminUserId = adminUserId;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Boolean getIsAuthenticated() {
        return isAuthenticated;
    }

    public void setIsAuthenticated(Boolean isAuthenticated) {
        this.isAuthenticated = isAuthenticated;
    }

    public Boolean getIsInternal() {
        return isInternal;
    }

    public void setIsInternal(Boolean isInternal) {
        this.isInternal = isInternal;
    }

    public Object getSessionId() {
        return sessionId;
    }

    /**
     * Like every setter here, it overwrites the value on the shared instance, so a value from an
     * earlier search is replaced only when set again.
     */
    public void setSessionId(Object sessionId) {
        this.sessionId = sessionId;
    }

}
