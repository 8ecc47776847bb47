/*
 * Builds one month page of the calendar. It reads a Persian year, month, first day, weekday and
 * leap flag from its arguments, and writes the weekday header in Persian or English. It titles the
 * month in whichever calendar the static PersianCalendarView.isShamsiCalendar flag selects, and
 * works out how many week rows the month needs. A MonthAdapter then draws those rows in a
 * RecyclerView and receives the CalendarChoosed listener. The flag is read only while the view is
 * built, so a page keeps its calendar until its view is created again.
 */
package com.dranotor.bookflight.calendar;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;

public class MonthFragment extends Fragment {
    private final static String  CALENDAR_CHOOSED = "calendar choosed";
    private RecyclerView recyclerView;
    private MonthAdapter adapter;
    private LinearLayout  daysName ;
    private TextView monthName,  monthNameAnother;
    /**
     * Handed to the adapter in onCreateView, so it must be set before the view is created.
     */
    private MonthAdapter.CalendarChoosed listener;
    /**
     * Length of the Gregorian month holding the page's first day; set only in Gregorian mode and
     * read only in that mode by the row count below.
     */
    private int miladiLength ;
    private boolean isLeapMiladi ;

    private static final String TAG = "MonthFragment";

    public MonthFragment() {
     }

    public MonthFragment newInstance(MonthAdapter.CalendarChoosed listener){
        MonthFragment monthFragment = new MonthFragment();
        this.listener = listener;
        return monthFragment;
    }




    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.month, container, false);
        // Both header languages start at Saturday, so column 1 is Saturday and column 7 Friday.
        if (PersianCalendarView.isShamsiCalendar) {
            ((TextView) view.findViewById(R.id.day1)).setText("شنبه");
            ((TextView) view.findViewById(R.id.day2)).setText("1شنبه");
            ((TextView) view.findViewById(R.id.day3)).setText("2شنبه");
            ((TextView) view.findViewById(R.id.day4)).setText("3شنبه");
            ((TextView) view.findViewById(R.id.day5)).setText("4شنبه");
            ((TextView) view.findViewById(R.id.day6)).setText("5شنبه");
            ((TextView) view.findViewById(R.id.day7)).setText("جمعه");
        } else {
            ((TextView) view.findViewById(R.id.day1)).setText("SAT");
            ((TextView) view.findViewById(R.id.day2)).setText("SUN");
            ((TextView) view.findViewById(R.id.day3)).setText("MON");
            ((TextView) view.findViewById(R.id.day4)).setText("TUE");
            ((TextView) view.findViewById(R.id.day5)).setText("WED");
            ((TextView) view.findViewById(R.id.day6)).setText("THU");
            ((TextView) view.findViewById(R.id.day7)).setText("FRI");

        }
        SolarCalendar sc = new SolarCalendar();
        Day d = new Day();
        // Requires arguments carrying year, month, day, dayOfWeek, leap, Today and insideColor;
        // the date is Persian, since it is later passed to PersianToGregorian.
        Bundle bundle = getArguments();


        d.setYear(bundle.getInt("year"));
        d.setMonth(bundle.getInt("month"));
        d.setDay(bundle.getInt("day"));

        int dayOfWeek =  bundle.getInt("dayOfWeek");
        // A weekday of 0 is mapped to 7, so the first row below gets 1 day instead of 8.
        if(dayOfWeek == 0)dayOfWeek =7;
        d.setDayOfWeek(dayOfWeek);
        d.setLeap(bundle.getBoolean("leap"));

        int today = bundle.getInt("Today");
        // Must be non-null: its font, header, weekday and colour getters are called below without
        // a check.
        InsideColor color = (InsideColor) bundle.getSerializable("insideColor");
        bundle.getInt("selectDay");

        // Stays null when no font address is given, and the weekday labels then keep their layout
        // font.
        Typeface dayFont =null;
        if (color.getFontAddress()!=null)
         dayFont = Typeface.createFromAsset(getActivity().getAssets(), color.getFontAddress());






        monthName = (TextView) view.findViewById(R.id.monthName);
        monthNameAnother = (TextView) view.findViewById(R.id.monthNameAnother);

        Roozh r = new Roozh();



        // In Gregorian mode the title names the Gregorian month containing the Persian month's
        // first day, the second line gives the Persian month span, and the fonts swap so English
        // text gets the English font.
        if (!PersianCalendarView.isShamsiCalendar){
            r.PersianToGregorian(d.getYear(), d.getMonth(), d.getDay());
            monthName.setText(sc.getMonthMiladi(r.getMonth()) +" "+ r.getYear());
            monthNameAnother.setText(StringAnotherMonth(true, d.getMonth(), d.getYear(), d.getDay()));

            monthName.setTypeface(Utils.getFontEnglish(getActivity()));
            monthNameAnother.setTypeface(Utils.getFont(getActivity()));

             // Leap status and length of that Gregorian month are kept in fields for the row count
             // below.
             isLeapMiladi = sc.isLeap(r.getYear());
             miladiLength =   sc.getMonthLengthMiladi(r.getMonth(),isLeapMiladi);



         }else{
            monthName.setText(sc.getMonth(d.getMonth()) +" " + d.getYear() );
            monthNameAnother.setText(StringAnotherMonth(false, d.getMonth(), d.getYear(), d.getDay()));

            monthName.setTypeface(Utils.getFont(getActivity()));
            monthNameAnother.setTypeface(Utils.getFontEnglish(getActivity()));
         }


        monthName.setTextColor(getResources().getColor(color.getHeaderTextColor()));
        monthNameAnother.setTextColor(getResources().getColor(color.getHeaderTextColor()));

        monthName.setBackgroundColor(getResources().getColor(color.getHeaderBack()));
        monthNameAnother.setBackgroundColor(getResources().getColor(color.getHeaderBack()));

        daysName = (LinearLayout) view.findViewById(R.id.daysOfWeeks);
        daysName.setBackgroundColor(getResources().getColor(color.getDayOfWeek()));
        for (int i = 0; i < daysName.getChildCount(); i++) {
            TextView day = (TextView) daysName.getChildAt(i);
            if (dayFont !=null)
            day.setTypeface(dayFont);
            day.setTextColor(getResources().getColor(color.getDayOfWeekTextColor()));
        }



        // firstWeekDays is how many of the month's days fit in the first row: a month starting in
        // column 3 (Monday) gives 8 - 3 = 5.
        int numberOfRow, firstWeekDays= 8-dayOfWeek;
        int length = sc.getMonthLength(d.getMonth(), d.isLeap());
        // In Gregorian mode the grid is stretched to the end of the Gregorian month. The Persian
        // month's last day is converted, and the days after it up to miladiLength are added: a
        // 31-day month ending on Gregorian day 21 with miladiLength 30 gives 31 + 9 = 40.
        if (!PersianCalendarView.isShamsiCalendar){
            r.PersianToGregorian(d.getYear(), d.getMonth(), length);
            length = length + (  miladiLength  - r.getDay());
        }

        // Rows are the first partial row plus full and partial rows of the rest. For 31 days with
        // firstWeekDays 5, 26 remain; 26 / 7 = 3 with remainder 5 adds one row, and the first row
        // makes 5.
        length = length - firstWeekDays;
        numberOfRow = length / 7;
        if (length - numberOfRow*7 >0)numberOfRow++;
        numberOfRow++;



        recyclerView = (RecyclerView) view.findViewById(R.id.weeks);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {

                return true;
            }
        };

        recyclerView.setLayoutManager(layoutManager);
         // The adapter gets the row count and the total cell count length + firstWeekDays, which
         // undoes the subtraction made for the first row.
         adapter = new MonthAdapter(getActivity(), numberOfRow , d, today, length+firstWeekDays, color);
        adapter.setListener(listener);

        recyclerView.setAdapter(adapter);


        return view;
    }


    /**
     * Must be called before onCreateView, which passes the listener on to the adapter.
     */
    public void setListener(MonthAdapter.CalendarChoosed listener) {
        this.listener = listener;

    }


    // Miladi is the calendar currently shown; the returned text names the months of the other calendar
    private String StringAnotherMonth(boolean Miladi, int month, int year, int day ){
        // With Miladi true, month and year are Persian, and the result spans that month and the
        // next, wrapping month 12 to month 1 of year + 1. Otherwise the Persian date is converted
        // and the span uses Gregorian names: a conversion landing in month 12 of year Y yields
        // month 12 of Y and month 1 of Y + 1.
        SolarCalendar sc= new SolarCalendar();
        if (Miladi) {
            if (month != 12)
                return sc.getMonth(month) + " " + year + " - " + sc.getMonth(month + 1) + " " + year;
            else
                return sc.getMonth(month) + " " + year + " - " + sc.getMonth(1) + " " + (year + 1);

        }else{
            Roozh r = new Roozh();
            r.PersianToGregorian(year, month, day);
            if (r.getMonth() != 12)
                return sc.getMonthMiladi(r.getMonth()) + " " + (r.getYear() ) + " - " + sc.getMonthMiladi(r.getMonth() + 1) + " " + (r.getYear()) ;
            else
                return sc.getMonthMiladi(r.getMonth()) + " " + (r.getYear() ) + " - " + sc.getMonthMiladi(1) + " " + (r.getYear() + 1) ;

        }

    }


}
