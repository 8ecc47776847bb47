/*
 * Binds the flight filter screen: it finds the toolbar, the clear and filter buttons, the price
 * slider and seven RecyclerViews, then shows or hides sections depending on the reservation type
 * from SharedPrefManager and, for type 2, on whether UserData reports a rounded trip. Callers fill
 * the lists through the adapter setters and register an OnFilterFragmentClickListener. Button
 * clicks and slider releases are passed to that listener. Slider values are cached in fields while
 * the user drags and reported once the drag ends.
 */
package com.dranotor.bookflight.activities.DepartFlight.ViewHolders;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterAirlinesAdapter;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterCharterSystemAdapter;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterFlightClassTypesAdapter;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterFlightTimeAdapter;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterStoppedFlightAdapter;
import com.dranotor.bookflight.essetials.SharedPrefManager;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.essetials.Utils;
import com.jaygoo.widget.RangeSeekBar;

import java.text.NumberFormat;
import java.util.Locale;

public class FilterFragment_VH extends RecyclerView.ViewHolder {

    private Button clearFilters;
    private Button filterAction;
    private final Toolbar myToolbar;
    private final ImageButton toolbarNavigation;
    private final TextView toolbarTitle;
    private RecyclerView airlineNameRecyclerView, charter_system_Recyclerview,flight_class_Recyclerview,flight_time_Recyclerview,flight_stopped_oneway_recyclerview,flight_stopped_twoway_recyclerview
    ,flight_time_returned_Recyclerview;
    private RangeSeekBar priceSlider;
    private OnFilterFragmentClickListener onFilterFragmentClickListenr;
    /**
     * These hold the last slider values as whole numbers. They stay 0 until the slider fires its
     * first range change, because the constructor sets the initial range before the listener is
     * attached.
     */
    private long minPrice, maxPrice;
    private LinearLayout oneWayLayout,twoWayLayout,time_oneWayLayout;
    private TextView stopped_oneway,timed_oneWay,minPriceText,maxPriceText;
    /**
     * Separators 4 to 6 are hidden together with the stop and return-time sections they divide, so
     * no empty divider lines remain.
     */
    private View seperator_1,seperator_2,seperator_3,seperator_4,seperator_5,seperator_6;

