/*
 * Supplies one MonthFragment per pager page, with monthNumber pages. A single Calendar is first
 * shifted by day days from now. Each getItem moves that same Calendar by the page distance since
 * the last call, snaps it to the first of the month and converts it to solar. The result goes into
 * the fragment's arguments. Because the Calendar and lastPosition are shared and mutated, each
 * page's month depends on the order in which pages are requested.
 */
package com.dranotor.bookflight.calendar;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Calendar;

public class CalendarViewPagerAdapter extends FragmentStatePagerAdapter {
    private int monthNumber = 0;
    private Calendar calendar;
    private SolarCalendar solarCalendar;
    private int[] seek;
    private InsideColor insideColor;
    private int selectDay, threshold;
    private int lastPosition = 0;
    private MonthAdapter.CalendarChoosed listener;

    public CalendarViewPagerAdapter(FragmentManager fm, int day, int monthNumber, InsideColor insideColor, int selectDay, int threshold) {
        super(fm);
        this.monthNumber = monthNumber;
        this.insideColor = insideColor;
        this.selectDay = selectDay;
        this.threshold = threshold;
        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, day);
        solarCalendar = new SolarCalendar();
        seek = solarCalendar.gregoriantosolar(calendar.getTime());
    }

    @Override
    public Fragment getItem(int position) {
        MonthFragment monthFragment = new MonthFragment();
        // The listener must be set through setListener before pages are created, or fragments
        // receive null.
        monthFragment.newInstance(listener);
        // The month step is the page distance, so going from page 3 to page 1 moves the Calendar
        // two months back.
        int seek = position - lastPosition;
        calendar.add(Calendar.MONTH, seek);
        // Shifting 15 days moves the Calendar well inside a month before snapping to that month's
        // first day.
        calendar.add(Calendar.DAY_OF_MONTH, 15);
        int[] today;
        if (PersianCalendarView.isShamsiCalendar) {
            today = solarCalendar.gregoriantosolar(calendar.getTime());
            // For a solar day of 12 the advance is -11, which lands on solar day 1.
            int advance = 1 - today[2];
            calendar.add(Calendar.DAY_OF_MONTH, advance);
        } else {
            // In Gregorian mode the date moves back to day 1, so day 20 goes back 19 days.
            calendar.add(Calendar.DAY_OF_MONTH, -(calendar.get(Calendar.DAY_OF_MONTH) - 1));
        }
        today = solarCalendar.gregoriantosolar(calendar.getTime());
        boolean isLeap = solarCalendar.isLeap(today[0]);

        Bundle bundle = new Bundle();
        bundle.putInt("Today", threshold);
        bundle.putInt("year", today[0]);
        bundle.putInt("month", today[1]);
        bundle.putInt("day", today[2]);
        // The weekday index is shifted by one and wrapped, so 6 becomes 0.
        bundle.putInt("dayOfWeek", (today[3] + 1) % 7);
        bundle.putInt("selectDay", selectDay);
        bundle.putBoolean("leap", isLeap);
        bundle.putSerializable("insideColor", insideColor);
        monthFragment.setArguments(bundle);
        lastPosition = position;
        return monthFragment;
    }

    @Override
    public int getCount() {
        return monthNumber;
    }

    public void setListener(MonthAdapter.CalendarChoosed listener) {
        this.listener = listener;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager drop and recreate every fragment on
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
