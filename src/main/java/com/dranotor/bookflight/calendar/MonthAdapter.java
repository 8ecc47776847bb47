/*
 * RecyclerView adapter that draws one month as rows of weeks, each row holding seven day cells.
 * Every cell is keyed by a packed solar date, Y*10000 + M*100 + D. That key is compared with the
 * static PersianCalendarView.selectedDay and with the today threshold to choose one of three
 * styles: selected, selectable, or past and greyed. Tapping a selectable cell stores its key as
 * the selection, rebinds all rows and tells the listener. The solar and Gregorian day numbers swap
 * between main and secondary text depending on the calendar type.
 */
package com.dranotor.bookflight.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.essetials.Utils;
import com.dranotor.bookflight.models.calendar.FlightOffer;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.HolderWeek> {
    private static final String TAG = "MonthAdapter";
    private int numberOfWeeks;
    private Day day;
    /**
     * today is a packed date threshold rather than a day number, and length is the number of days
     * in the month.
     */
    private int today, length;
    private InsideColor insideColor;
    private Context context;
    private CalendarChoosed listener;
    private Typeface typeface = null;

    private boolean isFirstDayRendering = false;
    private int firstRenderedDay = 0;

    /**
     * This colour is resolved once in the full constructor and applied to past days.
     */
    int grayColor;

    private List<FlightOffer> flightOffers = new ArrayList<>();

    public interface CalendarChoosed {
        void onCalendarClicked();
    }

    public List<HolderWeek> holderWeeks = new ArrayList<>();

    public MonthAdapter() {
    }

    public MonthAdapter(Context context, int numberOfWeeks, Day day, int today, int length, InsideColor insideColor) {
        this.context = context;
        this.numberOfWeeks = numberOfWeeks;
        this.day = day;
        this.today = today;
        this.length = length;
        grayColor = context.getResources().getColor(R.color.light_gray);
        this.insideColor = insideColor;
        if (insideColor.getFontAddress() != null) {
            // The typeface is loaded from assets only when a font path is set.
            typeface = Typeface.createFromAsset(context.getAssets(), insideColor.getFontAddress());
        }
    }

    /**
     * This replaces the month data but keeps the colours and grey colour from construction, and it
     * does not notify the view.
     */
    public void update(Context context, int numberOfWeeks, Day day, int today, int length) {
        this.context = context;
        this.numberOfWeeks = numberOfWeeks;
        this.day = day;
        this.today = today;
        this.length = length;
    }

    public void setListener(CalendarChoosed listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public HolderWeek onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_week, parent, false);
        HolderWeek holderWeek = new HolderWeek(view);
        // Every created holder is appended here, and it is removed again when its view detaches.
        holderWeeks.add(holderWeek);
        return holderWeek;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull HolderWeek holder) {
        super.onViewAttachedToWindow(holder);
        // Created holders are already in the list, so this check keeps a holder from being listed
        // twice.
        if (!holderWeeks.contains(holder)) {
            holderWeeks.add(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull HolderWeek holder) {
        super.onViewDetachedFromWindow(holder);
        holderWeeks.remove(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull final HolderWeek holder, final int position) {
        // Recycling is turned off, so a bound week row is not reused for another position.
        holder.setIsRecyclable(false);
        holder.itemView.setTag(position);

        // The first row starts at the month's weekday cell, leaving earlier cells untouched. With
        // dayOfWeek 3, cells 3 to 7 get days day.getDay()+0 to +4.
        int i = (position > 0 ? 1 : day.getDayOfWeek());
        int a = 0;
        for (; i < 8; i++, a++) {
            // In later rows the days continue from the first row. With day 1, dayOfWeek 3,
            // position 1 and a 0, this gives 1 + 0 - 2 + 7 = 6, which follows day 5 in the first
            // row.
            final int MDay = (position > 0 ? (day.getDay() + a) - (day.getDayOfWeek() - 1) + (position * 7) : day.getDay() + a);
            final int MTag = (day.getYear() * 100 + day.getMonth()) * 100 + MDay;
            // Days past the month's length are made INVISIBLE rather than GONE, so the remaining
            // cells keep their grid positions.
            if (MDay <= length) {
                View view = findView(i, holder);
                view.setVisibility(View.VISIBLE);
                TextView anotherDate = view.findViewById(R.id.anotherDate);
                TextView mainDate = view.findViewById(R.id.mainDate);
                if (PersianCalendarView.isShamsiCalendar) {
                    mainDate.setText(String.valueOf(MDay));
                    mainDate.setTypeface(Utils.getFont(context));
                    // Index 1 is the Gregorian day of month for this solar date.
                    anotherDate.setText(getCristenDay(MTag)[1]);
                    anotherDate.setTypeface(Utils.getFontEnglish(context));
                } else {
                    mainDate.setText(getCristenDay(MTag)[1]);
                    mainDate.setTypeface(Utils.getFontEnglish(context));
                    // The packed Gregorian date is converted back so the solar day number shows as
                    // the secondary text.
                    anotherDate.setText(getPersianDay(getCristenDay(MTag)[0]));
                    anotherDate.setTypeface(Utils.getFont(context));
                }
                // Cell 7 uses the weekend colour.
                if (i == 7) {
                    mainDate.setTextColor(context.getResources().getColor(insideColor.getWeekEnd()));
                    anotherDate.setTextColor(context.getResources().getColor(insideColor.getWeekEnd()));
                } else {
                    mainDate.setTextColor(context.getResources().getColor(insideColor.getSingleDayTextColor()));
                    anotherDate.setTextColor(context.getResources().getColor(insideColor.getSingleDayTextColor()));
                }


                // The selected check comes first, so a selected past day still shows as selected.
                // Only tagged cells get the click listener, because the listener reads the tag.
                if (PersianCalendarView.selectedDay == MTag) {
                    view.setTag(MTag);
                    view.setOnClickListener(clickListener);
                    mainDate.setTextColor(context.getResources().getColor(insideColor.getSelectDay()));
                    anotherDate.setTextColor(context.getResources().getColor(insideColor.getSelectDay()));
                    view.setBackgroundResource(R.drawable.round_back);
                } else if (MTag >= today) {
                    view.setTag(MTag);
                    view.setBackgroundResource(R.drawable.round_back_white);
                    view.setOnClickListener(clickListener);
                } else if (MTag < today) {
                    view.setBackgroundResource(R.drawable.round_back_white);
                    TextView mainDateTV = view.findViewById(R.id.mainDate);
                    mainDateTV.setTextColor(grayColor);
                    TextView anotherDateTV = view.findViewById(R.id.anotherDate);
                    anotherDateTV.setTextColor(grayColor);
                }
            } else {
                View view = findView(i, holder);
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void bindFlightOffers(View view, int position) {
        TextView anotherDate = view.findViewById(R.id.anotherDate);
    }

    private Integer dahHezarRial() {
        return 10000;
    }

    @Override
    public int getItemCount() {
        Log.d(TAG, "getItemCount: " + length);
        // The item count is the number of week rows, not the number of days.
        return numberOfWeeks;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the packed date, and rebinding every row removes the highlight from
            // the previous selection.
            PersianCalendarView.selectedDay = Integer.parseInt(v.getTag().toString());
            notifyDataSetChanged();
            if (listener != null) {
                listener.onCalendarClicked();
            }
        }
    };


    /**
     * Holds the seven day-cell views of one week row, looked up once by id.
     */
    public class HolderWeek extends RecyclerView.ViewHolder {
        private View day1, day2, day3, day4, day5, day6, day7;

        public HolderWeek(@NonNull View itemView) {
            super(itemView);
            day1 = itemView.findViewById(R.id.day1);
            day2 = itemView.findViewById(R.id.day2);
            day3 = itemView.findViewById(R.id.day3);
            day4 = itemView.findViewById(R.id.day4);
            day5 = itemView.findViewById(R.id.day5);
            day6 = itemView.findViewById(R.id.day6);
            day7 = itemView.findViewById(R.id.day7);
        }
    }

    public void addFlightFareOffers(List<FlightOffer> flightOffers) {
        // The given offers are copied into a fresh list, and every row is rebound.
        this.flightOffers = new ArrayList<>();
        this.flightOffers.clear();
        this.flightOffers.addAll(flightOffers);
        notifyDataSetChanged();
    }

    /**
     * Maps cell indexes 1 to 7 to the holder's cells; any other index returns null.
     */
    private View findView(int index, HolderWeek holder) {
        View view = null;
        switch (index) {
            case 1:
                view = holder.day1;
                break;
            case 2:
                view = holder.day2;
                break;
            case 3:
                view = holder.day3;
                break;
            case 4:
                view = holder.day4;
                break;
            case 5:
                view = holder.day5;
                break;
            case 6:
                view = holder.day6;
                break;
            case 7:
                view = holder.day7;
                break;
        }
        return view;
    }


    /**
     * Splits a packed solar date into its parts and converts them with Roozh. It returns the
     * packed Gregorian date as Y followed by two-digit month and day, for example month 3 and day
     * 7 give Y + "03" + "07", along with the plain Gregorian day.
     */
    private String[] getCristenDay(int day2) {
        int day, month, year;
        day = day2 % 100;
        day2 = day2 / 100;
        month = day2 % 100;
        year = day2 / 100;
        Roozh roozh = new Roozh();
        roozh.PersianToGregorian(year, month, day);
        return new String[]{String.valueOf(String.valueOf(roozh.getYear()) + String.format("%02d", roozh.getMonth()) + String.format("%02d", roozh.getDay())), String.valueOf(roozh.getDay())};
    }

    /**
     * Reverses the packing of a Gregorian date and returns only the solar day of month.
     */
    private String getPersianDay(String gregorianDate) {
        int day, month, year;
        int day2 = Integer.parseInt(gregorianDate);
        day = day2 % 100;
        day2 = day2 / 100;
        month = day2 % 100;
        year = day2 / 100;
        Roozh roozh = new Roozh();
        roozh.GregorianToPersian(year, month, day);
        return String.valueOf(roozh.getDay());
    }

}
