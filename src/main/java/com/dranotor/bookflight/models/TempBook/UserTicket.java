/*
 * Holds one ticket record as it moves between JSON and Java objects. Gson fills each field from
 * the JSON key named in its SerializedName annotation and writes the same keys back out. The
 * getters and setters only read and replace those fields, without checking or converting anything.
 * No field depends on another, so calls may come in any order and nothing keeps, for example,
 * passengerCount in step with the passenger lists, or totalPrice with totalDiscountPrice. Because
 * the class is also Serializable, Java serialization can carry an instance as long as every value
 * it holds can be serialized too.
 */
package com.dranotor.bookflight.models.TempBook;

import com.dranotor.bookflight.models.pnr.UserTicketItinerary;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Every field uses a boxed or reference type, so a key missing from the JSON leaves its field null
 * rather than 0 or false; callers that unbox an Integer or Boolean must check for null first. By
 * default Gson also leaves null fields out when writing JSON. The Expose annotations take effect
 * only when Gson is built with excludeFieldsWithoutExposeAnnotation; in that setup a field without
 * one would be skipped both when reading and when writing.
 */
public class UserTicket implements Serializable {

    /**
     * A field typed Object takes whatever shape the JSON holds. Gson turns a JSON object into a
     * map, an array into a list, a number into a Double and a string into a String, so code
     * reading these fields must cast by runtime type. For example, a JSON value 5 arrives here as
     * 5.0.
     */
    @SerializedName("Company")
    @Expose
    private Object company;
    @SerializedName("Company1")
    @Expose
    private Object company1;
    @SerializedName("FinancialResource")
    @Expose
    private Object financialResource;
    @SerializedName("User")
    @Expose
    private Object user;
    @SerializedName("Request")
    @Expose
    private Object request;
    /**
     * The explicit null matches what Gson leaves when the key is absent or the JSON value is null.
     * An empty JSON array gives an empty list instead, so callers can tell the two cases apart but
     * must handle both. Elements are untyped, like the Object fields above.
     */
    @SerializedName("RequestChangePrices")
    @Expose
    private List<Object> requestChangePrices = null;
    @SerializedName("UserTicketPassengers")
    @Expose
    private List<Object> userTicketPassengers = null;
    /**
     * This is the only list with a declared element type. Gson reads the generic type and builds
     * each element as a UserTicketItinerary, whereas the List<Object> fields hold plain maps and
     * other untyped values.
     */
    @SerializedName("UserTicketItineraries")
    @Expose
    private List<UserTicketItinerary> userTicketItineraries = null;
    /**
     * The three numbered passenger lists map to their own JSON keys and are read and written
     * independently of userTicketPassengers. Nothing here merges or compares them.
     */
    @SerializedName("UserTicketPassengers1")
    @Expose
    private List<Object> userTicketPassengers1 = null;
    @SerializedName("UserTicketPassengers2")
    @Expose
    private List<Object> userTicketPassengers2 = null;
    @SerializedName("UserTicketPassengers3")
    @Expose
    private List<Object> userTicketPassengers3 = null;
    @SerializedName("TicketOwnerMobile")
    @Expose
    private String ticketOwnerMobile;
    @SerializedName("AgentId")
    @Expose
    private Object agentId;
    @SerializedName("TicketJsonData")
    @Expose
    private Object ticketJsonData;
    @SerializedName("FinancialResourceId")
    @Expose
    private Object financialResourceId;
    @SerializedName("SellerCompanyId")
    @Expose
    private Object sellerCompanyId;
    @SerializedName("DranotorSystemKey")
    @Expose
    private String dranotorSystemKey;
    @SerializedName("UpdatedBy")
    @Expose
    private Object updatedBy;
    @SerializedName("AgentName")
    @Expose
    private Object agentName;
    @SerializedName("TicketOwnerEmailAddress")
    @Expose
    private String ticketOwnerEmailAddress;
    @SerializedName("UserTicketId")
    @Expose
    private String userTicketId;
    /**
     * Gson parses Integer fields as whole numbers. A JSON value such as 12.5, or one outside the
     * int range, makes deserialization fail with an exception instead of being truncated.
     */
    @SerializedName("RowNumber")
    @Expose
    private Integer rowNumber;
    @SerializedName("CompanyId")
    @Expose
    private String companyId;
    @SerializedName("DranotorRequestId")
    @Expose
    private String dranotorRequestId;
    @SerializedName("DranotorReservationTypeId")
    @Expose
    private Integer dranotorReservationTypeId;
    /**
     * Dates and times are stored as the raw JSON strings, with no parsing or format check.
     * Comparing or sorting them therefore depends entirely on the format the sender uses.
     */
    @SerializedName("DepartureDay")
    @Expose
    private String departureDay;
    @SerializedName("DepartureDate")
    @Expose
    private String departureDate;
    @SerializedName("DepartureTime")
    @Expose
    private String departureTime;
    @SerializedName("ArrivalDay")
    @Expose
    private String arrivalDay;
    @SerializedName("ArrivalDate")
    @Expose
    private String arrivalDate;
    @SerializedName("ArrivalTime")
    @Expose
    private String arrivalTime;
    @SerializedName("ReservationRequestTypeId")
    @Expose
    private Integer reservationRequestTypeId;
    @SerializedName("PassengerCount")
    @Expose
    private Integer passengerCount;
    @SerializedName("RequestId")
    @Expose
    private String requestId;
    @SerializedName("TripTypeId")
    @Expose
    private Integer tripTypeId;
    @SerializedName("UpdatedDate")
    @Expose
    private Object updatedDate;
    @SerializedName("TransporterInfoId")
    @Expose
    private String transporterInfoId;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("HasNote")
    @Expose
    private Object hasNote;
    /**
     * Both price fields are whole numbers and are stored independently. No code here derives one
     * from the other or checks that the discount stays below the total.
     */
    @SerializedName("TotalDiscountPrice")
    @Expose
    private Integer totalDiscountPrice;
    /**
     * The getter for this field is named getIsCharter. Gson reads and writes fields directly, not
     * through these methods, so renaming a getter or setter does not change the JSON key.
     */
    @SerializedName("IsCharter")
    @Expose
    private Boolean isCharter;
    @SerializedName("JustBooking")
    @Expose
    private Boolean justBooking;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("Destination")
    @Expose
    private String destination;
    @SerializedName("TicketStatusId")
    @Expose
    private Integer ticketStatusId;
    @SerializedName("TransporterId")
    @Expose
    private String transporterId;
    @SerializedName("OperatorReferenceNumber")
    @Expose
    private String operatorReferenceNumber;
    @SerializedName("ReservationTypeId")
    @Expose
    private Integer reservationTypeId;
    @SerializedName("TotalPrice")
    @Expose
    private Integer totalPrice;
    @SerializedName("RefundMethodTypeId")
    @Expose
    private Integer refundMethodTypeId;
    @SerializedName("Origin")
    @Expose
    private String origin;
    @SerializedName("ManualPriceChanged")
    @Expose
    private Boolean manualPriceChanged;
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits. Changing this value, or making an incompatible change to the fields, makes older
     * serialized data fail with InvalidClassException.
     */
    private final static long serialVersionUID = 5562864599296429925L;

