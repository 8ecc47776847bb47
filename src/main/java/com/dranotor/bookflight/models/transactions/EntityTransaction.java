/*
 * Gson fills one instance per transaction row of a page, mapping each PascalCase key onto its
 * field; a missing key leaves that field null, since nothing here sets defaults.
 */
package com.dranotor.bookflight.models.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One account transaction: its type, its amount (Debit), the balance after it (Credit), when it
 * happened and the document (reference) number.
 */
public class EntityTransaction {

    @SerializedName("UserTransactionTypeName")
    @Expose
    private String userTransactionTypeName;
    /**
     * Amounts in toman, as the list shows them.
     */
    @SerializedName("Debit")
    @Expose
    private Long debit;
    /**
     * The balance after this transaction, in the same unit as debit.
     */
    @SerializedName("Credit")
    @Expose
    private Long credit;
    /**
     * "yyyy-MM-ddTHH:mm:ss".
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("Document")
    @Expose
    private String document;

    public String getUserTransactionTypeName() {
        return userTransactionTypeName;
    }

    public void setUserTransactionTypeName(String userTransactionTypeName) {
        this.userTransactionTypeName = userTransactionTypeName;
    }

    /**
     * Returns the boxed value, which is null when the reply lacks Debit; unboxing it into a long
     * then throws a NullPointerException.
     */
    public Long getDebit() {
        return debit;
    }

    public void setDebit(Long debit) {
        this.debit = debit;
    }

    /**
     * Null when the reply lacks Credit, with the same unboxing risk as getDebit.
     */
    public Long getCredit() {
        return credit;
    }

    public void setCredit(Long credit) {
        this.credit = credit;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }
}
