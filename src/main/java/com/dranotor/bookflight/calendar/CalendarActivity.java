/*
 * Shows a Persian date picker in a shrunken window that closes when the user touches outside it,
 * then hands the picked date back to the caller. onCreate sets the layout and sizes the window. It
 * then builds the calendar view with the shared colours, preselects the stored departure date and
 * shows the view in the calendar container. When a date is picked, it is packed into a SimpleDate,
 * and that date's string goes back as the "PickedDate" extra with RESULT_OK before the activity
 * finishes.
 */
package com.dranotor.bookflight.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.UserData;

public class CalendarActivity extends AppCompatActivity implements PersianCalendarView.CalendarClicked, PersianCalendarView.OnChangeCalendarTypeListener {
    private PersianCalendarView persianCalendarView;
    private boolean isFirstCalendarOpened = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        setUpActivityTheme();
        setUpViewPager();
        setCalendar();
        // This call must come after setCalendar, because persianCalendarView stays null until
        // setCalendar creates it.
        persianCalendarView.show(R.id.calendar_container, getSupportFragmentManager(), isFirstCalendarOpened, this);
    }

    private void setUpActivityTheme() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // The window takes 80% of the display width and 60% of its height, so a 1080x1920 display
        // gives an 864x1152 window.
        getWindow().setLayout((int) (width * 0.80), (int) (height * .6));
        setFinishOnTouchOutside(true);
    }

    /** The calendar's colours and font, shared with the home's inline calendar. */
    public static InsideColor newInsideColor() {
        InsideColor insideColor = new InsideColor();
        insideColor.setHeaderBack(R.color.colorPrimary);
        insideColor.setDayOfWeek(R.color.alternative_color);
        insideColor.setBackgrounnd(R.color.white);
        insideColor.setSingleDayTextColor(android.R.color.holo_blue_dark);
        insideColor.setSelectDay(R.color.white);
        insideColor.setDayOfWeekTextColor(R.color.white);
        insideColor.setHeaderTextColor(R.color.white);
        insideColor.setWeekEnd(android.R.color.holo_red_dark);
        insideColor.setFontAddress("fonts/IRANSans(FaNum)_Medium.ttf");
        return insideColor;
    }

    private void setCalendar(){
        InsideColor insideColor = newInsideColor();
        persianCalendarView = PersianCalendarView.newInstance(isFirstCalendarOpened, insideColor, this);
        // The view is preselected from the short Persian form of the departure date held in
        // UserData.
        persianCalendarView.setSelectedDay(UserData.getInstance().getDepartureDate().getPersianShortDate());
        persianCalendarView.initializer(this, insideColor);
        persianCalendarView.setOnChangeCalendarTypeListener(this);
    }

    private void setUpViewPager() {
    }

    @Override
    public void onCalendarTypeChanged(String calendarType) {

    }

    @Override
    public void onCalendarHiddenChanged(boolean isHidden) {
    }

    @Override
    public void onDatePicked(int yearSelected, int monthSelected, int dayOfMonth, int selectedYear, int selectedMonth, int dayOfMonth2) {
        SimpleDate simpleDate = new SimpleDate();
        simpleDate.year = yearSelected;
        // The month is stored one lower than the value received, so a picked month of 3 is written
        // as 2.
        simpleDate.month = monthSelected - 1;
        simpleDate.dayOfMonth = dayOfMonth;
        Intent intent = new Intent();
        intent.putExtra("PickedDate", simpleDate.toString());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The calendar is rebuilt only when the view or its colours are missing; otherwise this does
     * nothing.
     */
    public void showCalender() {
        if (persianCalendarView == null || persianCalendarView.getInsideColor() == null) {
            setCalendar();
        }
    }
}
