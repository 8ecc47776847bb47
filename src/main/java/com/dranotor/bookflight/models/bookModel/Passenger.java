/*
 * Describes one traveller for a booking: age type, title, names in two scripts, birth dates,
 * nationality and document details, passport data, and per-passenger price, fare and discount.
 * Gson reads and writes the fields under the JSON keys in their annotations, several of which
 * differ from the Java names. setFare is the only accessor that transforms its input; every other
 * one copies the value straight through.
 */
package com.dranotor.bookflight.models.bookModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Passenger implements Serializable {

    @SerializedName("AgeType")
    @Expose
    private Integer ageType;
    /**
     * The Java names differ from the JSON keys: englishFirstName and englishLastName are written
     * as FirstName and LastName. Code that looks up the keys must use the annotation names.
     */
    @SerializedName("FirstName")
    @Expose
    private String englishFirstName;
    @SerializedName("LastName")
    @Expose
    private String englishLastName;
    @SerializedName("PersianFirstName")
    @Expose
    private String persianFirstName;
    @SerializedName("PersianLastName")
    @Expose
    private String persianLastName;
    @SerializedName("Title")
    @Expose
    private Integer title;
    /**
     * There are two birth date fields. birthDate uses the key BirthDate, while persianBirthDate
     * below uses DateOfBirth; they are independent, and nothing copies one into the other.
     */
    @SerializedName("BirthDate")
    @Expose
    private String birthDate;
    @SerializedName("DocumentNumber")
    @Expose
    private String documentNumber;
    @SerializedName("NationalityType")
    @Expose
    private Integer nationalityType;
    @SerializedName("Iranian")
    @Expose
    private Boolean iranian;
    @SerializedName("HasInsurance")
    @Expose
    private Boolean hasInsurance;
    @SerializedName("PassportExpiryDate")
    @Expose
    private String passportExpiryDate;
    @SerializedName("PlaceOfBirth")
    @Expose
    private String placeOfBirth;
    @SerializedName("PlaceOfIssue")
    @Expose
    private String placeOfIssue;
    /**
     * A primitive long, so TotalPrice is always written, and reads 0 when never set or missing
     * from the JSON.
     */
    @SerializedName("TotalPrice")
    @Expose
    private long totalPrice;
    @SerializedName("DateOfBirth")
    @Expose
    private String persianBirthDate;

    /**
     * These three ints are separate from the passportExpiryDate string. None of them is derived
     * from it, and each is written as 0 until set.
     */
    @Expose
    @SerializedName("PassportExpiryDay")
    private int passportExpiryDay;

    @Expose
    @SerializedName("PassportExpiryMonth")
    private int PassportExpiryMonth;

    @Expose
    @SerializedName("PassportExpiryYear")
    private int PassportExpiryYear;

    @Expose
    @SerializedName("PassportNumber")
    private String passportNumber;

    @Expose
    @SerializedName("PlaceOfBirthName")
    private String placeOfBirthName;

    @Expose
    @SerializedName("PlaceOfIssueName")
    private String PlaceOfIssueName;

    /**
     * Stored as int even though setFare takes a double. Gson writes and reads the field directly,
     * so JSON input bypasses the setter's truncation, and a fractional Fare makes Gson fail the
     * parse.
     */
    @Expose
    @SerializedName("Fare")
    private int fare;

    @Expose
    @SerializedName("PhoneBookId")
    private String phoneBookId;

    /**
     * A primitive long like totalPrice, so DiscountPrice is written as 0 when no discount was set,
     * while discountId stays null and is left out.
     */
    @Expose
    @SerializedName("DiscountPrice")
    private long discountPrice;

    @Expose
    @SerializedName("DiscountId")
    private String discountId;

    /**
     * Fills default values for a fresh passenger. Gson calls this no-argument constructor when
     * deserializing, so any of these keys missing from the JSON keeps its default instead of
     * becoming null. Names, birth date and document number start as null until they are set.
     * Fields not set here stay null.
     */
    public Passenger() {
        // ageType, title and nationalityType all start at 1, and iranian at true, so a passenger
        // built without setters is sent with those values.
        ageType = 1;
        englishFirstName = null;
        englishLastName = null;
        persianFirstName = null;
        persianLastName = null;
        title = 1;
        birthDate = null;
        documentNumber = null;
        nationalityType = 1;
        iranian = true;
        // hasInsurance starts as false rather than null, so HasInsurance is written as false by
        // default.
        hasInsurance = false;
        // Both place codes default to the same string and are stored independently.
        // placeOfBirthName and PlaceOfIssueName are not filled from them.
        placeOfBirth = "IRN";
        placeOfIssue = "IRN";
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public String getPlaceOfIssueName() {
        return PlaceOfIssueName;
    }

    public void setPlaceOfIssueName(String placeOfIssueName) {
        // The field name starts with a capital, so it needs no "this." prefix; the JSON key
        // PlaceOfIssueName comes from the annotation.
        PlaceOfIssueName = placeOfIssueName;
    }

    public String getPlaceOfBirthName() {
        return placeOfBirthName;
    }

    public void setPlaceOfBirthName(String placeOfBirthName) {
        this.placeOfBirthName = placeOfBirthName;
    }

    public int getFare() {
        return fare;
    }

    /**
     * Narrows the double by a cast, dropping the fraction toward zero: 1250.9 becomes 1250 and
     * -3.7 becomes -3. NaN becomes 0, and values beyond the int range clamp to Integer.MAX_VALUE
     * or Integer.MIN_VALUE.
     */
    public void setFare(double fare) {
        this.fare = (int) fare;
    }

    public String getPhoneBookId() {
        return phoneBookId;
    }

    public void setPhoneBookId(String phoneBookId) {
        this.phoneBookId = phoneBookId;
    }

    public long getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(long discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDiscountId() {
        return discountId;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public Integer getAgeType() {
        return ageType;
    }

    public void setAgeType(Integer ageType) {
        this.ageType = ageType;
    }

    public String getEnglishFirstName() {
        return englishFirstName;
    }

    public void setEnglishFirstName(String englishFirstName) {
        this.englishFirstName = englishFirstName;
    }

    public String getEnglishLastName() {
        return englishLastName;
    }

    public void setEnglishLastName(String englishLastName) {
        this.englishLastName = englishLastName;
    }

    public String getPersianFirstName() {
        return persianFirstName;
    }

    public void setPersianFirstName(String persianFirstName) {
        this.persianFirstName = persianFirstName;
    }

    public String getPersianLastName() {
        return persianLastName;
    }

    public void setPersianLastName(String persianLastName) {
        this.persianLastName = persianLastName;
    }

    public Integer getTitle() {
        return title;
    }

    public void setTitle(Integer title) {
        this.title = title;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public Integer getNationalityType() {
        return nationalityType;
    }

    public void setNationalityType(Integer nationalityType) {
        this.nationalityType = nationalityType;
    }

    public Boolean getIranian() {
        return iranian;
    }

    /**
     * iranian and nationalityType are set independently, so changing one does not update the
     * other.
     */
    public void setIranian(Boolean iranian) {
        this.iranian = iranian;
    }

    public Boolean getHasInsurance() {
        return hasInsurance;
    }

    public void setHasInsurance(Boolean hasInsurance) {
        this.hasInsurance = hasInsurance;
    }

    public String getPassportExpiryDate() {
        return passportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.passportExpiryDate = passportExpiryDate;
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

    public long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getPersianBirthDate() {
        return persianBirthDate;
    }

    public void setPersianBirthDate(String persianBirthDate) {
        this.persianBirthDate = persianBirthDate;
    }
}
