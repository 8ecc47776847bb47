/*
 * Holds a phone number and a nullable delayed-confirmation flag; @Parcel lets Parceler's wrapper
 * copy both fields into a Parcel, using the no-argument constructor when rebuilding.
 */
package com.dranotor.bookflight.models.registerModels;

import org.parceler.Parcel;

@Parcel
public class RegisterConfirmation {

    private String phoneNumber;
    private Boolean isDelayedConfirmUser;

    public RegisterConfirmation() {

    }

    public RegisterConfirmation(String phoneNumber, Boolean isDelayedConfirmUser) {
        this.phoneNumber = phoneNumber;
        this.isDelayedConfirmUser = isDelayedConfirmUser;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean isDelayedConfirmUser() {
        return isDelayedConfirmUser;
    }
}
