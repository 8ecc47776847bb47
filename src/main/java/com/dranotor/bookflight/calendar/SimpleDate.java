package com.dranotor.bookflight.calendar;

import java.util.Locale;

/**
 * A plain date picked in a calendar dialog. The month is 0-based, as in java.util.Calendar and
 * DatePicker; toString gives "yyyy-MM-dd" with the month 1-based, the form the server sends
 * dates in.
 */
public class SimpleDate {
    public int year, month, dayOfMonth;

    public SimpleDate() {
    }

    @Override
    public String toString() {
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, dayOfMonth);
    }
}
