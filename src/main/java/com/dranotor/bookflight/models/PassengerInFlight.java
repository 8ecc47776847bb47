/*
 * Carries one passenger's booking details as a Serializable bean: mostly public fields with
 * defaults, private error flags with getters and setters, and two SimpleDate views of the birth
 * and passport expiry dates. The class stores the error flags but never computes them; callers set
 * each flag and read it back later. The two date helpers build SimpleDate objects from parts or
 * from a slash-separated string and leave the related string and number fields untouched.
 */
package com.dranotor.bookflight.models;

import com.dranotor.bookflight.calendar.SimpleDate;

import java.io.Serializable;

public class PassengerInFlight implements Serializable {
    /**
     * Read through isPassPortExpirationDateError(), but there is no setter, so callers assign this
     * public field directly; the same holds for the two place flags.
     */
    public boolean PassPortExpirationDateError;
    public String PersianLastName = "";
    public String PersianFirstName = "";
    /**
     * MiladiBirthDate starts empty, while both passport expiry strings start null.
     */
    public String MiladiBirthDate = "", PassportExpiryDatePresentation, PassportExpiryDate;
    /**
     * Start at 0 and are not filled by setPassportExpirySimpleDate.
     */
    public int PassportExpiryDay, PassportExpiryMonth, PassportExpiryYear;
    public long PassportExpiryInMillis, BirthDayInMillis;
    /**
     * Replaced by whatever the only constructor receives, null included.
     */
    public String AgeType = "ADL";
    public String FirstName = "";
    public String LastName = "";
    public String Title = "MR";
    public String Age = "18";
    public int NationalityType = 1;
    public String PlaceOfBirth = "IRN", PlaceOfBirthName = "Iran",
            NationalId = "", DateOfBirth = "", PlaceOfIssue = "IRN";
    public String PlaceOfIssueName = "Iran";
    public String Nationality = "IR";
    public String PassportNumber = "";
    public boolean PlaceOfBirthError;
    public boolean PlaceOfIssueError;
    /**
     * Both null until setBirthdaySimpleDate or setPassportExpirySimpleDate runs.
     */
    public SimpleDate miladiBirthDaySimpleDate, passportExpirationSimpleDate;
    private boolean nationalCodeError = false;
    private boolean firstNameError = false;
    private boolean lastNameError = false;
    private boolean birthDateError = false;
    private String yearOfBirth = "";
    private String monthOfBirth = "";
    private String dayOfBirth = "";
    private String phoneBookId;
    private boolean persianFirstNameError = false;
    private boolean persianLastNameError = false;

    /**
     * Sets only AgeType; every other field keeps its declared default.
     */
    public PassengerInFlight(String ageType) {
        this.AgeType = ageType;
    }

    public boolean isPlaceOfBirthError() {
        return PlaceOfBirthError;
    }

    public boolean isPlaceOfIssueError() {
        return PlaceOfIssueError;
    }

    public boolean isPassPortExpirationDateError() {
        return PassPortExpirationDateError;
    }

    public int getNationalityType() {
        return NationalityType;
    }

    public void setNationalityType(int nationalityType) {
        NationalityType = nationalityType;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public String getPassportExpiryDate() {
        return PassportExpiryDate;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.PassportExpiryDate = passportExpiryDate;
    }

    public String getPlaceOfIssue() {
        return PlaceOfIssue;
    }

    public void setPlaceOfIssue(String placeOfIssue) {
        PlaceOfIssue = placeOfIssue;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        PassportNumber = passportNumber;
    }

    public boolean isPassportNumberError() {
        return passportNumberError;
    }

    public void setPassportNumberError(boolean passportNumberError) {
        this.passportNumberError = passportNumberError;
    }

    /**
     * Declared after its accessors, which Java allows; it starts false like the other private
     * error flags.
     */
    private boolean passportNumberError = false;


    public String getPhoneBookId() {
        return phoneBookId;
    }

    public void setPhoneBookId(String phoneBookId) {
        this.phoneBookId = phoneBookId;
    }

    public boolean isNationalCodeError() {
        return nationalCodeError;
    }

    public void setNationalCodeError(boolean nationalCodeError) {
        this.nationalCodeError = nationalCodeError;
    }


    public String getYearOfBirth() {
        return yearOfBirth;
    }

    public void setYearOfBirth(String yearOfBirth) {
        this.yearOfBirth = yearOfBirth;
    }

    public String getMonthOfBirth() {
        return monthOfBirth;
    }

    public void setMonthOfBirth(String monthOfBirth) {
        this.monthOfBirth = monthOfBirth;
    }

    public String getDayOfBirth() {
        return dayOfBirth;
    }

    public void setDayOfBirth(String dayOfBirth) {
        this.dayOfBirth = dayOfBirth;
    }

    public boolean isBirthDateError() {
        return birthDateError;
    }

    public void setBirthDateError(boolean birthDateError) {
        this.birthDateError = birthDateError;
    }

    public boolean isFirstNameError() {
        return firstNameError;
    }

    public void setFirstNameError(boolean firstNameError) {
        this.firstNameError = firstNameError;
    }

    public boolean isLastNameError() {
        return lastNameError;
    }

    public void setLastNameError(boolean lastNameError) {
        this.lastNameError = lastNameError;
    }

    public void setPersianLastNameError(boolean persianLastNameError) {
        this.persianLastNameError = persianLastNameError;
    }

    public boolean isPersianLastNameError() {
        return persianLastNameError;
    }

    public boolean isPersianFirstNameError() {
        return persianFirstNameError;
    }

    public void setPersianFirstNameError(boolean persianFirstNameError) {
        this.persianFirstNameError = persianFirstNameError;
    }

    /**
     * Replaces any earlier SimpleDate and stores month exactly as passed, with no minus-one shift,
     * unlike setBirthdaySimpleDate, which subtracts one from the parsed month.
     */
    public void setPassportExpirySimpleDate(int year, int month, int dayOfMonth) {
        this.passportExpirationSimpleDate = new SimpleDate();
        this.passportExpirationSimpleDate.year = year;
        this.passportExpirationSimpleDate.month = month;
        this.passportExpirationSimpleDate.dayOfMonth = dayOfMonth;
    }

    /**
     * Expects "year/month/day", for example "1990/5/17" gives year 1990, month 4 (SimpleDate
     * months count from 0), day 17. Parts after the third are ignored.
     */
    public void setBirthdaySimpleDate(String birthday) {
        try {
            // The new SimpleDate is assigned before parsing, so bad input still discards the old
            // value. For "1990/5" year 1990 and month 4 are set, then index 2 throws and
            // dayOfMonth keeps whatever SimpleDate starts with.
            this.miladiBirthDaySimpleDate = new SimpleDate();
            // A null birthday throws on split and a non-numeric part such as "May" throws
            // NumberFormatException. The empty catch absorbs both without setting birthDateError.
            this.miladiBirthDaySimpleDate.year = Integer.valueOf(birthday.split("/")[0]);
            this.miladiBirthDaySimpleDate.month = Integer.valueOf(birthday.split("/")[1]) - 1;
            this.miladiBirthDaySimpleDate.dayOfMonth = Integer.valueOf(birthday.split("/")[2]);
        } catch (Exception ex) {
        }
    }
}
