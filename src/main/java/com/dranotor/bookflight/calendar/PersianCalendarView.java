/*
 * Hosts the date picker. It derives a month range from start and end strings and today's Persian
 * date, then feeds that range, the selected day and an offset to a CalendarViewPagerAdapter that
 * pages through the months. Navigation, cancel, confirm and calendar-type buttons share one click
 * listener, and confirm decodes the stored yyyymmdd selection for the CalendarClicked listener
 * before hiding the fragment. The cached instance, listener, selectedDay, TODAY and
 * isShamsiCalendar are static, so every instance shares them, and month pages read
 * isShamsiCalendar. setMinDate, setMaxDate and setSelectedDay must run before setUp for their
 * values to reach the adapter.
 */
package com.dranotor.bookflight.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.SharedPrefManager;

import java.util.Calendar;

public class PersianCalendarView extends Fragment implements MonthAdapter.CalendarChoosed {

    private static final String INSIDE_COLOR = "inside color" ;
    public static final String TAG ="PersianCalendarView" ;


    /**
     * Cached instance that newInstance returns unless forceNew is set.
     */
    private static PersianCalendarView persianCalendarViewInstance = null;
    private CalendarViewPagerAdapter calendarViewPagerAdapter;


    /**
     * Selected date packed as yyyymmdd (for example 14020517), or -1 when none is set or parsing
     * failed.
     */
    public static int selectedDay = -1 ;
    private ViewPager pager;


    /**
     * Static, so the last listener given to newInstance, initializer or show receives callbacks
     * for every instance.
     */
    private static CalendarClicked listener ;

    private InsideColor insideColor ;


    /**
     * currentPage follows the pager's selected page, threshold is today as yyyymmdd, monthNumber
     * is the page count and days is the offset built in calculate.
     */
    private int currentPage = 0 , threshold = 0, monthNumber = 0 , days = 0;
    private boolean  isCalendarFirstOpened;

    /**
     * Day of month of today; set only on a calculate run in which startDate was still null.
     */
    public static int TODAY ;


    private boolean rightToleft = false;



    private String startDate= null  , endDate =null;
    /**
     * Range bounds parsed from startDate and endDate; these values remain if parsing fails.
     */
    private int Syear = 1395 , Smonth = 1 , Eyear = 1396, Emonth = 1 ;
    private FragmentManager fragmentManager;

    private View content =  null;
    private OnChangeCalendarTypeListener onChangeCalendarTypeListener;
    /**
     * Shared with MonthFragment, which chooses its labels and month names by it while building its
     * view.
     */
    public static boolean isShamsiCalendar = true;

    public PersianCalendarView setOnChangeCalendarTypeListener(OnChangeCalendarTypeListener onChangeCalendarTypeListener) {
        this.onChangeCalendarTypeListener = onChangeCalendarTypeListener;
        return this;
    }

