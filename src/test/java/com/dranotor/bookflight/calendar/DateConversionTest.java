/*
 * Checks the Solar Hijri and Gregorian conversions in Roozh, SolarCalendar, DateConverter,
 * PersianCalendar and SimpleDate. It uses fixed date pairs, the length of Esfand in leap and
 * common years, and a round trip through the Julian day number for every day from 1300 to 1500,
 * which also checks that each date follows the one before it. It also checks month and weekday
 * names, formatted dates, and month numbering: PersianCalendar and SimpleDate use 0-based months,
 * while Roozh, DateConverter and the short strings use 1-based months.
 */
package com.dranotor.bookflight.calendar;

import com.dranotor.bookflight.controller.DateConverter;
import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Checks the Solar Hijri / Gregorian arithmetic in Roozh and the classes built on it.
 */
public class DateConversionTest {

    /**
     * A new Roozh for each conversion; the result is read back from its getters, with 1-based
     * months, as with 1403/1/1 to 2024/3/20.
     */
    private static int[] toGregorian(int y, int m, int d) {
        Roozh roozh = new Roozh();
        roozh.PersianToGregorian(y, m, d);
        return new int[]{roozh.getYear(), roozh.getMonth(), roozh.getDay()};
    }

    private static int[] toPersian(int y, int m, int d) {
        Roozh roozh = new Roozh();
        roozh.GregorianToPersian(y, m, d);
        return new int[]{roozh.getYear(), roozh.getMonth(), roozh.getDay()};
    }

    @Test
    public void knownPairs() {
        assertArrayEquals(new int[]{2024, 3, 20}, toGregorian(1403, 1, 1));
        assertArrayEquals(new int[]{1404, 1, 1}, toPersian(2025, 3, 21));
        assertArrayEquals(new int[]{2023, 12, 22}, toGregorian(1402, 10, 1));
        // DateConverter takes strings and accepts leading zeros, as in "03" and "05".
        assertArrayEquals(new int[]{1403, 1, 5}, new DateConverter().Miladi2shamsi("2024", "03", "24"));
        assertArrayEquals(new int[]{2024, 3, 24}, new DateConverter().shamsi2Miladi("1403", "1", "05"));
    }

    @Test
    public void esfandHas30DaysOnlyInLeapYears() {
        SolarCalendar sc = new SolarCalendar();
        assertTrue(sc.isLeap(1403));
        assertFalse(sc.isLeap(1404));
        assertEquals(30, sc.getMonthLength(12, sc.isLeap(1403)));
        assertEquals(29, sc.getMonthLength(12, sc.isLeap(1404)));
        // 30 Esfand 1403 is 2025-03-20, the day before 1 Farvardin 1404, which is 2025-03-21 in
        // the pairs above.
        assertArrayEquals(new int[]{2025, 3, 20}, toGregorian(1403, 12, 30));
    }

    @Test
    public void roundTripEveryDayOf1300To1500() {
        // The end value is exclusive, so the loop covers every day of the years 1300 to 1500.
        int first = Roozh.persianToJdn(1300, 1, 1), last = Roozh.persianToJdn(1501, 1, 1);
        SolarCalendar sc = new SolarCalendar();
        // Starts with the day before the first one, so the very first day is checked for following
        // on from it.
        int[] previous = Roozh.jdnToPersian(first - 1);
        for (int jdn = first; jdn < last; jdn++) {
            int[] p = Roozh.jdnToPersian(jdn);
            assertEquals(jdn, Roozh.persianToJdn(p[0], p[1], p[2]));
            int[] g = Roozh.jdnToGregorian(jdn);
            assertEquals(jdn, Roozh.gregorianToJdn(g[0], g[1], g[2]));
            // Each day follows the last: the next day of the month, or the 1st after a full month.
            boolean newMonth = previous[2] == sc.getMonthLength(previous[1], sc.isLeap(previous[0]));
            assertEquals(newMonth ? 1 : previous[2] + 1, p[2]);
            previous = p;
        }
    }

    @Test
    public void monthAndWeekdayNames() {
        PersianCalendar calendar = new PersianCalendar();
        // Month 0 is Farvardin, because PersianCalendar months are 0-based.
        calendar.setPersianDate(1403, 0, 1);
        assertEquals("فروردین", calendar.getPersianMonthName());
        assertEquals("چهارشنبه", calendar.getPersianWeekDayName());
        assertEquals("اسفند", new SolarCalendar().getMonth(12));
        assertEquals(4, new SolarCalendar().gregoriantosolar(calendar.getTime())[3]);
    }

    @Test
    public void persianCalendarFieldsAndShortDates() {
        PersianCalendar calendar = new PersianCalendar();
        calendar.setPersianDate(1403, 0, 5);
        assertEquals(1403, calendar.getPersianYear());
        assertEquals(0, calendar.getPersianMonth());
        assertEquals(5, calendar.getPersianDay());
        assertEquals(2024, calendar.get(Calendar.YEAR));
        // The short date uses 1-based months padded to two digits, so month 0 and day 5 give
        // 01/05.
        assertEquals("1403/01/05", calendar.getPersianShortDate());
        assertEquals("یکشنبه 5 فروردین", calendar.getPersianShortDateString());
    }

    @Test
    public void addingADayCrossesTheYear() {
        PersianCalendar calendar = new PersianCalendar();
        // Month 11 with 0-based months is Esfand, and 1403 is a leap year, so the 30th exists and
        // the next day is 1 Farvardin 1404.
        calendar.setPersianDate(1403, 11, 30);
        calendar.addPersianDate(Calendar.DAY_OF_MONTH, 1);
        assertEquals("1404/01/01", calendar.getPersianShortDate());
    }

    @Test
    public void simpleDateStringHasOneBasedMonth() {
        SimpleDate date = new SimpleDate();
        date.year = 1990;
        date.month = 4;
        date.dayOfMonth = 7;
        // toString adds one to the 0-based month, so 4 is written as 05.
        assertEquals("1990-05-07", date.toString());
    }
}
