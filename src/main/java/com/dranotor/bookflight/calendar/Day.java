package com.dranotor.bookflight.calendar;

/**
 * The Solar date a month page starts from: year, 1-based month, day, the column of its weekday
 * (1 for Saturday through 7 for Friday) and whether the year is leap.
 */
public class Day {
    private int year, month, day, dayOfWeek;
    private boolean leap;

    public Day() {
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public boolean isLeap() {
        return leap;
    }

    public void setLeap(boolean leap) {
        this.leap = leap;
    }
}