    public Object getCompany() {
        return company;
    }

    public void setCompany(Object company) {
        this.company = company;
    }

    public Object getCompany1() {
        return company1;
    }

    public void setCompany1(Object company1) {
        this.company1 = company1;
    }

    public Object getFinancialResource() {
        return financialResource;
    }

    public void setFinancialResource(Object financialResource) {
        this.financialResource = financialResource;
    }

    public Object getUser() {
        return user;
    }

    public void setUser(Object user) {
        this.user = user;
    }

    public Object getRequest() {
        return request;
    }

    public void setRequest(Object request) {
        this.request = request;
    }

    /**
     * Each list getter returns the stored list itself, not a copy. Changes a caller makes to the
     * returned list show up in this ticket and in any later JSON output.
     */
    public List<Object> getRequestChangePrices() {
        return requestChangePrices;
    }

    /**
     * Each list setter keeps the caller's reference as given, including null. Any later change the
     * caller makes to that list also changes this ticket.
     */
    public void setRequestChangePrices(List<Object> requestChangePrices) {
        this.requestChangePrices = requestChangePrices;
    }

    public List<Object> getUserTicketPassengers() {
        return userTicketPassengers;
    }

    public void setUserTicketPassengers(List<Object> userTicketPassengers) {
        this.userTicketPassengers = userTicketPassengers;
    }

    public List<UserTicketItinerary> getUserTicketItineraries() {
        return userTicketItineraries;
    }

    public void setUserTicketItineraries(List<UserTicketItinerary> userTicketItineraries) {
        this.userTicketItineraries = userTicketItineraries;
    }

    public List<Object> getUserTicketPassengers1() {
        return userTicketPassengers1;
    }

    public void setUserTicketPassengers1(List<Object> userTicketPassengers1) {
        this.userTicketPassengers1 = userTicketPassengers1;
    }

    public List<Object> getUserTicketPassengers2() {
        return userTicketPassengers2;
    }

    public void setUserTicketPassengers2(List<Object> userTicketPassengers2) {
        this.userTicketPassengers2 = userTicketPassengers2;
    }

    public List<Object> getUserTicketPassengers3() {
        return userTicketPassengers3;
    }

    public void setUserTicketPassengers3(List<Object> userTicketPassengers3) {
        this.userTicketPassengers3 = userTicketPassengers3;
    }

    public String getUserTicketId() {
        return userTicketId;
    }

    public void setUserTicketId(String userTicketId) {
        this.userTicketId = userTicketId;
    }

