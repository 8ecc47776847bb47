/*
 * Model of an issued ticket record that Gson fills from JSON and that Android moves between
 * components as a Parcelable. writeToParcel writes nine strings, then six Integer fields through
 * writeValue, then the two lists. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order. Both lists start empty, so reading a parcel appends elements into them,
 * while Gson replaces them with newly parsed lists when the keys are present.
 */
package com.dranotor.bookflight.models.pnr;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResultObjectIssue implements Parcelable {

    @SerializedName("PassengerCount")
    @Expose
    private Integer passengerCount;

    @SerializedName("TripTypeId")
    @Expose
    private Integer tripTypeId;

    @SerializedName("TicketStatusId")
    @Expose
    private Integer ticketStatusId;

    @SerializedName("RequestId")
    @Expose
    private String requestId;

    @SerializedName("TicketJsonData")
    @Expose
    private String ticketJsonData;

    @SerializedName("UserTicketId")
    @Expose
    private String userTicketId;

    @SerializedName("TotalPrice")
    @Expose
    private Integer totalPrice;

    @SerializedName("OperatorReferenceNumber")
    @Expose
    private String operatorReferenceNumber;

    @SerializedName("TransporterId")
    @Expose
    private String transporterId;

    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;

    @SerializedName("DranotorRequestId")
    @Expose
    private String dranotorRequestId;

    @SerializedName("ReservationRequestTypeId")
    @Expose
    private Integer reservationRequestTypeId;

    @SerializedName("ReservationTypeId")
    @Expose
    private Integer reservationTypeId;

    @SerializedName("CompanyId")
    @Expose
    private String companyId;

    /**
     * The field initializer runs before the Parcel constructor's body, so readList always has a
     * non-null list to add to.
     */
    @SerializedName("UserTicketPassengers")
    @Expose
    private List<Object> userTicketPassengers = new ArrayList<>();

    /**
     * Elements are written with writeValue in writeList, so each itinerary must be a type that
     * Parcel can write. Otherwise parceling throws.
     */
    @SerializedName("UserTicketItineraries")
    @Expose
    private List<UserTicketItinerary> userTicketItineraries = new ArrayList<>();


    /**
     * Strings are read first, then six Integer values, then two lists. This must match writeToParcel
     * exactly, or every later field gets shifted data.
     */
    protected ResultObjectIssue(Parcel in) {
        userTicketId = in.readString();
        operatorReferenceNumber = in.readString();
        transporterId = in.readString();
        requestId = in.readString();
        ticketJsonData = in.readString();
        userId = in.readString();
        createdDate = in.readString();
        dranotorRequestId = in.readString();
        companyId = in.readString();
        // read the remaining values in the order writeToParcel wrote them
        totalPrice = (Integer) in.readValue(Integer.class.getClassLoader());
        // Each read restores the Integer as written, so a null field stays null after
        // parceling.
        passengerCount = (Integer) in.readValue(Integer.class.getClassLoader());
        tripTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        ticketStatusId = (Integer) in.readValue(Integer.class.getClassLoader());
        reservationRequestTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        reservationTypeId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Appends to the empty list created by the field initializer instead of creating a new
        // list.
        in.readList(userTicketPassengers, Object.class.getClassLoader());
        // UserTicketItinerary's class loader is passed so Parcel can find that class when
        // rebuilding its elements.
        in.readList(userTicketItineraries, UserTicketItinerary.class.getClassLoader());
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild instances, so the name and
     * modifiers must stay as they are.
     */
    public static final Creator<ResultObjectIssue> CREATOR = new Creator<ResultObjectIssue>() {
        @Override
        public ResultObjectIssue createFromParcel(Parcel in) {
            return new ResultObjectIssue(in);
        }

        @Override
        public ResultObjectIssue[] newArray(int size) {
            // Returns an array whose slots are all null, which Parcel uses when unparceling arrays
            // of this type.
            return new ResultObjectIssue[size];
        }
    };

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

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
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

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added to the class must be written here and read in the Parcel constructor at
        // the same position, or it will not survive parceling.
        dest.writeString(userTicketId);
        dest.writeString(operatorReferenceNumber);
        dest.writeString(transporterId);
        dest.writeString(requestId);
        dest.writeString(ticketJsonData);
        dest.writeString(userId);
        dest.writeString(createdDate);
        dest.writeString(dranotorRequestId);
        dest.writeString(companyId);
        // writeValue keeps these Integer fields boxed, so a null value is written as null.
        dest.writeValue(totalPrice);
        dest.writeValue(passengerCount);
        dest.writeValue(tripTypeId);
        dest.writeValue(ticketStatusId);
        dest.writeValue(reservationRequestTypeId);
        dest.writeValue(reservationTypeId);
        // writeList writes the list size and then each element through writeValue. The constructor
        // reads them back with readList in the same order.
        dest.writeList(userTicketPassengers);
        dest.writeList(userTicketItineraries);
    }
}
