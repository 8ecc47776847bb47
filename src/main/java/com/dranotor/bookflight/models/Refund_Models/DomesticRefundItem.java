/*
 * Gson model for one ticket's domestic refund data: status, refund PNR, ticket numbers,
 * cancellation results, amounts and a description. Fields are only stored and returned; nothing is
 * computed or checked here.
 */
package com.dranotor.bookflight.models.Refund_Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DomesticRefundItem implements Serializable {


    /**
     * Checked by Java serialization when a stored instance is read back; it must stay unchanged
     * for earlier serialized forms to load.
     */
    private static final long serialVersionUID = -6386369143571294607L;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String, a Boolean, a
     * Double for any number, a map for an object, a list for an array, or null. Callers must test
     * the runtime type before casting; the other Object fields here behave the same way.
     */
    @SerializedName("Status")
    @Expose
    private Object status;
    @SerializedName("RefundPnr")
    @Expose
    private Object refundPnr;
    @SerializedName("TicketNumber10")
    @Expose
    private Object ticketNumber10;
    /**
     * Unlike TicketNumber10, typed as String, so Gson keeps it as text; a JSON number here is
     * turned into its string form.
     */
    @SerializedName("TicketNumber13")
    @Expose
    private String ticketNumber13;
    @SerializedName("DmbData")
    @Expose
    private Object dmbData;
    @SerializedName("PnrData")
    @Expose
    private Object pnrData;
    @SerializedName("PnrCancellationResult")
    @Expose
    private Object pnrCancellationResult;
    @SerializedName("TicketCancellationResult")
    @Expose
    private Object ticketCancellationResult;
    /**
     * Amounts are Integer: a missing key leaves null, and a JSON value with a fractional part
     * makes Gson fail the whole parse.
     */
    @SerializedName("Fare")
    @Expose
    private Integer fare;
    @SerializedName("Tax")
    @Expose
    private Integer tax;
    @SerializedName("Crcn")
    @Expose
    private Integer crcn;
    /**
     * Taken from the JSON as given; it is not derived from fare, tax or Crcn here.
     */
    @SerializedName("Total")
    @Expose
    private Integer total;
    @SerializedName("Description")
    @Expose
    private Object description;
    @SerializedName("UserTicketTicketNumberId")
    @Expose
    private String userTicketTicketNumberId;
    /**
     * The key string must match the server's spelling exactly; renaming the Java field is
     * harmless, but changing the annotation text stops the mapping.
     */
    @SerializedName("TicketNumbeer")
    @Expose
    private Object ticketNumbeer;

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public Object getRefundPnr() {
        return refundPnr;
    }

    public void setRefundPnr(Object refundPnr) {
        this.refundPnr = refundPnr;
    }

    public Object getTicketNumber10() {
        return ticketNumber10;
    }

    public void setTicketNumber10(Object ticketNumber10) {
        this.ticketNumber10 = ticketNumber10;
    }

    public String getTicketNumber13() {
        return ticketNumber13;
    }

    public void setTicketNumber13(String ticketNumber13) {
        this.ticketNumber13 = ticketNumber13;
    }

    public Object getDmbData() {
        return dmbData;
    }

    public void setDmbData(Object dmbData) {
        this.dmbData = dmbData;
    }

    public Object getPnrData() {
        return pnrData;
    }

    public void setPnrData(Object pnrData) {
        this.pnrData = pnrData;
    }

    public Object getPnrCancellationResult() {
        return pnrCancellationResult;
    }

    public void setPnrCancellationResult(Object pnrCancellationResult) {
        this.pnrCancellationResult = pnrCancellationResult;
    }

    public Object getTicketCancellationResult() {
        return ticketCancellationResult;
    }

    public void setTicketCancellationResult(Object ticketCancellationResult) {
        this.ticketCancellationResult = ticketCancellationResult;
    }

    public Integer getFare() {
        return fare;
    }

    public void setFare(Integer fare) {
        this.fare = fare;
    }

    public Integer getTax() {
        return tax;
    }

    public void setTax(Integer tax) {
        this.tax = tax;
    }

    public Integer getCrcn() {
        return crcn;
    }

    public void setCrcn(Integer crcn) {
        this.crcn = crcn;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public String getUserTicketTicketNumberId() {
        return userTicketTicketNumberId;
    }

    public void setUserTicketTicketNumberId(String userTicketTicketNumberId) {
        this.userTicketTicketNumberId = userTicketTicketNumberId;
    }

    public Object getTicketNumbeer() {
        return ticketNumbeer;
    }

    public void setTicketNumbeer(Object ticketNumbeer) {
        this.ticketNumbeer = ticketNumbeer;
    }
}
