/*
 * Validates passenger birth dates. Three InputFilters limit the day, month and year fields as the
 * user types, and isBirthDateValid checks a finished date against today's Persian calendar date
 * and the passenger's age type. Dates are packed as year offset times 10000 plus month times 100
 * plus day. Because month and day together stay below 10000, a difference between two packed
 * values of at least 20000 or 120000 means at least 2 or 12 whole years.
 */
package com.dranotor.bookflight.controller;

import android.text.InputFilter;
import android.text.Spanned;

import com.dranotor.bookflight.models.PassengerInFlight;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

public class Validation {


    public static InputFilter[] getMonthInputFilter() {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            // Deletions, where end equals start, are always accepted; only insertions are checked
            // against the text the field would hold after the edit.
            if (end > start) {
                String destTxt = dest.toString();
                String resultingTxt = destTxt.substring(0, dstart) +
                        source.subSequence(start, end) +
                        destTxt.substring(dend);
                // matches needs the whole text to be one or two ASCII digits. Returning "" rejects
                // the insertion and null keeps it. A lone "0" is allowed so that "05" can be
                // typed, but "00" is refused. With "1" in the field, typing "3" gives 13, which is
                // refused.
                if (!resultingTxt.matches("^\\d{1,2}")) {
                    return "";
                } else if (resultingTxt.length() > 1 && Integer.valueOf(resultingTxt) < 1) {
                    return "";
                } else if (Integer.valueOf(resultingTxt) > 12) {
                    return "";
                }
            }
            return null;
        };
        return new InputFilter[]{filter};
    }

    public static InputFilter[] getDayInputFilter() {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (end > start) {
                String destTxt = dest.toString();
                String resultingTxt = destTxt.substring(0, dstart) +
                        source.subSequence(start, end) +
                        destTxt.substring(dend);
                // Same rules as the month filter with an upper bound of 31; "32" is refused, and
                // the day is not checked against the month.
                if (!resultingTxt.matches("^\\d{1,2}")) {
                    return "";
                } else if (resultingTxt.length() > 1 && Integer.valueOf(resultingTxt) < 1) {
                    return "";
                } else if (Integer.valueOf(resultingTxt) > 31) {
                    return "";
                }
            }
            return null;
        };
        return new InputFilter[]{filter};
    }

    public static InputFilter[] getYearInputFilter() {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            if (end > start) {
                String destTxt = dest.toString();
                String resultingTxt = destTxt.substring(0, dstart) +
                        source.subSequence(start, end) +
                        destTxt.substring(dend);
                // Only digits and a length of one to four are checked for the year; its value has
                // no bound here.
                if (!resultingTxt.matches("^\\d{1,4}")) {
                    return "";
                }
            }
            return null;
        };
        return new InputFilter[]{filter};
    }

    public static boolean isBirthDateValid(PassengerInFlight passenger) {
        PersianCalendar now = new PersianCalendar();
        // The month from getPersianMonth is treated as zero-based, hence the plus one. With a year
        // remainder of 102, month index 6 and day 15, currentDate is 1020715.
        int currentDate = (now.getPersianYear() % 1300) * 10000 +
                (1 + now.getPersianMonth()) * 100 + now.getPersianDay();
        // Empty parts fail; non-numeric text makes parseInt throw NumberFormatException.
        if (passenger.getDayOfBirth().isEmpty() || passenger.getMonthOfBirth().isEmpty() ||
                passenger.getYearOfBirth().isEmpty()) {
            return false;
        }
        if (Integer.parseInt(passenger.getDayOfBirth()) < 1 ||
                Integer.parseInt(passenger.getMonthOfBirth()) < 1) {
            return false;
        }
        // Year offset 90 (year minus 1300), month 3 and day 10 pack to 900310; against 1020715 the
        // gap is 120405.
        int birthDate = Integer.parseInt(passenger.getDayOfBirth())
                + Integer.parseInt(passenger.getMonthOfBirth()) * 100
                + (Integer.parseInt(passenger.getYearOfBirth())- 1300) * 10000;
        if (birthDate > currentDate)
            return false;
        // AgeType must be non-null, because a switch on a null String throws; an unknown value
        // skips the age checks and returns true.
        switch (passenger.AgeType) {
            case "ADL":
                // ADL needs a gap of at least 12 years, so the 120405 gap above passes.
                if (currentDate - birthDate < 120000)
                    return false;
                break;
            case "CHD":
                int childAge = currentDate - birthDate;
                // CHD needs between 2 and 12 years, both bounds inclusive.
                if (childAge > 120000 || childAge < 20000)
                    return false;
                break;
            case "INF":
                if (currentDate - birthDate > 20000)
                    return false;
        }
        return true;
    }

}
