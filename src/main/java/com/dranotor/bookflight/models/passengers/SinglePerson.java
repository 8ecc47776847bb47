/*
 * Holds one saved passenger as Gson-mapped fields whose JSON keys are the server's PascalCase
 * names. Every value is kept as received: nothing here parses dates, checks country codes or ties
 * the Persian names to the English ones, so format rules live with the screens that fill the
 * fields. The two int fields are primitives, so a reply that omits them leaves 0, which is outside
 * the codes listed on them.
 */
package com.dranotor.bookflight.models.passengers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A passenger saved in the user's passenger book: listed by PreviousPassengers, sent whole to add
 * or update one, and passed between the passenger screens as a Serializable extra.
 */
public class SinglePerson implements Serializable {

    /**
     * Fixed id, so a passenger written into an extra reads back under this class after compatible
     * field changes, and changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = -6045176406186520127L;
    /**
     * Id of the entry in the user's passenger book, given by the server.
     */
    @SerializedName("PhoneBookId")
    @Expose
    private String phoneBookId;
    /**
     * Names come in two scripts, and any of the four may be null when the reply leaves it out.
     */
    @SerializedName("PersianName")
    @Expose
    private String persianName;
    @SerializedName("PersianLastName")
    @Expose
    private String persianLastName;
    @SerializedName("EnglishName")
    @Expose
    private String englishName;
    @SerializedName("EnglishLastName")
    @Expose
    private String englishLastName;
    /**
     * As strings, the identifiers keep any leading zeros and may be null, for example when a
     * passenger has only a passport.
     */
    @SerializedName("NationalId")
    @Expose
    private String nationalId;
    /**
     * May be null for a passenger who has only a national id.
     */
    @SerializedName("PassportNumber")
    @Expose
    private String passportNumber;
    /**
     * Places are ISO2 country codes, as the passenger forms store them.
     */
    @SerializedName("PlaceOfIssue")
    @Expose
    private String placeOfIssue;
    @SerializedName("PlaceOfBirth")
    @Expose
    private String placeOfBirth;
    /**
     * Dates are text in whatever form the server or form supplies, and this class does not check
     * or convert them.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    /**
     * Compared with nothing here, so an expired passport is not caught by this class.
     */
    @SerializedName("PassportExpirationDate")
    @Expose
    private String passportExpirationDate;
    /**
     * 1 Mr, 2 Ms.
     */
    @SerializedName("TitleId")
    @Expose
    private int titleId;
    /**
     * 1 adult, 2 child, 3 infant.
     */
    @SerializedName("PassengerTypeId")
    @Expose
    private int passengerTypeId;

    public String getPhoneBookId() {
        return phoneBookId;
    }

    public void setPhoneBookId(String phoneBookId) {
        this.phoneBookId = phoneBookId;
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

    public String getNationalId() {
        return nationalId;
    }

    public void setNationalId(String nationalId) {
        this.nationalId = nationalId;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPlaceOfIssue() {
        return placeOfIssue;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        this.placeOfIssue = placeOfIssue;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getPassportExpirationDate() {
        return passportExpirationDate;
    }

    public void setPassportExpirationDate(String passportExpirationDate) {
        this.passportExpirationDate = passportExpirationDate;
    }

    /**
     * Returns 0 when the reply lacked TitleId, since an int field cannot be null.
     */
    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    /**
     * Also 0 when PassengerTypeId is missing, so a caller that branches on 1, 2 and 3 needs a
     * default case.
     */
    public int getPassengerTypeId() {
        return passengerTypeId;
    }

    public void setPassengerTypeId(int passengerTypeId) {
        this.passengerTypeId = passengerTypeId;
    }
}