    public FilterFragment_VH(View itemView) {
        super(itemView);

        clearFilters = itemView.findViewById(R.id.filterCleartext);
        clearFilters.setTypeface(Utils.getFont(itemView.getContext()));
        clearFilters.setOnClickListener(new OnClearFiltersClickListener());

        filterAction = itemView.findViewById(R.id.btnFilter);
        filterAction.setTypeface(Utils.getFont(itemView.getContext()));
        filterAction.setOnClickListener(new OnFilterActionListener());

        myToolbar = itemView.findViewById(R.id.filter_toolbar);
        toolbarNavigation = myToolbar.findViewById(R.id.toolbar_navigation_btn);
        toolbarNavigation.setImageResource(R.drawable.ic_action_close);
        toolbarNavigation.setOnClickListener(new OnCloseIconCLickListener());

        toolbarTitle = myToolbar.findViewById(R.id.text_toolbar_title);
        toolbarTitle.setTypeface(Utils.getFont(itemView.getContext()));
        // The second setTypeface replaces the first, so the title ends up in the bold font.
        toolbarTitle.setTypeface(Utils.getBoldFont(itemView.getContext()));

        airlineNameRecyclerView = itemView.findViewById(R.id.airLineNamesRecyclerView);
        // Nested scrolling is turned off so this list does not start its own nested scroll; every
        // filter list below gets the same setting.
        airlineNameRecyclerView.setNestedScrollingEnabled(false);

        charter_system_Recyclerview = itemView.findViewById(R.id.charter_system_recyclerview);
        charter_system_Recyclerview.setNestedScrollingEnabled(false);

        flight_class_Recyclerview = itemView.findViewById(R.id.class_types_recyclerview);
        flight_class_Recyclerview.setNestedScrollingEnabled(false);

        flight_time_Recyclerview = itemView.findViewById(R.id.flight_time_recyclerview);
        flight_time_Recyclerview.setNestedScrollingEnabled(false);

        flight_stopped_oneway_recyclerview = itemView.findViewById(R.id.flight_stopped_oneway_recyclerview);
        flight_stopped_oneway_recyclerview.setNestedScrollingEnabled(false);

        flight_stopped_twoway_recyclerview = itemView.findViewById(R.id.flight_stopped_twoway_recyclerview);
        flight_stopped_twoway_recyclerview.setNestedScrollingEnabled(false);

        flight_time_returned_Recyclerview = itemView.findViewById(R.id.flight_returned_time_recyclerview);
        flight_time_returned_Recyclerview.setNestedScrollingEnabled(false);

        priceSlider = itemView.findViewById(R.id.price_slider);
        oneWayLayout = itemView.findViewById(R.id.flight_stopped_oneway_layout);
        twoWayLayout = itemView.findViewById(R.id.flight_stopped_twoway_layout);
        time_oneWayLayout = itemView.findViewById(R.id.flight_time_returned_layout);
        stopped_oneway = itemView.findViewById(R.id.flight_stopped_oneway_text);
        timed_oneWay = itemView.findViewById(R.id.flight_time_text);

        minPriceText = itemView.findViewById(R.id.filter_min_price);
        minPriceText.setTypeface(Utils.getFont(itemView.getContext()));

        maxPriceText = itemView.findViewById(R.id.filter_max_price);
        maxPriceText.setTypeface(Utils.getFont(itemView.getContext()));

        seperator_1 = itemView.findViewById(R.id.view_1_filter);
        seperator_2 = itemView.findViewById(R.id.view_2_filter);
        seperator_3 = itemView.findViewById(R.id.view_3_filter);
        seperator_4 = itemView.findViewById(R.id.view_4_filter);
        seperator_5 = itemView.findViewById(R.id.view_5_filter);
        seperator_6 = itemView.findViewById(R.id.view_6_filter);

        // price range and the stop / return-time sections depend on the reservation type
        if(new SharedPrefManager(itemView.getContext()).getReservationType() == 1){
            // Reservation type 1 uses a price range of 50,000 to 600,000. It has no stop or
            // return-time filters, so those layouts and their separators are removed from the
            // layout with GONE.
            priceSlider.setRange(50000f,600000f);
            priceSlider.setValue(50000f,600000f);
            minPriceText.setText("50000");
            maxPriceText.setText("600000");
            oneWayLayout.setVisibility(View.GONE);
            twoWayLayout.setVisibility(View.GONE);
            time_oneWayLayout.setVisibility(View.GONE);
            seperator_4.setVisibility(View.GONE);
            seperator_5.setVisibility(View.GONE);
            seperator_6.setVisibility(View.GONE);
        }
        else if(new SharedPrefManager(itemView.getContext()).getReservationType() == 2)
        {
            // Type 2 widens the range to 50,000 to 20,000,000 and shows both stop sections.
            // Whether the return sections stay visible is decided next.
            priceSlider.setRange(50000f,20000000f);
            priceSlider.setValue(50000f,20000000f);
            minPriceText.setText("50000");
            maxPriceText.setText("20000000");
            seperator_6.setVisibility(View.VISIBLE);
            oneWayLayout.setVisibility(View.VISIBLE);
            twoWayLayout.setVisibility(View.VISIBLE);
            // For a rounded trip, the first stop list and the time list are labelled as one-way
            // and depart. The return-time list and the second stop list are shown for the return
            // leg.
            if(UserData.getInstance().isRounded()){
                stopped_oneway.setText(itemView.getContext().getResources().getString(R.string.flight_stopped_oneway_filter));
                time_oneWayLayout.setVisibility(View.VISIBLE);
                seperator_6.setVisibility(View.VISIBLE);
                seperator_5.setVisibility(View.VISIBLE);
                twoWayLayout.setVisibility(View.VISIBLE);
                timed_oneWay.setText(itemView.getResources().getString(R.string.flight_depart_time_filter));
            }
            else {
                // For a single-leg trip, only one stop list is needed, with the generic label, and
                // the return sections and their separators are hidden.
                time_oneWayLayout.setVisibility(View.GONE);
                stopped_oneway.setText(itemView.getContext().getResources().getString(R.string.flight_stopped_filter));
                seperator_5.setVisibility(View.GONE);
                seperator_6.setVisibility(View.GONE);
                twoWayLayout.setVisibility(View.GONE);
            }
        }
        // The listener is attached after the initial setValue calls, so those calls cannot update
        // the texts or the cached prices. This is why the type 1 texts keep their ungrouped form
        // until the slider moves.
        priceSlider.setOnRangeChangedListener(new OnPriceRangeChangedListener());

    }

    /**
     * This list is only visible for rounded type 2 trips, but its adapter can be set in any case.
     */
    public void setFilterReturnedTimeAdapter(FilterFlightTimeAdapter filterFlightTimeAdapter){
        this.flight_time_returned_Recyclerview.setAdapter(filterFlightTimeAdapter);
    }
    public void setOnFilterFragmentClickListenr(OnFilterFragmentClickListener onFilterFragmentClickListenr) {
        this.onFilterFragmentClickListenr = onFilterFragmentClickListenr;
    }

