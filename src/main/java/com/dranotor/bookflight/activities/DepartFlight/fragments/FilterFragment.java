/*
 * Android fragment that shows a flight-search filter panel with an airline grid, seller-type,
 * class-type, time-of-day and stop-count checkboxes, and routes every user choice to its host
 * activity. The airline rows and a price range travel through the argument bundle built by
 * newInstance and are unpacked in onCreate. onCreateView then builds one adapter per filter group
 * and registers this fragment as their listener. Each callback is forwarded to the host captured
 * in onAttach, but stop-count callbacks go to a second, optional host interface. Clearing resets
 * the checkboxes of every adapter before the host is told.
 */
package com.dranotor.bookflight.activities.DepartFlight.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dranotor.bookflight.R;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterAirlinesAdapter;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterCharterSystemAdapter;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterFlightClassTypesAdapter;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterFlightTimeAdapter;
import com.dranotor.bookflight.activities.DepartFlight.Adapters.FilterStoppedFlightAdapter;
import com.dranotor.bookflight.activities.DepartFlight.ViewHolders.FilterFragment_VH;
import com.dranotor.bookflight.essetials.Constants;
import com.dranotor.bookflight.essetials.UserData;
import com.dranotor.bookflight.models.FilterModels.FilterAirlineRow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing every adapter's and the view holder's listener interface makes this fragment the
 * single receiver for all filter events, which it relays to the host rather than applying itself.
 */
public class FilterFragment extends Fragment implements FilterAirlinesAdapter.OnAirlinesSelectedListener, FilterFragment_VH.OnFilterFragmentClickListener, FilterCharterSystemAdapter.OnSellerTypeCheckedListener, FilterFlightClassTypesAdapter.OnClassTypeCheckedListener, FilterFlightTimeAdapter.OnFilterTimeFlightCheckedListener, FilterStoppedFlightAdapter.OnStoppedFlightsListener {

    /**
     * Bundle keys shared by newInstance and onCreate; renaming one side breaks the hand-off of
     * arguments.
     */
    public static final String AIRLINE_ROW_ARG = "Airline_Row_Filter";
    public static final String MIN_PRICE = "Minimum Price";
    public static final String MAX_PRICE = "Maximum Price";
    public static final String TAG = "FilterFragment";

    /**
     * Stays an empty list when the fragment is created without arguments.
     */
    private List<FilterAirlineRow> filterAirlineRows = new ArrayList<>();
    /**
     * Static, so the value is shared by every instance and the last onCreate with arguments
     * overwrites it.
     */
    public static long minPrice;
    public static long maxPrice;
    private FilterFragment_VH viewHolder;
    private OnFilterFragmentInteractionListener onFilterFragmentInteractionListener;
    /**
     * Non-null only when the host implements the optional interface; otherwise stop-count events
     * are dropped.
     */
    private OnForeignFilterFragmentInteractionListener onForiegnFilterFragmentInteractionListener;
    private FilterAirlinesAdapter filterAirlinesAdapter;
    /**
     * The two-way adapters are built only for round trips and stay null otherwise, which is why
     * onClearFiltersClicked checks them.
     */
    private FilterFlightTimeAdapter filterFlightTimeAdapter, filterFlightTwoWayTimeAdapter;
    private FilterFlightClassTypesAdapter filterFlightClassTypesAdapter;
    private FilterCharterSystemAdapter filterCharterSystemAdapter;
    private FilterStoppedFlightAdapter filterStoppedFlightAdapter,filterStoppedTwowayFlightAdapter;


    /**
     * Android recreates fragments through this no-argument constructor, so all inputs must go
     * through the arguments bundle.
     */
    public FilterFragment() {
    }