    /**
     * The listener is stored even when the cached instance is returned, so the newest caller gets
     * the callbacks.
     */
    public static PersianCalendarView newInstance(boolean forceNew, InsideColor insideColor, CalendarClicked listener) {
        PersianCalendarView.listener = listener;
        if (persianCalendarViewInstance != null && !forceNew) {
            return persianCalendarViewInstance;
        }
        persianCalendarViewInstance = new PersianCalendarView();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INSIDE_COLOR, insideColor);
        persianCalendarViewInstance.setArguments(bundle);
        return persianCalendarViewInstance;
    }


    public PersianCalendarView() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The colour scheme comes from the arguments here or from initializer; setUp reads it
        // without a null check.
        if (getArguments() != null) {
            insideColor = (InsideColor)  getArguments().getSerializable(INSIDE_COLOR);
        }
    }

    public  void initializer( CalendarClicked listener , InsideColor insideColor ){
          PersianCalendarView.listener = listener;
          this.insideColor = insideColor;
     }


    public  void initializer( CalendarClicked listener , InsideColor insideColor  , boolean  rightToleft ){
        PersianCalendarView.listener = listener;
        this.insideColor = insideColor;
        this.rightToleft = rightToleft;
    }

    public InsideColor getInsideColor() {
        return insideColor;
    }

    @Override
    public void onCalendarClicked() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Inflating through a themed context applies calendarTheme to this layout whatever the
        // host's theme is.
        Context contextThemeWrapper = new ContextThemeWrapper(getActivity(), R.style.calendarTheme);
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        content = localInflater.inflate(R.layout.custom_calendar, container, false);
        setUp();
        Integer reservationType = new SharedPrefManager(getActivity()).getReservationType();
        bindChangeCalendarTypeForRahbal(reservationType);

        return content;

    }


    /**
     * calculate runs only when there is no adapter yet or isCalendarFirstOpened asks for a reset;
     * otherwise the earlier days, monthNumber and threshold are reused, though a new adapter is
     * always built from them.
     */
    public void setUp(){
        if (isCalendarFirstOpened)
            calendarViewPagerAdapter =null;
        if (calendarViewPagerAdapter==null)
        calculate();
        calendarViewPagerAdapter = new CalendarViewPagerAdapter(getChildFragmentManager(), days, monthNumber, insideColor, selectedDay, threshold);
        calendarViewPagerAdapter.setListener(this);
        pager = (ViewPager) content.findViewById(R.id.mainPager);
        pager.setAdapter(calendarViewPagerAdapter);
        pager.setBackgroundColor(getResources().getColor(insideColor.getBackgrounnd()));

        // Tracks the selected page so the next and previous buttons step from the page actually
        // shown.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        content.findViewById(R.id.nextMonth).setOnClickListener(clickListener);
        content.findViewById(R.id.prevMonth).setOnClickListener(clickListener);


        content.findViewById(R.id.btnCalendarCancel).setOnClickListener(clickListener);
        content.findViewById(R.id.btnCalendarConfirm).setOnClickListener(clickListener);

        content.findViewById(R.id.change_calendar_type).setOnClickListener(clickListener);

        // The toggle is labelled with the calendar it switches to.
        if (isShamsiCalendar) {
            TextView textView = content.findViewById(R.id.change_calendar_type);
            textView.setText(getResources().getString(R.string.miladi));
        } else {
            ((TextView) content.findViewById(R.id.change_calendar_type)).setText(getResources().getString(R.string.shamsi));
        }
    }

    public void bindChangeCalendarTypeForRahbal(Integer reservationType) {
        content.findViewById(R.id.change_calendar_type).setVisibility(View.VISIBLE);
    }






    /**
     * Derives the range and offset fields from startDate, endDate and today. With the default
     * start both year and month match today, so c stays 0, no loop adds anything and days ends as
     * -(date[2] - 1).
     */
    private void calculate() {

        // date holds today's Persian year, month and day in date[0], date[1] and date[2].
        Calendar today = Calendar.getInstance();
        SolarCalendar sc = new SolarCalendar();
        int[] date = sc.gregoriantosolar(today.getTime());

        // The defaults run from today's month to the same month two years later, for example
        // 1402/5 to 1404/5.
        if (startDate == null) {
            startDate = date[0] + "/" + date[1];
            TODAY = date[2];
        }


        if (endDate == null)
            endDate = (date[0] + 2) + "/" + date[1];

        // Parsing, then check(), leaves Syear/Smonth no later than Eyear/Emonth.
        setDate(startDate, true);
        setDate(endDate, false);
        check();



        // Inclusive month count: 1402/5 to 1404/5 gives 2 * 12 + 0 + 1 = 25 pages.
        monthNumber = (Eyear - Syear) * 12 + (Emonth - Smonth) + 1;
        int thr =  date[0] * 100 + date[1] ;

        // Packs today as yyyymmdd: 1402/5/17 gives 140205 * 100 + 17 = 14020517.
        threshold = thr * 100 + date[2];
        // Starts as minus the days already passed in the current month, for example -16 on day 17.
        days= -( date[2] - 1  );

        int c;
        try{
            // c is the sign of Syear minus today's year; equal years divide by zero, and the catch
            // sets c to 0.
            c= (Syear -date[0])/Math.abs(date[0] - Syear);
        }catch (Exception e){
            c=0;
        }

        // The swap overwrites Syear with the smaller year, so the loop below can add year lengths
        // upward.
        if (Syear>date[0] ){
            int x = Syear;
            Syear = date[0];
            date[0]=x;
        }
        // Adds 365 or 366 for each year between them. With Syear 1401, today in 1402 on day 17 and
        // sc.isLeap(1401) false, days becomes -16 + 365 = 349, and the c < 0 negation turns it
        // into -349.
        for (int i = Syear ; i < date[0]; i++)
            days = days + ( (sc.isLeap(i)) ? 366 : 365 );

        if (c<0)
        days =days* (-1);
        try{
            // The same sign rule for months: c is the sign of Smonth minus today's month, or 0
            // when they are equal.
            c =(Smonth -date[1])/Math.abs(date[1] - Smonth);
        }catch (Exception e){
            c=0;
        }

        // Smonth becomes the smaller month; the loop below multiplies each month length by c, so
        // months count as negative when the start month comes before today's.
        if (Smonth>date[1] ){
            int x = Smonth;
            Smonth = date[1];
            date[1]=x;
        }
        // Adds month lengths from Smonth up to but not including date[1], using Syear's leap status.
        for (int i = Smonth; i < date[1] ; i++) {
            days = days + sc.getMonthLength(i, sc.isLeap(Syear)) * c;
        }

    }

    /**
     * One listener serves every button and dispatches on the view ID, so swapping IDs between the
     * arrow buttons changes what each one does.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.nextMonth:
                    pager.setCurrentItem(currentPage + 1, true);
                    break;
                case R.id.prevMonth:
                    pager.setCurrentItem(currentPage - 1, true);
                    break;
                case R.id.btnCalendarCancel:
                    // Cancel hides the fragment but leaves it in place, so show() can find it by
                    // its tag and show it again.
                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(PersianCalendarView.this).commitNow();
                    break;
                case R.id.btnCalendarConfirm:
                    // Decodes yyyymmdd: 14020517 gives day 17, calendar 140205, month 5 and year
                    // 1402. With selectedDay -1, Java remainder and division give day -1, month 0
                    // and year 0.
                    int[] date = new int[3];
                    date[2] = (selectedDay % 100);
                    int calendar = selectedDay / 100;
                    date[1] = (calendar % 100);
                    date[0] = (calendar / 100);

                    // calendar, passed as yearMonth, is the yyyymm part of the selection.
                    if (listener != null)
                        listener.onDatePicked(date[0], date[1], date[2], currentPage, TODAY, calendar);

                    getFragmentManager().beginTransaction().setCustomAnimations(R.anim.in_right, R.anim.out_right).hide(PersianCalendarView.this).commitNow();
                    break;

                case R.id.change_calendar_type:
                    // The page index resets because the adapter is attached again below, which
                    // starts the pager over.
                    currentPage = 0;
                    if (isShamsiCalendar) {

                        updateNextandPrevMonthActionOnMiladiCalendar();
                        TextView textView = content.findViewById(R.id.change_calendar_type);
                        textView.setText(getResources().getString(R.string.shamsi));
                        isShamsiCalendar = false;

                        if (onChangeCalendarTypeListener != null)
                            onChangeCalendarTypeListener.onCalendarTypeChanged("Miladi");

                    } else {

                        updateNextandPrevMonthActionOnShamsiCalendar();
                        ((TextView) content.findViewById(R.id.change_calendar_type)).setText(getResources().getString(R.string.miladi));
                        isShamsiCalendar = true;

                        if (onChangeCalendarTypeListener != null)
                            onChangeCalendarTypeListener.onCalendarTypeChanged("Shamsi");
                    }
                    // Attaches the same adapter again after the flag flips; MonthFragment reads
                    // isShamsiCalendar only while building its view.
                    pager.setAdapter(calendarViewPagerAdapter);
                    break;
            }
        }
    };


    /**
     * Swaps both the labels and the view IDs of the arrow buttons, then binds the listener again;
     * since the click switch dispatches on ID, each button now moves the pager the other way.
     */
    private void updateNextandPrevMonthActionOnMiladiCalendar() {

        ((TextView) content.findViewById(R.id.prevMonth)).setText(getActivity().getString(R.string.next_month));
        ((TextView) content.findViewById(R.id.nextMonth)).setText(getActivity().getString(R.string.previous_month));
        content.findViewById(R.id.prevMonth).setId(R.id.nextMonth);
        content.findViewById(R.id.nextMonth).setId(R.id.prevMonth);
        content.findViewById(R.id.prevMonth).setOnClickListener(clickListener);
        content.findViewById(R.id.nextMonth).setOnClickListener(clickListener);
    }

    /**
     * Reverses the Gregorian-mode swap of labels and IDs when going back to Persian mode.
     */
    private void updateNextandPrevMonthActionOnShamsiCalendar() {

        ((TextView) content.findViewById(R.id.nextMonth)).setText(getActivity().getString((R.string.previous_month)));
        ((TextView) content.findViewById(R.id.prevMonth)).setText(getActivity().getString((R.string.next_month)));
        content.findViewById(R.id.nextMonth).setId(R.id.prevMonth);
        content.findViewById(R.id.prevMonth).setId(R.id.nextMonth);
        content.findViewById(R.id.nextMonth).setOnClickListener(clickListener);
        content.findViewById(R.id.prevMonth).setOnClickListener(clickListener);
    }


    /**
     * Expects a four-digit year, one separator and then the month, so "1402/5" gives 1402 and 5;
     * on any parse error the previous field values stay.
     */
    private void setDate( String date , boolean min){
        try{
            if (min){
                Syear = Integer.parseInt( date.substring(0,4) );
                Smonth = Integer.parseInt( date.substring(5) );
            }else{
                Eyear = Integer.parseInt( date.substring(0,4) );
                Emonth = Integer.parseInt( date.substring(5) );
            }
        }catch (Exception e ){
            e.printStackTrace();
        }
    }

    /**
     * Swaps start and end when the start is later, so 1404/5 and 1402/5 become 1402/5 and 1404/5.
     */
    private void check(){
        if (Syear>Eyear || (Syear==Eyear && Smonth>Emonth) ){
            int x = Syear;
            Syear = Eyear;
            Eyear = x  ;
            x = Smonth;
            Smonth = Emonth ;
            Emonth = x ;
        }

    }

    /**
     * Read only by calculate, so it takes effect only when setUp recomputes, that is before the
     * first adapter exists or with isCalendarFirstOpened set.
     */
    public void setMinDate(String startDate){
        this.startDate = startDate;
     }


    public void setMaxDate(String endDate){
        this.endDate = endDate;
     }


    /**
     * Expects yyyy/mm/dd with a two-digit month: "1402/05/17" gives 14020517. Anything failing the
     * substring bounds or the parse resets it to -1.
     */
    public void setSelectedDay(String date){
        try{
            selectedDay = Integer.parseInt(  date.substring(0,4)+ date.substring(5,7) + date.substring(8)   );
        }catch (Exception e){
            selectedDay = -1 ;
        }

    }


    /**
     * Stores the listener and the reset flag for setUp. It then either places this fragment into
     * container id under the tag "Datepickerdialog" or shows the fragment that already holds that
     * tag.
     */
    public void show(int id , FragmentManager fragmentManager, boolean isCalendarFirstOpened, CalendarClicked listener ){
        PersianCalendarView.listener =listener;
        this.isCalendarFirstOpened = isCalendarFirstOpened;
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragmentManager.findFragmentByTag("Datepickerdialog")==null) {
            fragmentTransaction.remove(this).commitNow();
            fragmentTransaction.setCustomAnimations(R.anim.in_right, R.anim.out_right ).replace(id, this, "Datepickerdialog").commitNow();
            // Called directly so the listener learns the picker is visible; the show branch relies
            // on the framework's hidden-state callback instead.
            onHiddenChanged(false);

        }else{
            fragmentTransaction.setCustomAnimations(R.anim.in_right, R.anim.out_right ).show(fragmentManager.findFragmentByTag("Datepickerdialog")).commitNow();
        }
    }




    public interface OnChangeCalendarTypeListener {
        void onCalendarTypeChanged(String calendarType);
    }

    /**
     * Forwards each hide or show change to the static listener.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (listener != null)
            listener.onCalendarHiddenChanged(hidden);
    }

    /**
     * whichPage is the pager page shown at confirm, today is TODAY and yearMonth is the yyyymm
     * part of the selection.
     */
    public interface CalendarClicked {
        void onDatePicked(int year, int month, int day, int whichPage, int today, int yearMonth);
        void onCalendarHiddenChanged(boolean hidden);
    }


}
