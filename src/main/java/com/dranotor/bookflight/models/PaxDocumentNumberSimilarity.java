/*
 * Two public flags for matching national ID and passport number, both false by default.
 */
package com.dranotor.bookflight.models;

public class PaxDocumentNumberSimilarity {

    public boolean sameNationalId;
    public boolean samePassportNumber;

    public PaxDocumentNumberSimilarity() {
    }
}
