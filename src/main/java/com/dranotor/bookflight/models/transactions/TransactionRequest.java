/*
 * Request body for a paged transaction query, with credit and debit range bounds, an optional
 * document and transaction-type filter, and paging. Every field starts with a default so a new
 * instance can be sent without calling any setter.
 */
package com.dranotor.bookflight.models.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionRequest {

    /**
     * Range bounds default to 0 rather than null, so Gson always writes them into the JSON.
     */
    @Expose
    @SerializedName("FromCredit")
    private Integer fromCredit = 0;

    @Expose
    @SerializedName("ToCredit")
    private Integer toCredit = 0;

    @Expose
    @SerializedName("FromDebit")
    private Integer fromDebit = 0;

    @Expose
    @SerializedName("ToDebit")
    private Integer toDebit = 0;

    /**
     * Null by default; with Gson's default settings null fields are left out of the output, so
     * these two keys are sent only after a setter stores a non-null value.
     */
    @Expose
    @SerializedName("Document")
    private Object document = null;

    @Expose
    @SerializedName("UserTransactionType")
    private Object userTransactionType = null;

    /**
     * Defaults ask for page 1 with 10 items; the setters accept null, which drops the key from the
     * JSON under Gson's defaults.
     */
    @Expose
    @SerializedName("PageNumber")
    private Integer pageNumber = 1;

    @Expose
    @SerializedName("PageSize")
    private Integer pageSize = 10;

    public Integer getFromCredit() {
        return fromCredit;
    }

    public void setFromCredit(Integer fromCredit) {
        this.fromCredit = fromCredit;
    }

    public Integer getToCredit() {
        return toCredit;
    }

    public void setToCredit(Integer toCredit) {
        this.toCredit = toCredit;
    }

    public Integer getFromDebit() {
        return fromDebit;
    }

    public void setFromDebit(Integer fromDebit) {
        this.fromDebit = fromDebit;
    }

    public Integer getToDebit() {
        return toDebit;
    }

    public void setToDebit(Integer toDebit) {
        this.toDebit = toDebit;
    }

    public Object getDocument() {
        return document;
    }

    public void setDocument(Object document) {
        this.document = document;
    }

    public Object getUserTransactionType() {
        return userTransactionType;
    }

    public void setUserTransactionType(Object userTransactionType) {
        this.userTransactionType = userTransactionType;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

}
