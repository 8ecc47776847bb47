/*
 * Serializable record of one user ticket as exchanged through Gson: identifiers, route, price,
 * status and trip-type codes with their display names, audit stamps, and lists of passengers and
 * itineraries. Fields are declared in scattered places among their accessors, but Gson binds each
 * one through its SerializedName key. Accessors store and return references directly, so no
 * copying or validation happens on the way in or out. Dates, times and the embedded ticket JSON
 * stay as strings.
 */
package com.dranotor.bookflight.models.ticket;

import com.dranotor.bookflight.models.pnr.UserTicketItinerary;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No explicit serialVersionUID is declared, so the JVM computes one from the class shape; adding,
 * removing or retyping a member makes previously serialized instances fail to load.
 */
public class Entity  implements Serializable {


    @SerializedName("UserTicketId")
    @Expose
    private String userTicketId;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    @SerializedName("Origin")
    @Expose
    private String origin;
    @SerializedName("Destination")
    @Expose
    private String destination;

    /**
     * Primitive long: a payload without TotalPrice leaves 0, which cannot be told apart from a
     * real zero, unlike the Integer fields, which stay null.
     */
    @SerializedName("TotalPrice")
    @Expose
    private long totalPrice;

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getOperatorReferenceNumber() {
        return operatorReferenceNumber;
    }

    public void setOperatorReferenceNumber(String operatorReferenceNumber) {
        this.operatorReferenceNumber = operatorReferenceNumber;
    }

    public String getTransporterId() {
        return transporterId;
    }

    public void setTransporterId(String transporterId) {
        this.transporterId = transporterId;
    }

    /**
     * Returns an Integer that is null when the key was absent; unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getPassengerCount() {
        return passengerCount;
    }

    public void setPassengerCount(Integer passengerCount) {
        this.passengerCount = passengerCount;
    }

    public Integer getTripTypeId() {
        return tripTypeId;
    }

    public void setTripTypeId(Integer tripTypeId) {
        this.tripTypeId = tripTypeId;
    }

    public String getTripTypeName() {
        return tripTypeName;
    }

    public void setTripTypeName(String tripTypeName) {
        this.tripTypeName = tripTypeName;
    }

    public Integer getTicketStatusId() {
        return ticketStatusId;
    }

    public void setTicketStatusId(Integer ticketStatusId) {
        this.ticketStatusId = ticketStatusId;
    }

    public String getTicketStatusName() {
        return ticketStatusName;
    }

    public void setTicketStatusName(String ticketStatusName) {
        this.ticketStatusName = ticketStatusName;
    }

    @SerializedName("OperatorReferenceNumber")
    @Expose
    private String operatorReferenceNumber;
    @SerializedName("RequestId")
    @Expose
    private String requestId;
    /**
     * Raw JSON text kept as one string; nothing in this class parses it, so its contents are not
     * reflected in the typed fields.
     */
    @SerializedName("TicketJsonData")
    @Expose
    private String ticketJsonData;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("DranotorRequestId")
    @Expose
    private String dranotorRequestId;
    /**
     * Each Integer id field here is paired with a name string from the same payload; the two are
     * set independently, so nothing keeps an id and its name in step.
     */
    @SerializedName("ReservationRequestTypeId")
    @Expose
    private Integer reservationRequestTypeId;
    @SerializedName("ReservationRequestTypeName")
    @Expose
    private String reservationRequestTypeName;
    @SerializedName("TicketStatusId")
    @Expose
    private Integer ticketStatusId;
    @SerializedName("TicketStatusName")
    @Expose
    private String ticketStatusName;
    @SerializedName("TripTypeId")
    @Expose
    private Integer tripTypeId;
    @SerializedName("TripTypeName")
    @Expose
    private String tripTypeName;
    @SerializedName("TransporterId")
    @Expose
    private String transporterId;
    @SerializedName("CompanyId")
    @Expose
    private String companyId;
    @SerializedName("ReservationTypeId")
    @Expose
    private Integer reservationTypeId;
    @SerializedName("PassengerCount")
    @Expose
    private Integer passengerCount;
    /**
     * Element type is Object, so Gson builds generic maps, lists, strings or numbers for each
     * passenger; Java serialization of the entity succeeds only if those elements are
     * serializable.
     */
    @SerializedName("UserTicketPassengers")
    @Expose
    private List<Object> userTicketPassengers = new ArrayList<Object>();
    /**
     * Starts as an empty list, and Gson runs this initializer through the implicit no-argument
     * constructor, so a payload without this key leaves the list empty rather than null.
     */
    @SerializedName("UserTicketItineraries")
    @Expose
    private List<UserTicketItinerary> userTicketItineraries = new ArrayList<UserTicketItinerary>();
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    /**
     * Audit stamps are kept as text in whatever format the payload used; no parsing or ordering is
     * done here.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("UpdatedBy")
    @Expose
    private String updatedBy;
    @SerializedName("UpdatedDate")
    @Expose
    private String updatedDate;

    /**
     * Departure date and time arrive as separate strings; combining them into one moment is left
     * to the caller.
     */
    public String getDepartureDate() {
        return departureDate;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    @SerializedName("DepartureDate")
    @Expose
    private String departureDate;
    @SerializedName("DepartureTime")
    @Expose
    private String departureTime;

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

    public String getTicketJsonData() {
        return ticketJsonData;
    }

    public void setTicketJsonData(String ticketJsonData) {
        this.ticketJsonData = ticketJsonData;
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

    public String getDranotorRequestId() {
        return dranotorRequestId;
    }

    public void setDranotorRequestId(String dranotorRequestId) {
        this.dranotorRequestId = dranotorRequestId;
    }

    public Integer getReservationRequestTypeId() {
        return reservationRequestTypeId;
    }

    public void setReservationRequestTypeId(Integer reservationRequestTypeId) {
        this.reservationRequestTypeId = reservationRequestTypeId;
    }

    public Integer getReservationTypeId() {
        return reservationTypeId;
    }

    public void setReservationTypeId(Integer reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }


    public String getReservationRequestTypeName() {
        return reservationRequestTypeName;
    }

    public void setReservationRequestTypeName(String reservationRequestTypeName) {
        this.reservationRequestTypeName = reservationRequestTypeName;
    }

    /**
     * Returns the live list, so adding or removing passengers through the result changes this
     * entity directly.
     */
    public List<Object> getUserTicketPassengers() {
        return userTicketPassengers;
    }

    /**
     * Stores the given list itself, not a copy; later changes by the caller show through, and
     * passing null replaces the empty default.
     */
    public void setUserTicketPassengers(List<Object> userTicketPassengers) {
        this.userTicketPassengers = userTicketPassengers;
    }

    /**
     * Same sharing as the passenger list: the returned itinerary list is the one held here.
     */
    public List<UserTicketItinerary> getUserTicketItineraries() {
        return userTicketItineraries;
    }

    public void setUserTicketItineraries(List<UserTicketItinerary> userTicketItineraries) {
        this.userTicketItineraries = userTicketItineraries;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

}
