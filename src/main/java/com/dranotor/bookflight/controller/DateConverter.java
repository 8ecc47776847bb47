package com.dranotor.bookflight.controller;

import com.dranotor.bookflight.calendar.Roozh;

/**
 * Converts dates given as the text parts of a split date string (year, 1-based month, day) and
 * returns {year, month, day} in the other calendar. The arithmetic is in {@link Roozh}.
 */
public class DateConverter {

    public DateConverter() {
    }

    public int[] shamsi2Miladi(String year, String month, String day) {
        return Roozh.jdnToGregorian(Roozh.persianToJdn(parse(year), parse(month), parse(day)));
    }

    public int[] Miladi2shamsi(String year, String month, String day) {
        return Roozh.jdnToPersian(Roozh.gregorianToJdn(parse(year), parse(month), parse(day)));
    }

    private int parse(String part) {
        return Integer.parseInt(part.trim());
    }
}