    public Integer getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Integer totalPrice) {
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
     * passengerCount is stored apart from the passenger lists, so it can disagree with their
     * sizes. Nothing here recomputes it when a list is replaced.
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

    public Integer getTicketStatusId() {
        return ticketStatusId;
    }

    public void setTicketStatusId(Integer ticketStatusId) {
        this.ticketStatusId = ticketStatusId;
    }

    public Integer getReservationRequestTypeId() {
        return reservationRequestTypeId;
    }

    public void setReservationRequestTypeId(Integer reservationRequestTypeId) {
        this.reservationRequestTypeId = reservationRequestTypeId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getDranotorRequestId() {
        return dranotorRequestId;
    }

    public void setDranotorRequestId(String dranotorRequestId) {
        this.dranotorRequestId = dranotorRequestId;
    }

    /**
     * Because this field is typed Object, a JSON string here stays a String, while a nested JSON
     * object becomes a map. Callers must check which one they received before using it.
     */
    public Object getTicketJsonData() {
        return ticketJsonData;
    }

    public void setTicketJsonData(Object ticketJsonData) {
        this.ticketJsonData = ticketJsonData;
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

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public Boolean getIsCharter() {
        return isCharter;
    }

    public void setIsCharter(Boolean isCharter) {
        this.isCharter = isCharter;
    }

    public Integer getRefundMethodTypeId() {
        return refundMethodTypeId;
    }

    public void setRefundMethodTypeId(Integer refundMethodTypeId) {
        this.refundMethodTypeId = refundMethodTypeId;
    }

    public String getTicketOwnerEmailAddress() {
        return ticketOwnerEmailAddress;
    }

    public void setTicketOwnerEmailAddress(String ticketOwnerEmailAddress) {
        this.ticketOwnerEmailAddress = ticketOwnerEmailAddress;
    }

    public String getTicketOwnerMobile() {
        return ticketOwnerMobile;
    }

    public void setTicketOwnerMobile(String ticketOwnerMobile) {
        this.ticketOwnerMobile = ticketOwnerMobile;
    }

    public Boolean getJustBooking() {
        return justBooking;
    }

    public void setJustBooking(Boolean justBooking) {
        this.justBooking = justBooking;
    }

    public Object getSellerCompanyId() {
        return sellerCompanyId;
    }

    public void setSellerCompanyId(Object sellerCompanyId) {
        this.sellerCompanyId = sellerCompanyId;
    }

    public Integer getReservationTypeId() {
        return reservationTypeId;
    }

    public void setReservationTypeId(Integer reservationTypeId) {
        this.reservationTypeId = reservationTypeId;
    }

    public Integer getDranotorReservationTypeId() {
        return dranotorReservationTypeId;
    }

    public void setDranotorReservationTypeId(Integer dranotorReservationTypeId) {
        this.dranotorReservationTypeId = dranotorReservationTypeId;
    }

    public String getDranotorSystemKey() {
        return dranotorSystemKey;
    }

    public void setDranotorSystemKey(String dranotorSystemKey) {
        this.dranotorSystemKey = dranotorSystemKey;
    }

    public String getTransporterInfoId() {
        return transporterInfoId;
    }

    public void setTransporterInfoId(String transporterInfoId) {
        this.transporterInfoId = transporterInfoId;
    }

    public String getDepartureDay() {
        return departureDay;
    }

    public void setDepartureDay(String departureDay) {
        this.departureDay = departureDay;
    }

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

    public String getArrivalDay() {
        return arrivalDay;
    }

    public void setArrivalDay(String arrivalDay) {
        this.arrivalDay = arrivalDay;
    }

    public String getArrivalDate() {
        return arrivalDate;
    }

    public void setArrivalDate(String arrivalDate) {
        this.arrivalDate = arrivalDate;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public Integer getTotalDiscountPrice() {
        return totalDiscountPrice;
    }

    public void setTotalDiscountPrice(Integer totalDiscountPrice) {
        this.totalDiscountPrice = totalDiscountPrice;
    }

    public Boolean getManualPriceChanged() {
        return manualPriceChanged;
    }

    public void setManualPriceChanged(Boolean manualPriceChanged) {
        this.manualPriceChanged = manualPriceChanged;
    }

    public Integer getRowNumber() {
        return rowNumber;
    }

    public void setRowNumber(Integer rowNumber) {
        this.rowNumber = rowNumber;
    }

    /**
     * Unlike createdDate, which is a String, updatedDate is typed Object. It may hold null, a
     * String or another JSON shape, so callers cannot assume it is text.
     */
    public Object getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Object updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Object getFinancialResourceId() {
        return financialResourceId;
    }

    public void setFinancialResourceId(Object financialResourceId) {
        this.financialResourceId = financialResourceId;
    }

    public Object getAgentId() {
        return agentId;
    }

    public void setAgentId(Object agentId) {
        this.agentId = agentId;
    }

    public Object getAgentName() {
        return agentName;
    }

    public void setAgentName(Object agentName) {
        this.agentName = agentName;
    }

    /**
     * hasNote is typed Object, so a JSON true arrives as a Boolean but a number arrives as a
     * Double. Code that treats it as a flag must check the runtime type first.
     */
    public Object getHasNote() {
        return hasNote;
    }

    public void setHasNote(Object hasNote) {
        this.hasNote = hasNote;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    /**
     * Like every setter here, this accepts null and does no validation. Origin and destination are
     * not checked against each other or against the itinerary entries.
     */
    public void setDestination(String destination) {
        this.destination = destination;
    }

}
