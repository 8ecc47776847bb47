/*
 * Result of a temporary booking request: a bank transaction id, a request id, a book result id and
 * the booking reference. Gson fills all of them from the reply JSON.
 */
package com.dranotor.bookflight.models.TempBook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TempBookResultObject implements Serializable {

    /**
     * Boxed Integer, so an absent value stays null. A fractional JSON number fails parsing instead
     * of being rounded.
     */
    @SerializedName("BankTransactionId")
    @Expose
    private Integer bankTransactionId;
    @SerializedName("RequestId")
    @Expose
    private String requestId;
    @SerializedName("BookResultId")
    @Expose
    private String bookResultId;
    /**
     * TempBookController requires a non-null value here before it calls onTempBookSuccess.
     */
    @SerializedName("Reference")
    @Expose
    private String reference;
    /**
     * Fixes the serialization version for instances serialized along with TempBookResponse.
     */
    private final static long serialVersionUID = -6822767990608579420L;

    public Integer getBankTransactionId() {
        return bankTransactionId;
    }

    public void setBankTransactionId(Integer bankTransactionId) {
        this.bankTransactionId = bankTransactionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getBookResultId() {
        return bookResultId;
    }

    public void setBookResultId(String bookResultId) {
        this.bookResultId = bookResultId;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

}
