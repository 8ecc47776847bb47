/*
 * Serializable holder for one date and time as the JSON keys deliver it: day-of-week and month
 * names in two forms, separate day, month and year parts, and a second set of parts prefixed
 * Julian. Every value stays a String, so nothing is parsed, checked or kept consistent between the
 * parts, and callers must read the form they need and convert it themselves. Gson fills the fields
 * by their SerializedName keys, and the accessors pass values straight through.
 */
package com.dranotor.bookflight.models.ticket;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DateTimeString  implements Serializable {

    /**
     * Whole value as received; its format is not checked here, and it is not derived from the
     * split-out fields below.
     */
    @SerializedName("DateTime")
    @Expose
    private String dateTime;
    @SerializedName("DayOfWeekString")
    @Expose
    private String dayOfWeekString;
    @SerializedName("EnglishDayOfWeekString")
    @Expose
    private String englishDayOfWeekString;
    @SerializedName("MonthName")
    @Expose
    private String monthName;
    @SerializedName("EnglishMonthName")
    @Expose
    private String englishMonthName;
    @SerializedName("DateString")
    @Expose
    private String dateString;
    @SerializedName("TimeHourMinuteString")
    @Expose
    private String timeHourMinuteString;
    /**
     * Day, month and year are strings, so comparing them orders by text: "9" sorts after "10"
     * unless the source pads them.
     */
    @SerializedName("Day")
    @Expose
    private String day;
    @SerializedName("Month")
    @Expose
    private String month;
    @SerializedName("Year")
    @Expose
    private String year;
    /**
     * Kept apart from Day, Month and Year; setting one set never updates the other.
     */
    @SerializedName("JulianDay")
    @Expose
    private String julianDay;
    @SerializedName("JulianMonth")
    @Expose
    private String julianMonth;
    @SerializedName("JulianYear")
    @Expose
    private String julianYear;

    /**
     * Fixed stream identifier, so Java serialization still reads older streams after compatible
     * changes such as adding a field; changing it makes earlier serialized instances unreadable.
     */
    private final static long serialVersionUID = 1972675859784246513L;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getDayOfWeekString() {
        return dayOfWeekString;
    }

    public void setDayOfWeekString(String dayOfWeekString) {
        this.dayOfWeekString = dayOfWeekString;
    }

    public String getEnglishDayOfWeekString() {
        return englishDayOfWeekString;
    }

    public void setEnglishDayOfWeekString(String englishDayOfWeekString) {
        this.englishDayOfWeekString = englishDayOfWeekString;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getEnglishMonthName() {
        return englishMonthName;
    }

    public void setEnglishMonthName(String englishMonthName) {
        this.englishMonthName = englishMonthName;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getTimeHourMinuteString() {
        return timeHourMinuteString;
    }

    public void setTimeHourMinuteString(String timeHourMinuteString) {
        this.timeHourMinuteString = timeHourMinuteString;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getJulianDay() {
        return julianDay;
    }

    public void setJulianDay(String julianDay) {
        this.julianDay = julianDay;
    }

    public String getJulianMonth() {
        return julianMonth;
    }

    public void setJulianMonth(String julianMonth) {
        this.julianMonth = julianMonth;
    }


    public String getJulianYear() {
        return julianYear;
    }

    public void setJulianYear(String julianYear) {
        this.julianYear = julianYear;
    }

}
