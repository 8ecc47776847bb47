package com.dranotor.bookflight.calendar;

import java.util.Calendar;
import java.util.Date;

/**
 * Month names, month lengths and leap years for the Solar (Shamsi) calendar and its Gregorian
 * counterpart, as the month pages of the calendar view need them. Months are 1-based. The
 * conversion itself is done by {@link Roozh}.
 */
public class SolarCalendar {
    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final String[] MONTHS_MILADI = {"January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December"};
    private static final int[] LENGTHS_MILADI = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    public SolarCalendar() {
    }

    /**
     * Reads the date in the default time zone and returns {year, month, day, weekday}, with the
     * weekday 0 for Saturday through 6 for Friday.
     */
    public int[] gregoriantosolar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int jdn = Roozh.gregorianToJdn(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH));
        int[] solar = Roozh.jdnToPersian(jdn);
        return new int[]{solar[0], solar[1], solar[2], Roozh.persianWeekDay(jdn)};
    }

    /**
     * Callers pass both Solar and Gregorian years here (MonthFragment passes the Gregorian year of
     * the month shown), so a year above 1700 is taken as Gregorian and any other as Solar.
     */
    public boolean isLeap(int year) {
        if (year > 1700)
            return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        return Roozh.isPersianLeap(year);
    }

    public String getMonth(int month) {
        return MONTHS[month - 1];
    }

    public String getMonthMiladi(int month) {
        return MONTHS_MILADI[month - 1];
    }

    /**
     * The first six months have 31 days, the next five 30, and Esfand 29, or 30 in a leap year.
     */
    public int getMonthLength(int month, boolean leap) {
        if (month <= 6)
            return 31;
        if (month <= 11)
            return 30;
        return leap ? 30 : 29;
    }

    public int getMonthLengthMiladi(int month, boolean leap) {
        return (month == 2 && leap) ? 29 : LENGTHS_MILADI[month - 1];
    }
}
