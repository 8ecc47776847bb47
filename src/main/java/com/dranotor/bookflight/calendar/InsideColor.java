/*
 * Serializable set of calendar styling values, so the whole object can travel in a fragment Bundle
 * as the pager adapter does. Each int field holds a colour resource id, not a resolved colour.
 * Readers resolve it through getResources().getColor. Fields start at platform colours until set.
 * The two-argument constructor overrides only the header background and the day-of-week colour.
 */
package com.dranotor.bookflight.calendar;

import java.io.Serializable;

public class InsideColor implements Serializable {
    private int headerBack = android.R.color.holo_green_light;
    private int headerTextColor = android.R.color.white;
    private int dayOfWeek = android.R.color.black;
    private int dayOfWeekTextColor = android.R.color.darker_gray;
    private int singleDayTextColor = android.R.color.black;
    private int backgrounnd = android.R.color.holo_purple;
    private int selectDay = android.R.color.white;
    private int weekEnd = android.R.color.holo_red_dark;
    /**
     * Null means no custom font asset, and MonthAdapter checks for null before loading a typeface.
     */
    private String fontAddress = null;

    public InsideColor() {
    }

    public InsideColor(int headerBack, int dayOfWeek) {
        this.headerBack = headerBack;
        this.dayOfWeek = dayOfWeek;
    }


    public int getHeaderBack() {
        return headerBack;
    }

    public void setHeaderBack(int headerBack) {
        this.headerBack = headerBack;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getBackgrounnd() {
        return backgrounnd;
    }

    public void setBackgrounnd(int backgrounnd) {
        this.backgrounnd = backgrounnd;
    }

    public int getSelectDay() {
        return selectDay;
    }

    public void setSelectDay(int selectDay) {
        this.selectDay = selectDay;
    }

    public int getHeaderTextColor() {
        return headerTextColor;
    }

    public void setHeaderTextColor(int headerTextColor) {
        this.headerTextColor = headerTextColor;
    }

    public int getDayOfWeekTextColor() {
        return dayOfWeekTextColor;
    }

    public void setDayOfWeekTextColor(int dayOfWeekTextColor) {
        this.dayOfWeekTextColor = dayOfWeekTextColor;
    }

    public int getSingleDayTextColor() {
        return singleDayTextColor;
    }

    public void setSingleDayTextColor(int singleDayTextColor) {
        this.singleDayTextColor = singleDayTextColor;
    }

    public String getFontAddress() {
        return fontAddress;
    }

    public void setFontAddress(String fontAddress) {
        this.fontAddress = fontAddress;
    }

    public int getWeekEnd() {
        return weekEnd;
    }

    public void setWeekEnd(int weekEnd) {
        this.weekEnd = weekEnd;
    }
}