    /**
     * The list is cast to Serializable to fit into the Bundle, so callers must pass a serializable
     * List such as ArrayList or the cast throws ClassCastException.
     */
    public static FilterFragment newInstance(List<FilterAirlineRow> filterAirlineRowList, long minPriceOfSearching, long maxPriceOfSearching) {
        FilterFragment fragment = new FilterFragment();
        Bundle args = new Bundle();
        args.putSerializable(AIRLINE_ROW_ARG, (Serializable) filterAirlineRowList);
        args.putLong(MIN_PRICE, minPriceOfSearching);
        args.putLong(MAX_PRICE, maxPriceOfSearching);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records this fragment as the active panel in a shared static field; onHiddenChanged sets
        // it again when the fragment is shown after being hidden.
        Constants.filter_or_available_fragment = TAG;
        if (getArguments() != null) {
            // Unchecked cast back to the list type stored by newInstance.
            filterAirlineRows = (List<FilterAirlineRow>) getArguments().getSerializable(AIRLINE_ROW_ARG);
            minPrice = getArguments().getLong(MIN_PRICE);
            maxPrice = getArguments().getLong(MAX_PRICE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        viewHolder = new FilterFragment_VH(view);
        // Airlines are laid out two per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        viewHolder.setLayoutManager(gridLayoutManager);
        // The airline adapter is obtained through getInstance rather than constructed like the
        // others, and receives its rows and listener near the end of this method.
        filterAirlinesAdapter = FilterAirlinesAdapter.getInstance(getActivity());
        viewHolder.setAdapter(filterAirlinesAdapter);


        filterCharterSystemAdapter = new FilterCharterSystemAdapter(getActivity());
        filterCharterSystemAdapter.setOnSellerTypeCheckedListener(this);
        viewHolder.setFilterCharterSystemAdapter(filterCharterSystemAdapter);

        filterFlightClassTypesAdapter = new FilterFlightClassTypesAdapter(getActivity());
        filterFlightClassTypesAdapter.setOnClassTypeCheckedListener(this);
        viewHolder.setFilterFlightClassTypesAdapter(filterFlightClassTypesAdapter);
        // Round trips get a second time adapter and a second stop adapter, constructed with true,
        // alongside the outbound pair constructed with false. One-way searches get only the
        // outbound pair.
        if (UserData.getInstance().isRounded()) {
            filterFlightTimeAdapter = new FilterFlightTimeAdapter(getActivity(), false);
            filterFlightTimeAdapter.setOnFilterTimeFlightCheckedListener(this);
            viewHolder.setFilterFlightTimeAdapter(filterFlightTimeAdapter);
            filterStoppedFlightAdapter = new FilterStoppedFlightAdapter(getActivity(), false);
            filterStoppedFlightAdapter.setOnStoppedFlightsListner(this);
            viewHolder.setFilterFlightStoppedAdapter(filterStoppedFlightAdapter);

            filterStoppedTwowayFlightAdapter=new FilterStoppedFlightAdapter(getActivity(),true);
            filterStoppedTwowayFlightAdapter.setOnStoppedFlightsListner(this);
            viewHolder.setFilterFlightStoppedTwowayAdapter(filterStoppedTwowayFlightAdapter);

            filterFlightTwoWayTimeAdapter = new FilterFlightTimeAdapter(getActivity(), true);
            filterFlightTwoWayTimeAdapter.setOnFilterTimeFlightCheckedListener(this);
            viewHolder.setFilterReturnedTimeAdapter(filterFlightTwoWayTimeAdapter);


        } else {
            filterFlightTimeAdapter = new FilterFlightTimeAdapter(getActivity(), false);
            filterFlightTimeAdapter.setOnFilterTimeFlightCheckedListener(this);
            viewHolder.setFilterFlightTimeAdapter(filterFlightTimeAdapter);

            filterStoppedFlightAdapter = new FilterStoppedFlightAdapter(getActivity(), false);
            filterStoppedFlightAdapter.setOnStoppedFlightsListner(this);
            viewHolder.setFilterFlightStoppedAdapter(filterStoppedFlightAdapter);

        }


        // The rows come from onCreate; if arguments were missing, this is the initial empty list.
        filterAirlinesAdapter.setFilterAirlineRow(filterAirlineRows);
        filterAirlinesAdapter.setOnAirlinesSelectedListener(this);
        viewHolder.setOnFilterFragmentClickListenr(this);


        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The optional interface is tested first, and in that branch the host is also cast to the
        // main interface, so a host implementing only the optional one fails with
        // ClassCastException. A host implementing neither gets a RuntimeException.
        if (context instanceof OnForeignFilterFragmentInteractionListener) {
            onFilterFragmentInteractionListener = (OnFilterFragmentInteractionListener) context;
            onForiegnFilterFragmentInteractionListener = (OnForeignFilterFragmentInteractionListener) context;

        } else if (context instanceof OnFilterFragmentInteractionListener) {
            onFilterFragmentInteractionListener = (OnFilterFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFilterFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the main listener is cleared here, so the forwarding methods below rely on the
        // fragment being attached.
        onFilterFragmentInteractionListener = null;
    }


    @Override
    public void onOneAirlineTouched(FilterAirlineRow airlineRow, boolean isSelected) {
        System.out.println("FilterFragment.onOneAirlineTouched");
        // Airline ticks are passed straight through; selection state lives in the adapter and the
        // host.
        onFilterFragmentInteractionListener.onOneAirlineTouched(airlineRow, isSelected);

    }

    @Override
    public void onPriceChanged(long minPrice, long maxPrice) {
        // The price range is forwarded as given and is not stored in the static minPrice and
        // maxPrice fields.
        onFilterFragmentInteractionListener.onPriceChanged(minPrice, maxPrice);
    }

    @Override
    public void onFilterActionClicked() {
        System.out.println("FilterFragment.onFilterActionClicked");
        onFilterFragmentInteractionListener.onFilterActionClicked();

    }

    @Override
    public void onCloseClicked() {
        System.out.println("FilterFragment.onCloseClicked");
        onFilterFragmentInteractionListener.onCloseClicked();
    }

    /**
     * Every adapter's checkboxes are reset first so the panel matches the host's state once
     * clearFilters runs.
     */
    @Override
    public void onClearFiltersClicked() {
        System.out.println("FilterFragment.onClearFiltersClicked");
        filterAirlinesAdapter.clearAirlineCheckBoxes();
        // filterFlightTimeAdapter and filterStoppedFlightAdapter are created on both branches of
        // onCreateView, so they need no null check, unlike the two-way adapters.
        filterFlightTimeAdapter.clearTimeCheckboxes();
        if (filterFlightTwoWayTimeAdapter != null)
            filterFlightTwoWayTimeAdapter.clearTimeCheckboxes();
        filterFlightClassTypesAdapter.clearClassTypesCheckBoxes();
        filterCharterSystemAdapter.clearCharterSystemCheckBoxes();
        filterStoppedFlightAdapter.clearStoppedCheckBoxes();
        if (filterStoppedTwowayFlightAdapter!=null)filterStoppedTwowayFlightAdapter.clearStoppedCheckBoxes();

        // The host is told last, after the UI has been reset.
        onFilterFragmentInteractionListener.clearFilters();


    }

    @Override
    public void onCharterChecked(boolean Checked) {
        System.out.println("FilterFragment.onCharterChecked");
        System.out.println("isChecked = [" + Checked + "]");
        // Charter and system checks are forwarded as separate booleans, so the host sees each
        // toggle on its own.
        onFilterFragmentInteractionListener.onCharterChecked(Checked);

    }

    @Override
    public void onSystemChecked(boolean Checked) {
        System.out.println("FilterFragment.onSystemChecked");
        System.out.println("isChecked = [" + Checked + "]");

        onFilterFragmentInteractionListener.onSystemChecked(Checked);
    }

    @Override
    public void onEconomyChecked(boolean Checked) {
        System.out.println("FilterFragment.onEconomyChecked");
        onFilterFragmentInteractionListener.onEconomyChecked(Checked);

    }

    @Override
    public void onBusinessChecked(boolean Checked) {
        System.out.println("FilterFragment.onBusinessChecked");
        onFilterFragmentInteractionListener.onBusinessChecked(Checked);

    }

    @Override
    public void onFirstClassChecked(boolean isChecked) {
        System.out.println("FilterFragment.onFirstClassChecked");
        onFilterFragmentInteractionListener.onFirstClassChecked(isChecked);
    }

    @Override
    public void onPremiumClassChecked(boolean isChecked) {
        System.out.println("FilterFragment.onPremiumClassChecked");
        onFilterFragmentInteractionListener.onPremiumClassChecked(isChecked);

    }

    @Override
    public void onFilterMorningTimeChecked(boolean isChecked, boolean isReturn) {
        System.out.println("FilterFragment.onFilterMorningTimeChecked");
        // isReturn tells the host whether the outbound or the return-leg time adapter raised the
        // event.
        onFilterFragmentInteractionListener.onFilterMorningTimeChecked(isChecked, isReturn);
    }

    @Override
    public void onFilterAfterNoonTimeChecked(boolean isChecked, boolean isReturn) {
        System.out.println("FilterFragment.onFilterAfterNoonTimeChecked");
        onFilterFragmentInteractionListener.onFilterAfterNoonTimeChecked(isChecked, isReturn);

    }

    @Override
    public void onFilterNightTimeChecked(boolean isChecked, boolean isReturn) {
        System.out.println("FilterFragment.onFilterNightTimeChecked");
        onFilterFragmentInteractionListener.onFilterNightTimeChecked(isChecked, isReturn);
    }

    @Override
    public void onNoneStoppedChecked(boolean isChecked, boolean isReturn) {
        System.out.println("FilterFragment.onNoneStoppedChecked");
        // Stop-count events are relayed only when the host implements the optional interface;
        // otherwise they are ignored.
        if (onForiegnFilterFragmentInteractionListener != null)
            onForiegnFilterFragmentInteractionListener.onNoneStoppedChecked(isChecked, isReturn);

    }

    @Override
    public void onOneStoppedChecked(boolean isChecked, boolean isReturn) {
        System.out.println("FilterFragment.onOneStoppedChecked");
        if (onForiegnFilterFragmentInteractionListener != null)
            onForiegnFilterFragmentInteractionListener.onOneStoppedChecked(isChecked, isReturn);

    }

    @Override
    public void onTwoStoppedChecked(boolean isChecked, boolean isReturn) {
        System.out.println("FilterFragment.onTwoStoppedChecked");
        if (onForiegnFilterFragmentInteractionListener != null)
            onForiegnFilterFragmentInteractionListener.onTwoStoppedChecked(isChecked, isReturn);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the transition to visible reclaims the shared marker; hiding leaves it for the
        // other fragment to set.
        if (!hidden) {
            Constants.filter_or_available_fragment = TAG;
        }
    }


    /**
     * The main contract every host must implement, checked in onAttach. Each method mirrors one
     * filter action, and the isReturn flags separate the outbound from the return leg.
     */
    public interface OnFilterFragmentInteractionListener {
        void onOneAirlineTouched(FilterAirlineRow row, boolean checked);

        void onPriceChanged(long minprice, long maxprice);

        void onFilterActionClicked();

        void onCloseClicked();

        void clearFilters();

        void onCharterChecked(boolean isChecked);

        void onSystemChecked(boolean isChecked);

        void onEconomyChecked(boolean isChecked);

        void onBusinessChecked(boolean isChecked);

        void onFirstClassChecked(boolean isChecked);

        void onPremiumClassChecked(boolean isChecked);

        /**
         * Time-of-day filters carry isReturn so a single host method handles both legs.
         */
        void onFilterMorningTimeChecked(boolean isChecked, boolean isReturn);

        void onFilterAfterNoonTimeChecked(boolean isChecked, boolean isReturn);

        void onFilterNightTimeChecked(boolean isChecked, boolean isReturn);


    }

    /**
     * Optional host contract for stop-count filters. If a host implements it, onAttach requires
     * that it also implement the main interface.
     */
    public interface OnForeignFilterFragmentInteractionListener {

        void onNoneStoppedChecked(boolean isChecked, boolean isReturn);

        void onOneStoppedChecked(boolean isChecked, boolean isReturn);

        void onTwoStoppedChecked(boolean isChecked, boolean isReturn);

    }
}
