/*
 * Gson model for one passenger line in a refund: passenger names in English and Persian, identity
 * document data, ticket ids and number, price, discount, refund data and status. Besides the
 * server fields it carries a checked flag with its own accessors; every method just returns or
 * sets one field, with no checks or conversions.
 */
package com.dranotor.bookflight.models.Refund_Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RefundPassengers implements Serializable {


    /**
     * Checked by Java serialization when an instance is read back; keep it unchanged so earlier
     * serialized forms still load.
     */
    private final static long serialVersionUID = -2898740681761105520L;
    /**
     * Ids are Strings, so they are kept and compared as text exactly as the server sends them.
     */
    @SerializedName("UserTicketPassengerId")
    @Expose
    private String userTicketPassengerId;
    @SerializedName("EnglishName")
    @Expose
    private String englishName;
    @SerializedName("EnglishLastName")
    @Expose
    private String englishLastName;
    @SerializedName("PersianName")
    @Expose
    private String persianName;
    @SerializedName("PersianLastName")
    @Expose
    private String persianLastName;
    /**
     * Title, passenger type, document type and detail status are integer codes; each is null when
     * its key is missing, so unboxing into int needs a null check first.
     */
    @SerializedName("TitleId")
    @Expose
    private Integer titleId;
    @SerializedName("PassengerTypeId")
    @Expose
    private Integer passengerTypeId;
    /**
     * Kept as the raw string; no date parsing or format check happens here, and the same holds for
     * CreatedDate.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("DocumentTypeId")
    @Expose
    private Integer documentTypeId;
    @SerializedName("DocumentNumber")
    @Expose
    private String documentNumber;
    @SerializedName("PlaceOfBirth")
    @Expose
    private String placeOfBirth;
    @SerializedName("PlaceOfIssue")
    @Expose
    private String placeOfIssue;
    @SerializedName("TicketDetailStatusId")
    @Expose
    private Integer ticketDetailStatusId;
    /**
     * Object-typed fields, this one plus RefundId and LastUserTicketTicketNumberId, receive
     * whatever Gson makes of the JSON value: a String, a Double for numbers, a map, a list or
     * null.
     */
    @SerializedName("ParentUserTicketPassengerId")
    @Expose
    private Object parentUserTicketPassengerId;
    @SerializedName("UserTicketId")
    @Expose
    private String userTicketId;
    @SerializedName("UserTicketTicketNumberId")
    @Expose
    private String userTicketTicketNumberId;
    /**
     * Held as text, so a number sent with leading zeros in a JSON string keeps them.
     */
    @SerializedName("TicketNumber")
    @Expose
    private String ticketNumber;
    /**
     * Price and Discount are stored separately and nothing here combines them; each is null when
     * absent.
     */
    @SerializedName("Price")
    @Expose
    private Integer price;
    @SerializedName("Discount")
    @Expose
    private Integer discount;
    @SerializedName("RefundId")
    @Expose
    private Object refundId;
    /**
     * Integer like the price fields; null when absent, and a fractional JSON value makes Gson fail
     * the parse.
     */
    @SerializedName("RefundCrcnPrice")
    @Expose
    private Integer refundCrcnPrice;
    /**
     * Boolean object, so three states: true, false, or null when the key is missing.
     */
    @SerializedName("IsRefunded")
    @Expose
    private Boolean isRefunded;
    @SerializedName("LastUserTicketTicketNumberId")
    @Expose
    private Object lastUserTicketTicketNumberId;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    private Boolean checked;

    /**
     * Returns the Boolean as is; using it directly in a condition throws NullPointerException
     * while it is still null.
     */
    public Boolean isChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getUserTicketPassengerId() {
        return userTicketPassengerId;
    }

    public void setUserTicketPassengerId(String userTicketPassengerId) {
        this.userTicketPassengerId = userTicketPassengerId;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getEnglishLastName() {
        return englishLastName;
    }

    public void setEnglishLastName(String englishLastName) {
        this.englishLastName = englishLastName;
    }

    public String getPersianName() {
        return persianName;
    }

    public void setPersianName(String persianName) {
        this.persianName = persianName;
    }

    public String getPersianLastName() {
        return persianLastName;
    }

    public void setPersianLastName(String persianLastName) {
        this.persianLastName = persianLastName;
    }

    public Integer getTitleId() {
        return titleId;
    }

    public void setTitleId(Integer titleId) {
        this.titleId = titleId;
    }

    public Integer getPassengerTypeId() {
        return passengerTypeId;
    }

    public void setPassengerTypeId(Integer passengerTypeId) {
        this.passengerTypeId = passengerTypeId;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public Integer getDocumentTypeId() {
        return documentTypeId;
    }

    public void setDocumentTypeId(Integer documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public String getPlaceOfIssue() {
        return placeOfIssue;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public Integer getTicketDetailStatusId() {
        return ticketDetailStatusId;
    }

    public void setTicketDetailStatusId(Integer ticketDetailStatusId) {
        this.ticketDetailStatusId = ticketDetailStatusId;
    }

    public Object getParentUserTicketPassengerId() {
        return parentUserTicketPassengerId;
    }

    public void setParentUserTicketPassengerId(Object parentUserTicketPassengerId) {
        this.parentUserTicketPassengerId = parentUserTicketPassengerId;
    }

    public String getUserTicketId() {
        return userTicketId;
    }

    public void setUserTicketId(String userTicketId) {
        this.userTicketId = userTicketId;
    }

    public String getUserTicketTicketNumberId() {
        return userTicketTicketNumberId;
    }

    public void setUserTicketTicketNumberId(String userTicketTicketNumberId) {
        this.userTicketTicketNumberId = userTicketTicketNumberId;
    }

    public String getTicketNumber() {
        return ticketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public Integer getDiscount() {
        return discount;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public Object getRefundId() {
        return refundId;
    }

    public void setRefundId(Object refundId) {
        this.refundId = refundId;
    }

    public Integer getRefundCrcnPrice() {
        return refundCrcnPrice;
    }

    public void setRefundCrcnPrice(Integer refundCrcnPrice) {
        this.refundCrcnPrice = refundCrcnPrice;
    }

    /**
     * Returns null, not false, when the response had no IsRefunded key.
     */
    public Boolean getIsRefunded() {
        return isRefunded;
    }

    public void setIsRefunded(Boolean isRefunded) {
        this.isRefunded = isRefunded;
    }

    public Object getLastUserTicketTicketNumberId() {
        return lastUserTicketTicketNumberId;
    }

    public void setLastUserTicketTicketNumberId(Object lastUserTicketTicketNumberId) {
        this.lastUserTicketTicketNumberId = lastUserTicketTicketNumberId;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

}
