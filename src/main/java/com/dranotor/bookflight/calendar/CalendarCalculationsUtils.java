/*
 * Lazily created single shared instance that reads today's solar date once, at construction, and
 * derives paging values from it. It packs today into a single comparable number, counts months
 * across a fixed solar range, and gives the day offset back to the first of the current month.
 */
package com.dranotor.bookflight.calendar;

import java.util.Calendar;

public class CalendarCalculationsUtils {
    private static CalendarCalculationsUtils instance = null;
    private int Syear, Smonth,days, Eyear, Emonth, threshold, monthNumber;

    private final int[] todayYearMonthDay;

    private CalendarCalculationsUtils() {
        Syear = 1395; Smonth = 1; days = 0; Eyear = 1396; Emonth = 1; threshold = 0;
        Calendar calendar = Calendar.getInstance();
        SolarCalendar solarCalendar = new SolarCalendar();
        // Today is fixed when the instance is first created and is never refreshed afterwards.
        todayYearMonthDay = solarCalendar.gregoriantosolar(calendar.getTime());
    }

    public static final CalendarCalculationsUtils getInstance() {
        if (instance == null) {
            instance = new CalendarCalculationsUtils();
        }
        return instance;
    }

    public int getThreshold() {
        return threshold;
    }

    public void calculateThreshold() {
        // The date is packed as Y*10000 + M*100 + D, so later packed dates compare correctly as
        // plain ints.
        threshold = (todayYearMonthDay[0] * 100 + todayYearMonthDay[1]) * 100 + todayYearMonthDay[2];
    }

    public void calculateMonthNumber() {
        // The fixed range from 1395/1 to 1396/1 gives (1)*12 + 0 + 1 = 13 months, counting both
        // ends.
        monthNumber = ((Eyear - Syear) * 12 + (Emonth - Smonth)) + 1;
    }

    public int getMonthNumber() {
        return monthNumber;
    }

    public int getToday() {
        return todayYearMonthDay[2];
    }

    public void calculateDays() {
        // This is the day offset back to the month's first day, so a current day of 9 gives -8.
        days = -(todayYearMonthDay[2] - 1);
    }

    public int getDays() {
        return days;
    }
}
