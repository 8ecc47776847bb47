package com.dranotor.bookflight.calendar;

/**
 * Converts a date between the Solar Hijri (Shamsi) and Gregorian calendars. Both sides use
 * 1-based months, and the result of the last conversion is read back with getYear, getMonth and
 * getDay.
 * <p>
 * This is the one place holding the calendar arithmetic; SolarCalendar, DateConverter and the
 * PersianCalendar stand-in call the static methods below. Dates pass through the Julian Day
 * Number. Solar leap years follow the 33-year arithmetic rule: year y is leap when
 * (25y + 11) mod 33 &lt; 8, so the years before y hold floor((8y + 21) / 33) leap years. The
 * epoch is fixed by 1 Farvardin 1403 = 20 March 2024.
 */
public class Roozh {
    /** Julian Day Number of 1 Farvardin of year 1. */
    private static final int PERSIAN_EPOCH = 1948320;

    private int year, month, day;

    public Roozh() {
    }

    public void PersianToGregorian(int year, int month, int day) {
        store(jdnToGregorian(persianToJdn(year, month, day)));
    }

    public void GregorianToPersian(int year, int month, int day) {
        store(jdnToPersian(gregorianToJdn(year, month, day)));
    }

    private void store(int[] date) {
        year = date[0];
        month = date[1];
        day = date[2];
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public static boolean isPersianLeap(int year) {
        return Math.floorMod(25 * year + 11, 33) < 8;
    }

    /**
     * A day past the end of the month runs on into the next month.
     */
    public static int persianToJdn(int year, int month, int day) {
        int dayOfYear = month <= 7 ? 31 * (month - 1) : 30 * (month - 1) + 6;
        return PERSIAN_EPOCH + 365 * (year - 1) + Math.floorDiv(8 * year + 21, 33) + dayOfYear + day - 1;
    }

    /**
     * Returns {year, month, day}.
     */
    public static int[] jdnToPersian(int jdn) {
        // 33 years hold 12053 days; the estimate is then corrected to the year that contains jdn.
        int year = (int) Math.floorDiv(33L * (jdn - PERSIAN_EPOCH), 12053) + 1;
        while (persianToJdn(year + 1, 1, 1) <= jdn) year++;
        while (persianToJdn(year, 1, 1) > jdn) year--;
        int dayOfYear = jdn - persianToJdn(year, 1, 1);
        if (dayOfYear < 186)
            return new int[]{year, dayOfYear / 31 + 1, dayOfYear % 31 + 1};
        return new int[]{year, (dayOfYear - 186) / 30 + 7, (dayOfYear - 186) % 30 + 1};
    }

    public static int gregorianToJdn(int year, int month, int day) {
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        return day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;
    }

    /**
     * Returns {year, month, day}.
     */
    public static int[] jdnToGregorian(int jdn) {
        int a = jdn + 32044;
        int b = (4 * a + 3) / 146097;
        int c = a - 146097 * b / 4;
        int d = (4 * c + 3) / 1461;
        int e = c - 1461 * d / 4;
        int m = (5 * e + 2) / 153;
        return new int[]{100 * b + d - 4800 + m / 10, m + 3 - 12 * (m / 10), e - (153 * m + 2) / 5 + 1};
    }

    /**
     * Day of the Persian week: 0 for Saturday through 6 for Friday.
     */
    public static int persianWeekDay(int jdn) {
        return Math.floorMod(jdn + 2, 7);
    }
}
