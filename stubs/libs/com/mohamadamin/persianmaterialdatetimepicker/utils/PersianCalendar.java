// Stand-in for the PersianMaterialDateTimePicker library's PersianCalendar, which no registry
// here serves. It has only the members this app calls; the arithmetic is the app's Roozh.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import com.dranotor.bookflight.calendar.Roozh;
import com.dranotor.bookflight.calendar.SolarCalendar;

import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * A GregorianCalendar (default time zone, now when created) that also reads and sets its date in
 * the Solar Hijri calendar. The Persian month is 0-based, as in the library.
 */
public class PersianCalendar extends GregorianCalendar {
    private static final String[] WEEK_DAYS = {"شنبه", "یکشنبه", "دوشنبه", "سه شنبه", "چهارشنبه", "پنجشنبه", "جمعه"};

    public PersianCalendar() {
    }

    private int[] persianDate() {
        return Roozh.jdnToPersian(Roozh.gregorianToJdn(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH)));
    }

    public int getPersianYear() {
        return persianDate()[0];
    }

    public int getPersianMonth() {
        return persianDate()[1] - 1;
    }

    public int getPersianDay() {
        return persianDate()[2];
    }

    public String getPersianMonthName() {
        return new SolarCalendar().getMonth(persianDate()[1]);
    }

    public String getPersianWeekDayName() {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so mod 7 gives 0 for Saturday.
        return WEEK_DAYS[get(DAY_OF_WEEK) % 7];
    }

    /**
     * "yyyy/MM/dd" with a 1-based, zero-padded month and day, e.g. "1403/01/05".
     */
    public String getPersianShortDate() {
        int[] date = persianDate();
        return String.format(Locale.ENGLISH, "%04d/%02d/%02d", date[0], date[1], date[2]);
    }

    /**
     * Weekday name, day and month name, e.g. "چهارشنبه 1 فروردین".
     */
    public String getPersianShortDateString() {
        return getPersianWeekDayName() + " " + getPersianDay() + " " + getPersianMonthName();
    }

    /**
     * Keeps the time of day. A month outside 0..11 moves the year, and a day past the end of the
     * month runs on into the next.
     */
    public void setPersianDate(int year, int month, int day) {
        year += Math.floorDiv(month, 12);
        month = Math.floorMod(month, 12);
        int[] date = Roozh.jdnToGregorian(Roozh.persianToJdn(year, month + 1, day));
        set(date[0], date[1] - 1, date[2]);
    }

    /**
     * YEAR and MONTH step in Persian years and months, keeping the day where the target month has
     * it (else its last day); any other field is added as in Calendar.add.
     */
    public void addPersianDate(int field, int amount) {
        if (field != YEAR && field != MONTH) {
            add(field, amount);
            return;
        }
        int[] date = persianDate();
        int month = date[1] - 1 + (field == MONTH ? amount : 12 * amount);
        int year = date[0] + Math.floorDiv(month, 12);
        month = Math.floorMod(month, 12);
        int length = new SolarCalendar().getMonthLength(month + 1, Roozh.isPersianLeap(year));
        setPersianDate(year, month, Math.min(date[2], length));
    }
}