    /**
     * Only the airline list gets a layout manager here. The other lists receive none from this
     * class.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager){
        this.airlineNameRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(FilterAirlinesAdapter adapter){
        this.airlineNameRecyclerView.setAdapter(adapter);
    }

    public void setFilterCharterSystemAdapter(FilterCharterSystemAdapter adapter){
        this.charter_system_Recyclerview.setAdapter(adapter);
    }

    public void setFilterFlightClassTypesAdapter(FilterFlightClassTypesAdapter adapter){
        this.flight_class_Recyclerview.setAdapter(adapter);
    }

    public void setFilterFlightTimeAdapter(FilterFlightTimeAdapter adapter){
        this.flight_time_Recyclerview.setAdapter(adapter);
    }

    /**
     * The one-way stop list is the one shown for every type 2 trip. Its label switches between
     * one-way and generic wording in the constructor.
     */
    public void setFilterFlightStoppedAdapter(FilterStoppedFlightAdapter adapter){
        this.flight_stopped_oneway_recyclerview.setAdapter(adapter);
    }

    /**
     * This feeds the return-leg stop list, which is only visible for rounded type 2 trips.
     */
    public void setFilterFlightStoppedTwowayAdapter(FilterStoppedFlightAdapter adapter){
        this.flight_stopped_twoway_recyclerview.setAdapter(adapter);
    }

    /**
     * Sends the apply-filter click on to the listener, and does nothing if no listener is
     * registered.
     */
    private class OnFilterActionListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            System.out.println("FilterFragment_VH");
            System.out.println("OnFilterActionListener.onClick");

            if(onFilterFragmentClickListenr != null){
                onFilterFragmentClickListenr.onFilterActionClicked();
            }
        }
    }

    private class OnCloseIconCLickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            System.out.println("FilterFragment_VH");
            System.out.println("OnCloseIconCLickListener.onClick");

            // This call has no null check, so a listener must be registered before the close icon
            // can be tapped.
            onFilterFragmentClickListenr.onCloseClicked();
        }
    }

    private class OnClearFiltersClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            System.out.println("FilterFragment_VH");
            System.out.println("OnClearFiltersClickListener.onClick");
            // Resets the slider to the full range for the current type and writes the labels in
            // grouped form, matching what onRangeChanged produces. Every type other than 1,
            // including ones the constructor leaves unconfigured, falls to the 20,000,000 upper
            // bound.
            if(new SharedPrefManager(itemView.getContext()).getReservationType() == 1){
                priceSlider.setValue(50000f,600000f);
                minPriceText.setText("50,000");
                maxPriceText.setText("600,000");
            }
            else {
                priceSlider.setValue(50000f,20000000f);
                minPriceText.setText("50,000");
                maxPriceText.setText("20,000,000");
            }
            // The listener is notified after the slider and labels are reset, so it sees the
            // cleared state on screen.
            if(onFilterFragmentClickListenr != null){
                onFilterFragmentClickListenr.onClearFiltersClicked();
            }
        }
    }


    private class OnPriceRangeChangedListener implements RangeSeekBar.OnRangeChangedListener {
        @Override
        public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {

            // The cast truncates the float toward zero, for example 123456.7f becomes 123456, so
            // reported prices are always whole amounts.
            minPrice = (long) min;
            maxPrice = (long) max;

            // With Locale.US grouping, 123456 is shown as "123,456", whatever the device locale
            // is.
            String minPriceStr = NumberFormat.getNumberInstance(Locale.US)
                    .format(minPrice);
            String maxPriceStr = NumberFormat.getNumberInstance(Locale.US)
                    .format(maxPrice);

            minPriceText.setText(String.valueOf(minPriceStr));
            maxPriceText.setText(String.valueOf(maxPriceStr));
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        }

        /**
         * The listener is told about the price only when the finger lifts. A drag therefore
         * produces one onPriceChanged with the final cached values, not one call per movement. The
         * call has no null check, so a listener must be registered first.
         */
        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
            onFilterFragmentClickListenr.onPriceChanged(minPrice, maxPrice);
        }
    }

    /**
     * This is implemented by the screen hosting this holder. Close, clear and filter carry no
     * data, while onPriceChanged passes the truncated slider bounds.
     */
    public interface OnFilterFragmentClickListener{
        void onCloseClicked();
        void onClearFiltersClicked();
        void onFilterActionClicked();
        void onPriceChanged(long minPrice, long maxPrice);
    }


}
